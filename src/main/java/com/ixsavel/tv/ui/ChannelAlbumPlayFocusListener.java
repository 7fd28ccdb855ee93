/*
 * Shows focus on the activity's mRLPlayAndName view: on focus it gets the focused play-bar
 * drawable and the marquee starts, and on loss the marquee is reset.
 */
package com.ixsavel.tv.ui;

import android.graphics.Color;
import android.view.View;

import com.ixsavel.tv.R;

class ChannelAlbumPlayFocusListener implements View.OnFocusChangeListener {
   final ChannelAlbumActivity activity;

   ChannelAlbumPlayFocusListener(ChannelAlbumActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFocusChange(View v, boolean hasFocus) {
      if(hasFocus) {
         activity.mRLPlayAndName.setBackgroundResource(R.drawable.activity_recommend_play_bar_focus);
         activity.marqueeView.startMarquee();
      } else {
         // The transparent background removes the focus drawable.
         activity.mRLPlayAndName.setBackgroundColor(Color.TRANSPARENT);
         activity.marqueeView.reset();
      }
   }
}
