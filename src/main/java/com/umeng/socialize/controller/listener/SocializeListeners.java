/*
 * Callbacks that c reports to: onStart before a request, then onComplete with its status and
 * entity.
 */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {
   public interface SocializeClientListener {
      void onStart();

      void onComplete(int status, SocializeEntity entity);
   }
}
