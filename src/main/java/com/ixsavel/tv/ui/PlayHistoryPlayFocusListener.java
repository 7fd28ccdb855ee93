package com.ixsavel.tv.ui;

import android.view.View;

import com.ixsavel.tv.R;

/**
 * Shows the focus background and runs the marquee only while the play bar holds focus.
 */
class PlayHistoryPlayFocusListener implements View.OnFocusChangeListener {
   final PlayHistoryActivity activity;

   PlayHistoryPlayFocusListener(PlayHistoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      if(hasFocus) {
         activity.mRLPlayAndName.setBackgroundResource(R.drawable.activity_recommend_play_bar_focus);
         activity.marqueeView.startMarquee();
      } else {
         // Color 0 is fully transparent, which removes the focus drawable set above.
         activity.mRLPlayAndName.setBackgroundColor(0);
         activity.marqueeView.reset();
      }
   }
}
