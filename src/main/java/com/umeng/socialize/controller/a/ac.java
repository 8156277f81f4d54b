/*
 * Binds a controller, an optional listener, a request b and a context into an ai subclass. c()
 * returns b(), which is the request's d result for the stored context. a(Object) hands that
 * Integer status on, so any value other than HTTP 200 triggers c.access$2200, and afterwards the
 * listener's onComplete receives the status and the controller's a_3.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.net.HttpURLConnection;

class ac extends ai {
   private final SocializeListeners.SocializeClientListener b;
   private final b c_2;
   private final Context d;
   final c a;

   ac(c controller, SocializeListeners.SocializeClientListener l, b request, Context context) {
      super();
      this.a = controller;
      this.b = l;
      this.c_2 = request;
      this.d = context;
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
      // The listener may be null, and then onStart and onComplete are skipped while the status
      // check still runs.
      if(this.b != null) {
         this.b.onStart();
      }

   }

   protected Integer b() {
      return this.c_2.d(this.d);
   }

   protected void a(Integer status) {
      super.a(status);
      if(HttpURLConnection.HTTP_OK != status) {
         c.access$2200(this.a, null, status);
      }

      if(this.b != null) {
         this.b.onComplete(status, this.a.a_3);
      }

   }
}
