/*
 * GETs base plus path and keeps only the response code.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.URL;

/** A request to the social service: d(context) sends it and returns the HTTP status. */
public class b {
   // The service's base URL: stubs/server.py on this machine. Tests point it at their own.
   public static String a = "http://localhost:8080/";
   private final String b;

   public b(String path) {
      this.b = path;
   }

   public int d(Context context) {
      try {
         // Base and path are joined with no separator, so the base must end with a slash.
         return ((HttpURLConnection)new URL(a + this.b).openConnection()).getResponseCode();
      } catch (Exception e) {
         // An unreachable server or any other failure yields -1.
         return -1;
      }
   }
}
