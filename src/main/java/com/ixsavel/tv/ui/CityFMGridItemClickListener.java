/*
 * Turns a tap on the city station grid into a PlayAlbumActivity launch. It looks up the station at
 * the tapped position in the activity's adapter and passes the live play type and that station's
 * fm_id as extras.
 */
package com.ixsavel.tv.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsavel.tv.entity.FMEntity;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.ui.play.PlayAlbumActivity;

/**
 * Every city station opens as live playback.
 */
class CityFMGridItemClickListener implements AdapterView.OnItemClickListener {
   final CityFMListActivity activity;

   CityFMGridItemClickListener(CityFMListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The position counts from the start of the page the adapter is showing, so the lookup
      // always follows the current page.
      FMEntity item = (FMEntity) activity.adapter.getItem(position);
      Intent intent = new Intent(activity,PlayAlbumActivity.class);
      intent.putExtra("type", EnumPlayType.PLAYTYPE_LIVE.getValue());
      // 增加fm_id字段
      intent.putExtra("fm_id",item.getFm_id());
      activity.startActivity(intent);
   }
}
