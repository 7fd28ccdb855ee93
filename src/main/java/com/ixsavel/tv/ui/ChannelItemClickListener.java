/*
 * Opens ChannelAlbumActivity for the tapped channel, handing over the whole ChannelEntity under
 * the "ChannelEntity" key.
 */
package com.ixsavel.tv.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsavel.tv.entity.ChannelEntity;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
   final ChannelActivity activity;

   ChannelItemClickListener(ChannelActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      ChannelEntity item = (ChannelEntity) activity.channelAdapter.getItem(position);
      Intent intent = new Intent(activity,ChannelAlbumActivity.class);
      // This putExtra overload requires ChannelEntity to be Serializable or Parcelable.
      intent.putExtra("ChannelEntity",item);
      activity.startActivity(intent);
   }
}
