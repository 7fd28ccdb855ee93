/*
 * Opens the player screen from the collection page's play bar, but only when a play type has been
 * stored; with PLAYTYPE_NONE a click does nothing.
 */
package com.ixsavel.tv.ui;

import android.view.View;

import com.ixsavel.tv.channel.AppPrefs;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.play.operator.PlayOperationHelper;

class CollectionPlayClickListener
  implements View.OnClickListener
{
  final CollectionActivity activity;

  CollectionPlayClickListener(CollectionActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    if (AppPrefs.getPlayType() != EnumPlayType.PLAYTYPE_NONE) {
      PlayOperationHelper.gotoPlayActivity(this.activity);
    }
  }
}
