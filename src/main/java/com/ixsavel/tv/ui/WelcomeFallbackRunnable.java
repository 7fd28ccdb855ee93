/*
 * A Runnable that calls the welcome activity's gotoMain each time it runs.
 */
package com.ixsavel.tv.ui;

class WelcomeFallbackRunnable implements Runnable {
   final WelcomeActivity activity;

   WelcomeFallbackRunnable(WelcomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      activity.gotoMain();
   }
}
