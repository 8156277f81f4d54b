/*
 * Binds a controller, a listener, a context and a UMToken into an ai subclass. a() calls the
 * listener's onStart, and c() returns b(), which asks the controller for an Integer status using
 * the context and token. a(Object) passes that status on, so any value other than HTTP 200
 * triggers c.access$2200 before the listener's onComplete receives the status and the controller's
 * a_3.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.bean.UMToken;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.net.HttpURLConnection;

class ab extends ai {
   private final Context c_2;
   private final UMToken d;
   private final SocializeListeners.SocializeClientListener b;
   final c a;

   ab(c controller, SocializeListeners.SocializeClientListener l, Context context, UMToken token) {
      super();
      this.a = controller;
      this.b = l;
      this.c_2 = context;
      this.d = token;
   }

   @Override
   protected void a(Object result) {
      this.a((Integer)result);
   }

   @Override
   protected Object c() {
      return this.b();
   }

   @Override
   protected void a() {
      super.a();
      // The listener must be non-null, since both onStart and onComplete are called on it without
      // a check.
      this.b.onStart();
   }

   protected Integer b() {
      return this.a.a(this.c_2, this.d);
   }

   protected void a(Integer status) {
      super.a(status);
      if(HttpURLConnection.HTTP_OK != status) {
         c.access$2200(this.a, null, status);
      }

      this.b.onComplete(status, this.a.a_3);
   }
}
