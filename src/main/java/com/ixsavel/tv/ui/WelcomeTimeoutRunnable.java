/*
 * Goes to main only if splashEnabled is still true, and WelcomeLogoLoadTask sets it false once its
 * load finishes.
 */
package com.ixsavel.tv.ui;

class WelcomeTimeoutRunnable implements Runnable {
   final WelcomeActivity activity;

   WelcomeTimeoutRunnable(WelcomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      if(activity.splashEnabled)
         activity.gotoMain();
   }
}
