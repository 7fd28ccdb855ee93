package com.ixsavel.tv.ui;

import android.os.Handler;
import android.os.Message;

import com.ixsavel.tv.entity.FMEntity;

import java.util.ArrayList;

/**
 * Pages the city station list. what=0 redraws the current page with arg1 selected. what=1 and
 * what=2 step back or forward.
 */
class CityFMPageHandler extends Handler {
   final CityFMListActivity activity;

   CityFMPageHandler(CityFMListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      super.handleMessage(msg);

      switch (msg.what) {
         case 0:
            // 刷新当前页，arg1为选中位置
            activity.mGVFMList.setSelection(msg.arg1);
            ArrayList<FMEntity> items = CityFMListActivity.pageItemsOf(activity, activity.currentPage);
            // The adapter numbers the rows from the real item count of this page.
            activity.adapter.updatePageNumbers(activity.currentPage, activity.totalPages, items.size());
            activity.adapter.setItems(items);
            activity.mTVPage.setText(String.valueOf(activity.currentPage));
            activity.mTVSumPage.setText(String.valueOf(activity.totalPages));
            activity.mGVFMList.setPage(activity.currentPage, activity.totalPages);
            break;
         case 1:
            // 上一页
            activity.currentPage--;
            // On page 1, a back step gives 0, which is clamped back to 1. The redraw still runs.
            if (activity.currentPage < 1) {
               activity.currentPage = 1;
            }
            // Leaving a left-column cell selects the same row's right-column cell. Any other arg1
            // changes currentPage without a redraw.
            switch (msg.arg1){
               case 0:
                  activity.handler.obtainMessage(0,1,0).sendToTarget();
                  break;
               case 2:
                  activity.handler.obtainMessage(0,3,0).sendToTarget();
                  break;
               case 4:
                  activity.handler.obtainMessage(0,5,0).sendToTarget();
                  break;
               case 6:
                  activity.handler.obtainMessage(0,7,0).sendToTarget();
                  break;
               case 8:
                  activity.handler.obtainMessage(0,9,0).sendToTarget();
                  break;
               default:
                  break;
            }
            break;
         case 2:
            // 下一页
            activity.currentPage++;
            // The page is clamped to totalPages. If totalPages is 0, currentPage becomes 0.
            if(activity.currentPage > activity.totalPages){
               activity.currentPage = activity.totalPages;
            }
            // Leaving a right-column cell selects the same row's left-column cell; on the last
            // page navigatePage may move that selection.
            switch (msg.arg1){
               case 1:
                  CityFMListActivity.navigatePageOf(activity, 1, 0);
                  break;
               case 3:
                  CityFMListActivity.navigatePageOf(activity, 3, 2);
                  break;
               case 5:
                  CityFMListActivity.navigatePageOf(activity, 5, 4);
                  break;
               case 7:
                  CityFMListActivity.navigatePageOf(activity, 7, 6);
                  break;
               case 9:
                  CityFMListActivity.navigatePageOf(activity, 9, 8);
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
