/*
 * Subclasses put worker-thread work in c() and may override the two empty hooks; the three
 * AsyncTask overrides below only forward to them.
 */
package com.umeng.socialize.controller.a;

import android.os.AsyncTask;

/** The SDK's background task: a() first on the main thread, c() on a worker, a(Object) with its result. */
abstract class ai extends AsyncTask<Object, Object, Object> {
   protected void a() {
   }

   protected abstract Object c();

   protected void a(Object result) {
   }

   /**
    * AsyncTask allows one execution, so calling d() twice on one instance throws.
    */
   final void d() {
      this.execute();
   }

   @Override
   protected void onPreExecute() {
      this.a();
   }

   @Override
   protected Object doInBackground(Object... params) {
      return this.c();
   }

   @Override
   protected void onPostExecute(Object result) {
      this.a(result);
   }
}
