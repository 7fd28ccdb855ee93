/*
 * Whenever it runs, it calls gotoMain on the welcome activity it was built with.
 */
package com.ixsavel.tv.ui;

class WelcomeGotoMainRunnable implements Runnable {
   final WelcomeActivity activity;

   WelcomeGotoMainRunnable(WelcomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      activity.gotoMain();
   }
}
