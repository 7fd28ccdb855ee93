/*
 * Switches the clear-data bar between its focused and unfocused look: the row's background, the
 * icon's drawable and the label's colour change together on each focus change.
 */
package com.ixsavel.tv.ui;

import android.graphics.Color;
import android.view.View;

import com.ixsavel.tv.R;

/**
 * 清除按钮焦点事件监听
 */
class ClearDataFocusListener implements View.OnFocusChangeListener {

    final CollectionActivity activity;

    ClearDataFocusListener(final CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {// 获取焦点
            activity.mRLClearData.setBackgroundResource(R.drawable.activity_recommend_play_bar_focus);
            activity.mIVClearData.setBackgroundResource(R.drawable.clear_data_focus);
            activity.mTVClearData.setTextColor(Color.parseColor("#31d4ff"));
        } else {// 失去焦点
            // A transparent background drops the focus drawable set above, and the unfocused icon
            // with white text restores the resting look.
            activity.mRLClearData.setBackgroundColor(Color.TRANSPARENT);
            activity.mIVClearData.setBackgroundResource(R.drawable.clear_data_unfocus);
            activity.mTVClearData.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
