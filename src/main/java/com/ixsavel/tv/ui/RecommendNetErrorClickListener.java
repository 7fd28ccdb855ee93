/*
 * Logs the click and calls the activity's initData, so the network-error view acts as a reload
 * trigger.
 */
package com.ixsavel.tv.ui;

import android.util.Log;
import android.view.View;

class RecommendNetErrorClickListener implements View.OnClickListener {
   final RecommendActivity activity;

   RecommendNetErrorClickListener(RecommendActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Log.i("info", "BtnNetError");
      activity.initData();
   }
}
