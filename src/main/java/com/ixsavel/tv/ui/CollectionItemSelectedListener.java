package com.ixsavel.tv.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Copies the grid's current selection into the adapter so the highlighted cell follows D-pad
 * movement. When nothing is selected, the highlight is left as it was.
 */
class CollectionItemSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final CollectionActivity activity;

  CollectionItemSelectedListener(CollectionActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.adapter.setSelectIndex(position);
  }
  
  @Override
  public void onNothingSelected(AdapterView<?> parent) {}
}
