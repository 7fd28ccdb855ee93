package com.ixsavel.tv.ui;

import android.view.View;

import com.ixsavel.tv.R;

/**
 * Shows the focus background and runs the marquee only while the play bar holds focus.
 */
class RecommendPlayFocusListener implements View.OnFocusChangeListener {
   final RecommendActivity activity;

   RecommendPlayFocusListener(RecommendActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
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
