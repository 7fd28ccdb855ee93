/*
 * Shows the clear dialog on click, but only when the collection holds at least one record; with an
 * empty list the click is ignored.
 */
package com.ixsavel.tv.ui;

import android.view.View;

class CollectionSummaryClickListener
  implements View.OnClickListener
{
  final CollectionActivity activity;

  CollectionSummaryClickListener(CollectionActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    if (this.activity.records.size() > 0) {
      this.activity.clearDialog.show();
    }
  }
}
