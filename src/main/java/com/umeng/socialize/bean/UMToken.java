/*
 * Immutable pair that c sends, URI-encoded, as the platform and token query values.
 */
package com.umeng.socialize.bean;

/** The token that a platform issued: a is the platform's name, b the token string. */
public class UMToken {
   public final String a;
   public final String b;

   public UMToken(String platform, String token) {
      this.a = platform;
      this.b = token;
   }
}
