/*
 * Styles the now-playing bar by its focus. On focus, the bar gets the focused background drawable
 * and the marquee text starts scrolling. On blur, the background turns transparent and the marquee
 * is reset.
 */
package com.ixsavel.tv.ui;

import android.graphics.Color;
import android.view.View;

import com.ixsavel.tv.R;

/**
 * 正在播放焦点监听
 */
class GenreFMListPlayFocusListener implements View.OnFocusChangeListener {

    final GenreFMListActivity activity;

    GenreFMListPlayFocusListener(final GenreFMListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {// 获取焦点
            activity.mRLPlayAndName.setBackgroundResource(R.drawable.activity_recommend_play_bar_focus);
            // marqueeView and mRLPlayAndName must both be set on the activity before focus can
            // reach this listener.
            activity.marqueeView.startMarquee();
        } else {// 失去焦点
            activity.mRLPlayAndName.setBackgroundColor(Color.TRANSPARENT);
            activity.marqueeView.reset();
        }
    }
}
