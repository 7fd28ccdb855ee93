/*
 * Calls the activity's initData on each click of the view it listens to.
 */
package com.ixsavel.tv.ui;

import android.view.View;

class ChannelAlbumRetryClickListener implements View.OnClickListener {
   final ChannelAlbumActivity activity;

   ChannelAlbumRetryClickListener(ChannelAlbumActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // 在重试的时候再次请求数据
      activity.initData();
   }
}
