/*
 * Keeps the station grid's selection in step with its focus: entering the grid always starts again
 * at its first cell.
 */
package com.ixsavel.tv.ui;

import android.view.View;

class CityFMGridFocusListener implements View.OnFocusChangeListener {
   final CityFMListActivity activity;

   CityFMGridFocusListener(CityFMListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFocusChange(View v, boolean hasFocus) {
      if(hasFocus) {
         activity.mGVFMList.setSelection(0);
         activity.adapter.setSelectIndex(0);
      } else {
         // -1 lies outside every cell index.
         activity.adapter.setSelectIndex(-1);
      }
   }
}
