/*
 * Keeps the album grid's highlight in step with focus: gaining focus selects cell 0 in both the
 * grid and the adapter, while losing it sets the adapter's select index to -1.
 */
package com.ixsavel.tv.ui;

import android.util.Log;
import android.view.View;

class ChannelAlbumGridFocusListener implements View.OnFocusChangeListener {
   final ChannelAlbumActivity activity;

   ChannelAlbumGridFocusListener(ChannelAlbumActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFocusChange(View v, boolean hasFocus) {
      // 频道表格获得焦点后更新GridView的焦点
      if(hasFocus) {
         Log.i("info", "GV失去焦点");
         activity.mGVChannel.setSelection(0);
         activity.adapter.setSelectIndex(0);
      } else {
         Log.i("info", "GV获得焦点");
         activity.adapter.setSelectIndex(-1);
      }
   }
}
