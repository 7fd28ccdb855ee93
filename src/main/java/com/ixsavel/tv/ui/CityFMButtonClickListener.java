package com.ixsavel.tv.ui;

import android.view.View;

/**
 * Click handler for the city station page's retry button.
 */
class CityFMButtonClickListener implements View.OnClickListener {
   final CityFMListActivity activity;

   CityFMButtonClickListener(CityFMListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // 在重试的时候再次请求数据
      activity.initData();
   }
}
