/*
 * Opens the player for a clicked station. The item at the clicked position is read from the
 * activity's adapter as a GenreFMEntity. Its fm_id is then sent to PlayAlbumActivity together with
 * the live play type.
 */
package com.ixsavel.tv.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsavel.tv.entity.GenreFMEntity;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.ui.play.PlayAlbumActivity;

/**
 * 电台点击监听
 */
class GenreFMListItemClickListener implements AdapterView.OnItemClickListener {

    final GenreFMListActivity activity;

    GenreFMListItemClickListener(final GenreFMListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's current items, which message 0 of GenreFMListHandler
        // sets to one page. The cast requires those items to be GenreFMEntity.
        GenreFMEntity entity = (GenreFMEntity) activity.adapter.getItem(position);
        Intent intent = new Intent(activity, PlayAlbumActivity.class);
        // The "type" and "fm_id" keys must match the keys PlayAlbumActivity reads.
        intent.putExtra("type", EnumPlayType.PLAYTYPE_LIVE.getValue());
        intent.putExtra("fm_id", entity.getFm_id());
        activity.startActivity(intent);
    }
}
