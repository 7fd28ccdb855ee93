/*
 * Redraws the transport buttons on the UI thread. In live mode previous and next are disabled and
 * hidden; in demand mode they follow hasNext and hasPrevious, and focus is applied again so a
 * disabled button hands focus to play/pause. The play/pause image then depends on playing or
 * paused and on focus, choosing among four drawables. Nothing happens without an audio controller.
 */
package com.ixsavel.tv.ui.play;

import android.view.View;

import com.ixsavel.tv.R;
import com.ixsavel.tv.play.operator.EnumPlayType;

class PlayButtonUpdateTask implements Runnable{

    final PlayAlbumActivity activity;

    PlayButtonUpdateTask(PlayAlbumActivity playAlbumActivity) {
        activity = playAlbumActivity;
    }

    @Override
    public void run(){
        if (activity.audioController != null) {
            if (EnumPlayType.PLAYTYPE_LIVE == activity.playType) {
                activity.nextButton.setEnabled(false);
                activity.previousButton.setEnabled(false);
                activity.nextButton.setVisibility(View.INVISIBLE);
                activity.previousButton.setVisibility(View.INVISIBLE);
            } else {
                // At the last track hasNext is false, so next is disabled; at the first track
                // previous is.
                activity.nextButton.setEnabled(activity.audioController.hasNext());
                activity.previousButton.setEnabled(activity.audioController.hasPrevious());
                // Previous or next may have turned disabled under the focus: the focus rule then
                // hands it to play/pause.
                activity.setControlButtonsFocusable(activity.favoriteButton.isFocusable(), activity.previousButton.isFocusable(),
                        activity.playPauseButton.isFocusable(), activity.nextButton.isFocusable());
            }
            // The unplay images are shown while playing and the play images while paused, each in
            // a focused and an unfocused form.
            if (activity.audioController.isPlaying()) {
                if (activity.playPauseButton.isFocused()) {
                    activity.playPauseButton.setImageResource(R.drawable.canvas_btn_unplay_focus_selector);
                } else {
                    activity.playPauseButton.setImageResource(R.drawable.canvas_btn_unplay_unfocus_selector);
                }
            } else {
                if (activity.playPauseButton.isFocused()) {
                    activity.playPauseButton.setImageResource(R.drawable.canvas_btn_play_focus_selector);
                } else {
                    activity.playPauseButton.setImageResource(R.drawable.canvas_btn_play_unfocus_selector);
                }
            }
        }
    }
}
