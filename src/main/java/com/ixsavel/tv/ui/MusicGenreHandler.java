/*
 * Pages the music genre grid on the main looper, using the activity's currentPage and pageCount.
 * Message 0 redraws the current page and puts both the selection and the grid's current position
 * at arg1. Messages 1 and 2 move currentPage back or forward within 1..pageCount and then set
 * where the selection lands.
 */
package com.ixsavel.tv.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 音乐music handler
 */
class MusicGenreHandler extends Handler {

    final MusicGenreActivity activity;

    MusicGenreHandler(final MusicGenreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:// 数据绑定
                activity.mGVMusicGenre.setSelection(msg.arg1);
                // The grid's current position is kept equal to the selection, just as
                // MusicGenreItemSelectedListener does.
                activity.mGVMusicGenre.setCurrentPosition(msg.arg1);
                activity.adapter.setItems(MusicGenreActivity.pageItemsOf(activity, activity.currentPage));
                activity.mTVPage.setText(String.valueOf(activity.currentPage));
                activity.mTVSumPage.setText(String.valueOf(activity.pageCount));
                activity.mGVMusicGenre.setPage(activity.currentPage, activity.pageCount);
                break;
            case 1:// 向上翻页
                activity.currentPage--;
                // The value is clamped at 1, so paging up from page 1 stays on page 1.
                if (activity.currentPage < 1) {
                    activity.currentPage = 1;
                }
                // arg1 0 redraws with selection 4, and arg1 5 redraws with selection 9. Other
                // positions post nothing.
                switch (msg.arg1) {
                    case 0:
                        activity.handler.obtainMessage(0, 4, 0).sendToTarget();
                        break;
                    case 5:
                        activity.handler.obtainMessage(0, 9, 0).sendToTarget();
                        break;
                }
                break;
            case 2:// 向下翻页
                activity.currentPage++;
                if (activity.currentPage > activity.pageCount) {
                    activity.currentPage = activity.pageCount;
                }
                // Paging down posts a redraw at position 0 first. Because the message is queued,
                // the redraw runs after navigatePageOf returns. navigatePageOf is called only for
                // arg1 4 (with 0) or arg1 9 (with 5).
                activity.handler.obtainMessage(0, 0, 0).sendToTarget();
                switch (msg.arg1) {
                    case 4:
                        MusicGenreActivity.navigatePageOf(activity, 4, 0);
                        break;
                    case 9:
                        MusicGenreActivity.navigatePageOf(activity, 9, 5);
                        break;
                }
                break;
        }
    }
}
