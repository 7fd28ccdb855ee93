package com.ixsavel.tv.play;

import android.os.Message;

import com.ixsavel.tv.util.Logger;
import com.ixsavel.tv.play.lib.WeakHandler;

/**
 * Handles progress updates, replays and delayed error states for AudioService.
 */
class AudioServiceHandler extends WeakHandler<AudioService> {
    
	public AudioServiceHandler(AudioService owner) {
		super(owner);
	}
	
	@Override
	public void handleMessage(Message msg) {
		AudioService service = getOwner();
        // The handler holds the service weakly, so messages that arrive after it is gone are
        // dropped.
        if(service == null) return;
        switch (msg.what) {
		case AudioService.SHOW_PROGRESS:
			// The progress loop reschedules itself only while at least one callback is registered.
			// removeMessages(SHOW_PROGRESS) first keeps a second chain from running in parallel.
			if (service.mCallback.size() > 0) {
				removeMessages(AudioService.SHOW_PROGRESS);
				service.executeUpdateProgress();
				sendEmptyMessageDelayed(AudioService.SHOW_PROGRESS, 1000);
			}
			break;
		case AudioService.SHOW_ERROR:
			Logger.info("TTFM/AudioService >>> mMediaCore = play mHandler.postDelayed(new Runnable() {");
			 if (service.isAutoPlay) {
				 service.executePlayState(12301);
			 }
			break;
		case AudioService.RE_PLAY:
			service.restartPlayer();
			break;
		case AudioService.SHOW_DELAYED:
			// SHOW_DELAYED only defers SHOW_ERROR by one second.
			sendEmptyMessageDelayed(AudioService.SHOW_ERROR, 1000);
			break;
		}
	}
}
