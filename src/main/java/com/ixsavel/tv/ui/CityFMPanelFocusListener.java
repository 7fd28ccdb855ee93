package com.ixsavel.tv.ui;

import android.view.View;

import com.ixsavel.tv.R;

/**
 * Shows the focus background and runs the marquee only while the bottom panel holds focus.
 */
class CityFMPanelFocusListener implements View.OnFocusChangeListener {
   final CityFMListActivity activity;

   CityFMPanelFocusListener(CityFMListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFocusChange(View v, boolean hasFocus) {
      if(hasFocus) {
         activity.mRLPlayAndName.setBackgroundResource(R.drawable.activity_recommend_play_bar_focus);
         activity.marqueeView.startMarquee();
      } else {
         // Color 0 is transparent, which removes the focus drawable.
         activity.mRLPlayAndName.setBackgroundColor(0);
         activity.marqueeView.reset();
      }
   }
}
