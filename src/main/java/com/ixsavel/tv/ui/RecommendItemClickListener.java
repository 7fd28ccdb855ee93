/*
 * Opens PlayAlbumActivity for a tapped recommendation: an item whose type is exactly "fm" starts
 * live play with its fm id, and every other item starts demand play with its album id.
 */
package com.ixsavel.tv.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsavel.tv.entity.RecommendEntity;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.ui.play.PlayAlbumActivity;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {
   final RecommendActivity activity;

   RecommendItemClickListener(RecommendActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      RecommendEntity item = (RecommendEntity) activity.adapter.getItem(position);
      // Calling equals on the literal means a null type does not throw; such an item falls to the
      // demand branch.
      if("fm".equals(item.getType())) {
         Intent intent = new Intent(activity,PlayAlbumActivity.class);
         intent.putExtra("type", EnumPlayType.PLAYTYPE_LIVE.getValue());
         // 增加fm_id字段
         intent.putExtra("fm_id",item.getFmId());
         activity.startActivity(intent);
      }
      else {
         Intent intent = new Intent(activity,PlayAlbumActivity.class);
         intent.putExtra("type", EnumPlayType.PLAYTYPE_DEMAND.getValue());
         // 增加album_id字段
         intent.putExtra("album_id",item.getAlbumId());
         activity.startActivity(intent);
      }
   }
}
