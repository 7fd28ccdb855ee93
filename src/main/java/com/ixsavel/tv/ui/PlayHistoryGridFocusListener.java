/*
 * Keeps the history grid's highlight in step with focus: cell 0 is selected on focus, and the
 * adapter's select index becomes -1 on loss.
 */
package com.ixsavel.tv.ui;

import android.view.View;

class PlayHistoryGridFocusListener implements View.OnFocusChangeListener {
   final PlayHistoryActivity activity;

   PlayHistoryGridFocusListener(PlayHistoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      if(hasFocus) {
         // 获得焦点的时候显示第一个播放项的焦点状态
         activity.adapter.setSelectIndex(0);
         activity.mGVPlayHistory.setSelection(0);
      } else {
         activity.adapter.setSelectIndex(-1);
      }
   }
}
