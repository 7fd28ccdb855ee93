/*
 * Resets the city grid to its first cell when it gains focus, moving both the view selection and
 * the adapter highlight. Losing focus clears the highlight with -1.
 */
package com.ixsavel.tv.ui;

import android.view.View;

class FMCityGridFocusListener
  implements View.OnFocusChangeListener
{
  final FMCityActivity activity;

  FMCityGridFocusListener(FMCityActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      this.activity.mGVArea.setSelection(0);
      this.activity.adapter.setSelectIndex(0);
      return;
    }
    this.activity.adapter.setSelectIndex(-1);
  }
}
