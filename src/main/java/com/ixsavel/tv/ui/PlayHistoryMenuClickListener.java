/*
 * Links a menu click to the activity's clearDialog, reading records at click time so the check
 * follows the current list.
 */
package com.ixsavel.tv.ui;

import android.view.View;

class PlayHistoryMenuClickListener implements View.OnClickListener {
   final PlayHistoryActivity activity;

   PlayHistoryMenuClickListener(PlayHistoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // 只有记录不为空才弹出确认对话框
      if(activity.records.size()>0)
         activity.clearDialog.show();
   }
}
