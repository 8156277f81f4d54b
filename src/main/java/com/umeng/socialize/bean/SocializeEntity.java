/*
 * Keeps the descriptor given at construction in the final field a.
 */
package com.umeng.socialize.bean;

/** What a controller serves: the descriptor that it is made with. */
public class SocializeEntity {
   public final String a;

   public SocializeEntity(String descriptor) {
      this.a = descriptor;
   }
}
