/*
 * Opens the station list for a clicked genre. The GenreEntity at the clicked position is put into
 * the intent, and GenreFMListActivity is started.
 */
package com.ixsavel.tv.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsavel.tv.entity.GenreEntity;

/**
 * 音乐点击事件监听
 */
class MusicGenreItemClickListener implements AdapterView.OnItemClickListener {

    final MusicGenreActivity activity;

    MusicGenreItemClickListener(final MusicGenreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GenreEntity entity = (GenreEntity) activity.adapter.getItem(position);
        Intent intent = new Intent(activity, GenreFMListActivity.class);
        // Putting an object extra requires GenreEntity to be Serializable or Parcelable. The
        // "GenreEntity" key must match the key GenreFMListActivity reads.
        intent.putExtra("GenreEntity", entity);
        activity.startActivity(intent);
    }
}
