/*
 * Keeps the recommendation grid's highlight in step with focus: cell 0 is selected on focus, and
 * the adapter's select index becomes -1 on loss.
 */
package com.ixsavel.tv.ui;

import android.view.View;

class RecommendGridFocusListener implements View.OnFocusChangeListener {
   final RecommendActivity activity;

   RecommendGridFocusListener(RecommendActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      if(hasFocus) {
         // 获得焦点的时候显示第一个推荐项的焦点状态
         activity.mGVRecommend.setSelection(0);
         activity.adapter.setSelectIndex(0);
      } else {
         activity.adapter.setSelectIndex(-1);
      }
   }
}
