package com.ixsavel.tv.ui;

import android.graphics.Color;
import android.view.View;

import com.ixsavel.tv.R;

class CollectionPlayFocusListener
  implements View.OnFocusChangeListener
{
  final CollectionActivity activity;

  CollectionPlayFocusListener(CollectionActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    // The focused play bar gets a drawable background and a scrolling title. On blur, the
    // background becomes transparent and the marquee resets.
    if (hasFocus)
    {
      this.activity.mRLPlayAndName.setBackgroundResource(R.drawable.activity_recommend_play_bar_focus);
      this.activity.marqueeView.startMarquee();
      return;
    }
    this.activity.mRLPlayAndName.setBackgroundColor(Color.TRANSPARENT);
    this.activity.marqueeView.reset();
  }
}
