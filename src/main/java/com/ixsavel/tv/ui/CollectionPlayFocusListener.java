package com.ixsavel.tv.ui;

import android.view.View;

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
    // background becomes color 0 and the marquee resets.
    if (hasFocus)
    {
      this.activity.mRLPlayAndName.setBackgroundResource(2130837630);
      this.activity.marqueeView.startMarquee();
      return;
    }
    this.activity.mRLPlayAndName.setBackgroundColor(0);
    this.activity.marqueeView.reset();
  }
}
