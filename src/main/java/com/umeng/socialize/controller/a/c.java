/*
 * Owns one SocializeEntity made from the descriptor and starts background tasks for token uploads
 * and plain requests, which report through a listener.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.UMToken;
import com.umeng.socialize.controller.listener.SocializeListeners;

/** The controller: serves a_3 and starts the SDK's background tasks. */
public class c {
   /**
    * Passed to listeners on completion; the tests compare it by identity.
    */
   final SocializeEntity a_3;

   public c(String descriptor) {
      this.a_3 = new SocializeEntity(descriptor);
   }

   int a(Context context, UMToken token) {
      // Each query value is Uri.encode'd, so token "t 1" goes out as t%201 and the server decodes
      // it back; the result is b.d's status, or -1.
      return new b("token?platform=" + Uri.encode(token.a) + "&token=" + Uri.encode(token.b) + "&entity=" + Uri.encode(this.a_3.a)).d(context);
   }

   static void access$2200(c controller, Object o, Integer status) {
      // Writes the failed status to the log under tag c.
      Log.e("c", "request failed: " + status);
   }

   /** Uploads the token, then reports to the listener. */
   public void a(Context context, UMToken token, SocializeListeners.SocializeClientListener l) {
      new ab(this, l, context, token).d();
   }

   /** Runs the request, then reports to the listener, which may be null. */
   public void a(Context context, b request, SocializeListeners.SocializeClientListener l) {
      new ac(this, l, request, context).d();
   }
}
