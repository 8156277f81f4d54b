/*
 * Checks c's two background calls against a local server that records the last query and answers
 * with status r. The listener l appends "start", then status and entity, to e, so e shows the
 * order of the callbacks.
 */
package com.umeng.socialize.controller.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.UMToken;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ControllerTest {
   HttpServer s;
   String q;
   /**
    * Read on each request, so changing it between calls changes later answers.
    */
   int r = 200;
   List<Object> e = new Vector<Object>();
   Context x = RuntimeEnvironment.getApplication();
   c k = new c("descriptor");
   SocializeListeners.SocializeClientListener l = new SocializeListeners.SocializeClientListener() {
      public void onStart() {
         e.add("start");
      }

      public void onComplete(int status, SocializeEntity entity) {
         e.add(status);
         e.add(entity);
      }
   };

   @Before
   public void a() throws Exception {
      ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
      s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      s.createContext("/", h -> {
         q = h.getRequestURI().getQuery();
         h.sendResponseHeaders(r, -1);
         h.close();
      });
      s.start();
      b.a = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
   }

   /**
    * Delivers pending results, then stops the server so any later request fails with -1.
    */
   void f() {
      shadowOf(Looper.getMainLooper()).idle();
      s.stop(0);
   }

   @Test
   public void tokenUpload() {
      k.a(x, new UMToken("sina", "t 1"), l);
      // The request already ran inside execute, so q is set before any idling; getQuery returns
      // the decoded space.
      assertEquals("platform=sina&token=t 1&entity=descriptor", q);
      r = 400;
      k.a(x, new UMToken("sina", ""), l);
      f();
      // Both onStart calls come before both completions, because results wait on the main looper
      // until f() idles it.
      assertEquals(Arrays.asList("start", "start", 200, k.a_3, 400, k.a_3), e);
      assertEquals("request failed: 400", ShadowLog.getLogsForTag("c").get(0).msg);
   }

   @Test
   public void requestRun() {
      r = 404;
      k.a(x, new b("run"), null);
      r = 200;
      k.a(x, new b("run"), l);
      f();
      k.a(x, new b("run"), l);
      shadowOf(Looper.getMainLooper()).idle();
      // The null-listener 404 call adds nothing to e; the third call, made after f() stopped the
      // server, completes with -1.
      assertEquals(Arrays.asList("start", 200, k.a_3, "start", -1, k.a_3), e);
      // Status 200 is not logged; the two entries come from the 404 and the -1, even though the
      // 404 call had no listener.
      assertEquals(2, ShadowLog.getLogsForTag("c").size());
   }
}
