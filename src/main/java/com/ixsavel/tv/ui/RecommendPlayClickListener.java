/*
 * Goes to the play screen through PlayOperationHelper on click, but only when AppPrefs reports a
 * play type other than PLAYTYPE_NONE; otherwise the click does nothing.
 */
package com.ixsavel.tv.ui;

import android.view.View;

import com.ixsavel.tv.channel.AppPrefs;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.play.operator.PlayOperationHelper;

class RecommendPlayClickListener implements View.OnClickListener {
   final RecommendActivity activity;

   RecommendPlayClickListener(RecommendActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(AppPrefs.getPlayType() != EnumPlayType.PLAYTYPE_NONE){
         PlayOperationHelper.gotoPlayActivity(activity);
      }
   }
}
