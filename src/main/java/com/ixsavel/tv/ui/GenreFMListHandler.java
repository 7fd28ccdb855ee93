/*
 * Pages the station grid on the main looper, using the activity's currentPage and pageCount.
 * Message 0 redraws the current page and selects position arg1. Messages 1 and 2 step currentPage
 * back or forward, keeping it within 1..pageCount. They then post a message 0 or call
 * navigateToPage, depending on the position in arg1. The page state is shared with the activity
 * and its other callbacks.
 */
package com.ixsavel.tv.ui;

import android.os.Handler;
import android.os.Message;

import com.ixsavel.tv.entity.GenreFMEntity;

import java.util.ArrayList;

/**
 * 播放类型的电台列表界面 handler
 */
class GenreFMListHandler extends Handler {

    final GenreFMListActivity activity;

    GenreFMListHandler(final GenreFMListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:// 数据绑定
                // The selection is set first, then the adapter gets the items and the item count
                // for the new page.
                activity.mGVFMList.setSelection(msg.arg1);
                ArrayList<GenreFMEntity> fmEntities = activity.getPageItems(activity.currentPage);
                // The item count of the fetched page is passed along because the last page may
                // hold fewer items than a full page.
                activity.adapter.updatePageNumbers(activity.currentPage, activity.pageCount, fmEntities.size());
                activity.adapter.setItems(fmEntities);
                activity.mTVPage.setText(String.valueOf(activity.currentPage));
                activity.mTVSumPage.setText(String.valueOf(activity.pageCount));
                activity.mGVFMList.setPage(activity.currentPage, activity.pageCount);
                break;
            case 1:// 向上翻页
                // The value is clamped at 1, so paging up from page 1 stays on page 1 and still
                // redraws it.
                activity.currentPage--;
                if (activity.currentPage < 1) {
                    activity.currentPage = 1;
                }
                // An even arg1 from 0 to 8 becomes the next odd position in the redraw; for
                // example, arg1 4 posts message 0 with selection 5. Any other arg1 posts nothing.
                switch (msg.arg1) {
                    case 0:
                        activity.handler.obtainMessage(0, 1, 0).sendToTarget();
                        break;
                    case 2:
                        activity.handler.obtainMessage(0, 3, 0).sendToTarget();
                        break;
                    case 4:
                        activity.handler.obtainMessage(0, 5, 0).sendToTarget();
                        break;
                    case 6:
                        activity.handler.obtainMessage(0, 7, 0).sendToTarget();
                        break;
                    case 8:
                        activity.handler.obtainMessage(0, 9, 0).sendToTarget();
                        break;
                    default:
                        break;
                }
                break;
            case 2:// 向下翻页
                activity.currentPage++;
                // The value is clamped at pageCount, so paging down from the last page stays
                // there.
                if (activity.currentPage > activity.pageCount) {
                    activity.currentPage = activity.pageCount;
                }
                // An odd arg1 from 1 to 9 is passed to navigateToPage with the even position one
                // below; for example, arg1 7 calls navigateToPage(7, 6). Other values do nothing.
                switch (msg.arg1) {
                    case 1:
                        activity.navigateToPage(1, 0);
                        break;
                    case 3:
                        activity.navigateToPage(3, 2);
                        break;
                    case 5:
                        activity.navigateToPage(5, 4);
                        break;
                    case 7:
                        activity.navigateToPage(7, 6);
                        break;
                    case 9:
                        activity.navigateToPage(9, 8);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
