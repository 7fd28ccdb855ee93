/*
 * Opens the album player for a clicked saved record and chooses the play mode from the record's
 * type.
 */
package com.ixsavel.tv.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsavel.tv.entity.RecordEntity;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.ui.play.PlayAlbumActivity;

class CollectionItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CollectionActivity activity;

  CollectionItemClickListener(CollectionActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The adapter item at the clicked position is cast to RecordEntity.
    RecordEntity record = (RecordEntity)this.activity.adapter.getItem(position);
    Intent intent = new Intent();
    // FM records start live playback keyed by fm_id, and album records start on-demand playback
    // keyed by album_id. Any other type starts nothing.
    if (RecordEntity.EHItemType.HI_TYPE_FM == record.getType())
    {
      intent.setClass(this.activity, PlayAlbumActivity.class);
      intent.putExtra("type", EnumPlayType.PLAYTYPE_LIVE.getValue());
      intent.putExtra("fm_id", record.getFm_id());
      this.activity.startActivity(intent);
      return;
    }
    if (RecordEntity.EHItemType.HI_TYPE_ALBUM == record.getType())
    {
      intent.setClass(this.activity, PlayAlbumActivity.class);
      intent.putExtra("type", EnumPlayType.PLAYTYPE_DEMAND.getValue());
      intent.putExtra("album_id", record.getAlbum_id());
      this.activity.startActivity(intent);
    }
  }
}
