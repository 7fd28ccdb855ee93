/*
 * Keeps the collection grid's highlight in step with focus: gaining focus highlights and selects
 * the first cell, losing it clears the highlight with index -1.
 */
package com.ixsavel.tv.ui;

import android.view.View;

class CollectionGridFocusListener
  implements View.OnFocusChangeListener
{
  final CollectionActivity activity;

  CollectionGridFocusListener(CollectionActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      this.activity.adapter.setSelectIndex(0);
      this.activity.mGVCollect.setSelection(0);
      return;
    }
    this.activity.adapter.setSelectIndex(-1);
  }
}
