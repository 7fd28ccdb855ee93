/*
 * Opens PlayAlbumActivity for a tapped album, passing the demand play type value under "type"
 * together with the item's album id.
 */
package com.ixsavel.tv.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsavel.tv.entity.ChannelAlbumEntity;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.ui.play.PlayAlbumActivity;

class ChannelAlbumItemClickListener implements AdapterView.OnItemClickListener {
   final ChannelAlbumActivity activity;

   ChannelAlbumItemClickListener(ChannelAlbumActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The cast expects the adapter to hold ChannelAlbumEntity items; an item of another type
      // throws ClassCastException before any intent is built.
      ChannelAlbumEntity item = (ChannelAlbumEntity) activity.adapter.getItem(position);
      Intent intent = new Intent(activity,PlayAlbumActivity.class);
      intent.putExtra("type", EnumPlayType.PLAYTYPE_DEMAND.getValue());
      // 增加album_id字段
      intent.putExtra("album_id",item.getAlbum_id());
      activity.startActivity(intent);
   }
}
