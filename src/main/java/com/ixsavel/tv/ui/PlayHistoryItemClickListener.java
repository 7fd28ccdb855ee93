/*
 * Opens PlayAlbumActivity for a tapped history record, choosing the play mode from the record's
 * type: FM records start live play with their fm_id, and album records start demand play with
 * their album_id.
 */
package com.ixsavel.tv.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsavel.tv.entity.RecordEntity;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.ui.play.PlayAlbumActivity;

class PlayHistoryItemClickListener implements AdapterView.OnItemClickListener {
   final PlayHistoryActivity activity;

   PlayHistoryItemClickListener(PlayHistoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The cast expects the adapter to hold RecordEntity items.
      RecordEntity item = (RecordEntity) activity.adapter.getItem(position);
      // The intent gets its target class only inside a matched branch, so a record whose type is
      // neither FM nor album starts no activity.
      Intent intent = new Intent();
      if(RecordEntity.EHItemType.HI_TYPE_FM == item.getType()) {
         intent.setClass(activity,PlayAlbumActivity.class);
         intent.putExtra("type",EnumPlayType.PLAYTYPE_LIVE.getValue());
         // 增加fm_id字段
         intent.putExtra("fm_id",item.getFm_id());
         activity.startActivity(intent);
      } else if(RecordEntity.EHItemType.HI_TYPE_ALBUM == item.getType()) {
         intent.setClass(activity,PlayAlbumActivity.class);
         intent.putExtra("type",EnumPlayType.PLAYTYPE_DEMAND.getValue());
         // 增加album_id字段
         intent.putExtra("album_id",item.getAlbum_id());
         activity.startActivity(intent);
      }
   }
}
