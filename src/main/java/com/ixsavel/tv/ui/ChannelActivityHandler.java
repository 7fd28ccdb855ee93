/*
 * Pages the channel grid through messages, keeping all state on the activity: what 0 redraws the
 * current page with arg1 as the selected cell, and what 1 and 2 move currentPage back or forward,
 * clamp it, then queue a what 0 redraw or call navigatePageOf.
 */
package com.ixsavel.tv.ui;

import android.os.Handler;
import android.os.Message;

class ChannelActivityHandler extends Handler {
   final ChannelActivity activity;

   /**
    * The implicit super() binds this handler to the calling thread's Looper, so it must be built
    * on a thread that has one.
    */
   ChannelActivityHandler(ChannelActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
         case 0:
            // 刷新当前页，arg1为选中位置
            activity.mGVChannel.setSelection(msg.arg1);
            activity.mGVChannel.setCurrentPosition(msg.arg1);
            activity.channelAdapter.setItems(ChannelActivity.pageItemsOf(activity, activity.currentPage));
            activity.mTVPage.setText(String.valueOf(activity.currentPage));
            activity.mTVSumPage.setText(String.valueOf(activity.pageCount));
            activity.mGVChannel.setPage(activity.currentPage, activity.pageCount);
            break;
         case 1:
            // 上一页
            activity.currentPage--;
            if (activity.currentPage < 1) {
               activity.currentPage = 1;
            }
            // arg1 0 queues a redraw selecting cell 4 and arg1 5 one selecting cell 9; any other
            // arg1 only changes currentPage.
            switch (msg.arg1){
               case 0:
                  activity.handler.obtainMessage(0,4,0).sendToTarget();
                  break;
               case 5:
                  activity.handler.obtainMessage(0,9,0).sendToTarget();
                  break;
               default:
                  break;
            }
            break;
         case 2:
            // 下一页
            activity.currentPage++;
            // With pageCount 3 and currentPage 3, the page stays 3 and the redraw below is still
            // queued.
            if(activity.currentPage > activity.pageCount){
               activity.currentPage = activity.pageCount;
            }
            // The redraw with selection 0 is queued before turnPage runs for arg1 4 or 9.
            activity.handler.obtainMessage(0,0, 0).sendToTarget();
            switch (msg.arg1){
               case 4:
                  ChannelActivity.navigatePageOf(activity, 4, 0);
                  break;
               case 9:
                  ChannelActivity.navigatePageOf(activity, 9, 5);
                  break;
               default:
                  break;
            }
            break;
         default:
            break;
      }
   }
}
