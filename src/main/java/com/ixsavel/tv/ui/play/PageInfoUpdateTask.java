/*
 * Refreshes progress, anchor names, favorite icon and the playing-row highlight; updateTitle
 * queues it on the UI thread.
 */
package com.ixsavel.tv.ui.play;

class PageInfoUpdateTask implements Runnable {
    final PlayAlbumActivity activity;

    PageInfoUpdateTask(PlayAlbumActivity playAlbumActivity) {
        activity = playAlbumActivity;
    }

    @Override
    public void run() {
        // 刷新进度条、主播、收藏图标和列表选中项

        activity.updateProgressUi();
        activity.updateAnchorText();
        activity.updateFavoriteIcon(activity.playBase.isFavoriteState());

            // The highlight follows currentIndex, which startPrepare, updateComplete or
            // updatePageView set before queuing this task.
            activity.adapter.setPlayIndex(activity.currentIndex);
            activity.adapter.notifyDataSetChanged();

    }
}
