/*
 * A click on the now-playing bar opens the play screen through PlayOperationHelper, but only when
 * the play type stored in AppPrefs is not PLAYTYPE_NONE.
 */
package com.ixsavel.tv.ui;

import android.view.View;

import com.ixsavel.tv.channel.AppPrefs;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.play.operator.PlayOperationHelper;

/**
 * 正在播放点击监听
 */
class MainActivityPlayClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainActivityPlayClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When PLAYTYPE_NONE is stored, the click is ignored.
        if (AppPrefs.getPlayType() != EnumPlayType.PLAYTYPE_NONE) {
            PlayOperationHelper.gotoPlayActivity(activity);
        }
    }
}
