/*
 * Confirm-button handler for a dialog: it posts message code 4 to the collection activity's
 * handler and leaves the work to that handler.
 */
package com.ixsavel.tv.ui;

import android.content.DialogInterface;

class CollectionPositiveListener
  implements DialogInterface.OnClickListener
{
  final CollectionActivity activity;

  CollectionPositiveListener(CollectionActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.handler.sendEmptyMessage(4);
  }
}
