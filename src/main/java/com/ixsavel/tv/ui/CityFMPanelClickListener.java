package com.ixsavel.tv.ui;

import android.view.View;

import com.ixsavel.tv.channel.AppPrefs;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.play.operator.PlayOperationHelper;

/**
 * Opens the player from the bottom panel only when a play type is stored. With PLAYTYPE_NONE the
 * click does nothing.
 */
class CityFMPanelClickListener implements View.OnClickListener {
   final CityFMListActivity activity;

   CityFMPanelClickListener(CityFMListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(AppPrefs.getPlayType() != EnumPlayType.PLAYTYPE_NONE){
         PlayOperationHelper.gotoPlayActivity(activity);
      }
   }
}
