/*
 * Runs the play history screen on the main looper. Message 0 shows the current page of records.
 * Messages 1 and 2 page back or forward within 1..pageCount. Message 3 switches to the empty state
 * and clears the in-memory records. Message 4 deletes all stored records and, on success, posts
 * message 3. currentPage, pageCount, records and the views are activity fields read and written
 * here, so the handler and the activity share one page state.
 */
package com.ixsavel.tv.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixsavel.tv.entity.RecordEntity;

import java.util.ArrayList;

/**
 * 播放历史handler
 */
class PlayHistoryHandler extends Handler {

    final PlayHistoryActivity activity;

    PlayHistoryHandler(final PlayHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:// 数据绑定
                // The empty label is hidden on every redraw, since message 3 may have shown it.
                activity.mTVNoCollect.setVisibility(View.GONE);
                activity.mGVPlayHistory.setSelection(msg.arg1);
                // The page's records are fetched first, so the adapter gets their count; the last
                // page can hold fewer than a full page.
                ArrayList<RecordEntity> entities = PlayHistoryActivity.pageItemsOf(activity, activity.currentPage);
                activity.adapter.updatePageNumbers(activity.currentPage, activity.pageCount, entities.size());
                activity.adapter.setItems(entities);
                activity.mTVPage.setText(String.valueOf(activity.currentPage));
                activity.mTVSumPage.setText(String.valueOf(activity.pageCount));
                activity.mGVPlayHistory.setPage(activity.currentPage, activity.pageCount);
                // The page counter row is shown again, which undoes the hiding done by message 3.
                activity.mRLPage.setVisibility(View.VISIBLE);
                break;
            case 1:// 向上翻页
                activity.currentPage--;
                // The value is clamped at 1, so paging up from page 1 stays on page 1 and still
                // redraws it.
                if (activity.currentPage < 1) {
                    activity.currentPage = 1;
                }
                // An even arg1 from 0 to 8 becomes the next odd position in the redraw; for
                // example, arg1 2 posts message 0 with selection 3. Other values post nothing.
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
                if (activity.currentPage > activity.pageCount) {
                    // The value is clamped at pageCount, so paging down from the last page stays
                    // there.
                    activity.currentPage = activity.pageCount;
                }
                // An odd arg1 from 1 to 9 is passed to navigatePageOf with the even position one
                // below; for example, arg1 9 calls navigatePageOf(activity, 9, 8).
                switch (msg.arg1) {
                    case 1:
                        PlayHistoryActivity.navigatePageOf(activity, 1, 0);
                        break;
                    case 3:
                        PlayHistoryActivity.navigatePageOf(activity, 3, 2);
                        break;
                    case 5:
                        PlayHistoryActivity.navigatePageOf(activity, 5, 4);
                        break;
                    case 7:
                        PlayHistoryActivity.navigatePageOf(activity, 7, 6);
                        break;
                    case 9:
                        PlayHistoryActivity.navigatePageOf(activity, 9, 8);
                        break;
                    default:
                        break;
                }
                break;
            case 3:// 空记录
                activity.mGVPlayHistory.setVisibility(View.GONE);
                activity.mRLPage.setVisibility(View.GONE);
                activity.mTVNoCollect.setVisibility(View.VISIBLE);
                // Only the in-memory list is cleared here; stored records are removed by message
                // 4.
                activity.records.clear();
                // arg1 决定焦点状态
                if (msg.arg1 == 5) {
                    activity.setFocusStates(false, true, false);
                } else {
                    activity.setFocusStates(false, false, true);
                }
                break;
            case 4:// 删除观看记录
                // The empty state is posted only when deleteAll reports success; on failure the
                // screen stays as it is.
                if (activity.recordManager.deleteAll()) {
                    activity.handler.obtainMessage(3, 6, 0).sendToTarget();
                }
                break;
            default:
                break;
        }
    }
}
