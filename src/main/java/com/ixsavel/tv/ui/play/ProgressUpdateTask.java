/*
 * Copies the activity's progress fields into the time labels and seek bar on the UI thread.
 */
package com.ixsavel.tv.ui.play;

import com.ixsavel.tv.util.TimeUtils;

class ProgressUpdateTask implements Runnable {
    final PlayAlbumActivity activity;
    ProgressUpdateTask(PlayAlbumActivity playAlbumActivity) {
        activity = playAlbumActivity;
    }

    @Override
    public void run() {
        // Demand mode shows zero plus the position; live mode shows the time of day, because
        // updateUI sets startTime to now minus the position.
        activity.currentTimeView.setText(TimeUtils.formatDuration
                        (activity.startTime + activity.programPosition));
        activity.endTimeView.setText(activity.endTime);
        // -1 in either value leaves the bar's max or progress as it was.
        if (activity.programMax != -1) {
            activity.progressBar.setMax(activity.programMax);
        }
        if (activity.programPosition != -1) {
            activity.progressBar.setProgress(activity.programPosition);
        }

    }
}
