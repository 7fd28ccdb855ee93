/*
 * Dialog button handler that only dismisses the dialog it is attached to, whichever button index
 * was pressed.
 */
package com.ixsavel.tv.ui;

import android.content.DialogInterface;

class CollectionDismissListener
  implements DialogInterface.OnClickListener
{
  final CollectionActivity activity;

  CollectionDismissListener(CollectionActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
