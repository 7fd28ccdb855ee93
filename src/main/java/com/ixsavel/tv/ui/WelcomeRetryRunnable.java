/*
 * Calls gotoMain on the welcome activity each time it runs.
 */
package com.ixsavel.tv.ui;

class WelcomeRetryRunnable implements Runnable {
   final WelcomeActivity activity;

   WelcomeRetryRunnable(WelcomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      activity.gotoMain();
   }
}
