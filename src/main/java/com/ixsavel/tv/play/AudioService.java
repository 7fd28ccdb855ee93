/*
 * Plays a list of media items as a bound Android service, driving a PlayerEngine taken from
 * MediaCore and taking commands from an AudioServiceStub binder and from broadcasts. load or
 * playIndex sets mCurrentIndex. determinePrevAndNextIndices then derives the neighbouring indices,
 * saveCurrentMedia stores the play info, and restartPlayer resets the engine and prepares the URL
 * asynchronously. onPrepared starts playback and applies any pending seekTime. Registered
 * AudioPlayerCallback objects receive state codes, buffering, preparation, completion and
 * progress, and progress is polled each second by the handler's SHOW_PROGRESS loop. Errors spend a
 * retry budget in maxRetry, completion moves to the next item or resets, and isSort reverses what
 * next and previous mean.
 */
package com.ixsavel.tv.play;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.playengine.PlayerEngine;
import com.playengine.PlayerEngine.OnBufferingUpdateListener;
import com.playengine.PlayerEngine.OnCompletionListener;
import com.playengine.PlayerEngine.OnErrorListener;
import com.playengine.PlayerEngine.OnInfoListener;
import com.playengine.PlayerEngine.OnPreparedListener;
import com.playengine.PlayerEngine.OnSeekCompleteListener;
import com.ixsavel.tv.AudioPlayerCallback;
import com.ixsavel.tv.AudioServiceStub;
import com.ixsavel.tv.Media;
import com.ixsavel.tv.R;
import com.ixsavel.tv.TvApplication;
import com.ixsavel.tv.channel.AppPrefs;
import com.ixsavel.tv.channel.PlayInfoStore;
import com.ixsavel.tv.play.lib.LibMediaException;
import com.ixsavel.tv.play.lib.MediaCore;
import com.ixsavel.tv.play.lib.MediaList;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.play.operator.PlayerDataCacheManager;
import com.ixsavel.tv.util.Logger;
import com.ixsavel.tv.util.NetworkUtils;
import com.ixsavel.tv.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The service is its own listener for every PlayerEngine event; playProcUrl registers it on the
 * engine before each prepareAsync.
 */
public class AudioService extends Service implements OnBufferingUpdateListener, 
			OnCompletionListener, OnErrorListener, OnInfoListener, OnPreparedListener, OnSeekCompleteListener {

	/**
	 * Prefix for every log line here; it is also the tag of the wake lock.
	 */
	private static final String TAG = "TTFM/AudioService >>> ";
	
	/**
	 * Message what codes handled by AudioServiceHandler; SHOW_PROGRESS drives the one-second
	 * progress loop.
	 */
	static final int SHOW_PROGRESS = 0;
	private static final int SHOW_TOAST = 1;
	/**
	 * Handled by calling restartPlayer; onError sends it 500 ms after an error while retries
	 * remain.
	 */
	static final int RE_PLAY = 2;
	/**
	 * Makes the handler report state 12301 to the callbacks, but only while isAutoPlay is set.
	 */
	static final int SHOW_ERROR = 3;
	/**
	 * Sent by play when the current URL is empty; the handler turns it into SHOW_ERROR one second
	 * later.
	 */
	static final int SHOW_DELAYED = 4;
	
	/**
	 * 正常播放的媒体列表
	 */
	MediaCore mMediaCore;
	/**
	 * Taken from mMediaCore in onCreate; it stays null when getMediaCore returns null.
	 */
	PlayerEngine mPlayerEngine;
	/**
	 * Index of the playing item in the media list, or -1 when nothing is selected.
	 */
	int mCurrentIndex;
	/**
	 * Index one above mCurrentIndex, or -1 at the end of the list; whether next or previous uses
	 * it depends on isSort.
	 */
	int mNextIndex;
	int mPrevIndex;
	/**
	 * When true, onPrepared starts the engine and the toasts are shown; play and reset set it to
	 * true, and setIsPlay sets it to any value.
	 */
	boolean isAutoPlay = true;
	/**
	 * True makes next move to a higher index and previous to a lower one; false swaps the two
	 * directions.
	 */
	boolean isSort = true;
	/**
	 * Milliseconds to seek to once the next prepare completes; onPrepared clears it after use, and
	 * onError sets it to the last position for non-live play.
	 */
	long seekTime = 0;
	int livePosition = -1;
	private boolean mPausedByTransientLossOfFocus = false;
	/**
	 * Makes executeUpdateProgress send state 12288 only once per stretch of valid positions; it is
	 * cleared when a negative position is read.
	 */
	private boolean isChanglePlayStatus = false;
	/**
	 * Both values are updated by executeUpdateProgress only for demand media, and addToDb reads
	 * them.
	 */
	int currentPlayPosition; // 当前媒体播放位置
	int currentPlayDuration; // 当前媒体播放时间

	/**
	 * Derived from the duration and the buffered percent, e.g. 200000 ms at 25 percent gives
	 * 50000.
	 */
	private int bufferValue; // 缓冲长度
	/**
	 * Set by onError so that the next play() rebuilds the player instead of calling start on it.
	 */
	private boolean isError = false;
	int maxRetry = 0;
	/**
	 * Partial wake lock taken in onPrepared and next, and released on completion, error, stop and
	 * destroy.
	 */
	private PowerManager.WakeLock mWakeLock;
	/**
	 * Keeps playProcUrl from setting a data source twice; only resetplayer clears it, so a new
	 * prepare needs a reset first.
	 */
	private boolean m_bIsPlayerCreate;
	/**
	 * 是否播放完成
	 */
	private boolean isComple = false;
	/**
	 * Becomes true once progress reads a non-negative position; load clears it, and addToDb
	 * records only while it is true.
	 */
	boolean isPlaySuccess = false;
	/**
	 * Maps each callback to the number of times it was added, so a callback added twice needs two
	 * removals before it stops getting events.
	 */
	HashMap<AudioPlayerCallback, Integer> mCallback;
	public static final String START_FROM_NOTIFICATION = "from_notification";
	/**
	 * Created once and kept so that abandoning focus passes the same listener instance that
	 * requested it.
	 */
	private AudioManager.OnAudioFocusChangeListener audioFocusListener;
	
	public AudioService(){}
	
	@Override
	public void onCreate() {
		super.onCreate();
		try {
			// If getMediaCore throws, mMediaCore stays null and the receiver below ignores every
			// broadcast.
			mMediaCore = MediaUtil.getMediaCore();
			if (mMediaCore != null) {
				mPlayerEngine = mMediaCore.getPlayerEngine();
			}
			Logger.info(TAG + "onCreate mPlayerEngine : " + mPlayerEngine.toString() + " mMediaCore : " + mMediaCore.toString());
		} catch (LibMediaException e) {
			e.printStackTrace();
		}

		// No item is selected until load or playIndex sets the indices.
		mCurrentIndex = -1;
		mPrevIndex = -1;
		mNextIndex = -1;
		mCallback = new HashMap<AudioPlayerCallback, Integer>();
		// A partial wake lock keeps the CPU running while the screen is off during playback.
		mWakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
				TAG);
		
		IntentFilter filter = new IntentFilter();
		// The highest priority places this receiver first among receivers of ordered broadcasts.
		filter.setPriority(Integer.MAX_VALUE);
		filter.addAction(ACTION_REMOTE_BACKWARD);
		filter.addAction(ACTION_REMOTE_PLAYPAUSE);
		filter.addAction(ACTION_REMOTE_PLAY);
		filter.addAction(ACTION_REMOTE_PAUSE);
		filter.addAction(ACTION_REMOTE_STOP);
		filter.addAction(ACTION_REMOTE_DESTORY);
		filter.addAction(ACTION_REMOTE_FORWARD);
		filter.addAction(Intent.ACTION_HEADSET_PLUG);
		filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY); // 耳机拔出检测
		filter.addAction(ACTION_SLEEP_INTENT);
		// This registration is undone in onDestroy; the two calls must stay paired.
		registerReceiver(serviceReceiver, filter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.info(TAG + "onDestory");
		// stop resets the list, stops the engine, destroys the media core, ends the progress loop
		// and gives up audio focus, all before the receiver is unregistered.
		stop();
		if (mWakeLock != null && mWakeLock.isHeld()){
			mWakeLock.release();}
		unregisterReceiver(serviceReceiver);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Every client that binds gets the same stub, and each call is forwarded to this service.
		return mInterface;
	}
	
	public static final String ACTION_REMOTE_PLAYPAUSE = "com.ixsavel.radio.remote.PlayPause";
	public static final String ACTION_REMOTE_PLAY = "com.ixsavel.radio.remote.Play";
	public static final String ACTION_REMOTE_PAUSE = "com.ixsavel.radio.remote.Pause";
	public static final String ACTION_REMOTE_STOP = "com.ixsavel.radio.remote.Stop";
	public static final String ACTION_REMOTE_FORWARD = "com.ixsavel.radio.remote.Forward";
	public static final String ACTION_REMOTE_BACKWARD = "com.ixsavel.radio.remote.Backward";
	public static final String ACTION_REMOTE_DESTORY = "com.ixsavel.radio.destory";
	public static final String ACTION_SLEEP_INTENT = "com.ixsavel.radio.SleepIntent";

	private final BroadcastReceiver serviceReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Only the headset-plug branch reads "state"; for other actions it is 0.
			int state = intent.getIntExtra("state", 0);
			Logger.info(TAG + "serviceReceiver " + action + "    state[" + state + "]");
			// Nothing is acted on until the media core is loaded.
			if (mMediaCore == null) {
				Logger.warn(TAG + "serviceReceiver Intent received, but VLC is not loaded, skipping.");
				return;
			}
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// While the phone is ringing or in a call, every action is ignored.
			if (null != tm && TelephonyManager.CALL_STATE_IDLE != tm.getCallState()) {// 如果有通话
			} else {
				if (action.equalsIgnoreCase(ACTION_REMOTE_PLAYPAUSE)) {
					Logger.info(TAG + "serviceReceiver/onReceive/ACTION_REMOTE_PLAYPAUSE");
					// The toggle follows the engine state and also saves it to AppPrefs, which the
					// headset-plug and focus-gain paths read before resuming.
					if (mPlayerEngine.isPlaying()) {
						if (hasCurrentMedia()) {
							pause();
							AppPrefs.setCurPlayState(false);
						}
					} else if (!mPlayerEngine.isPlaying()) {
						if (hasCurrentMedia()) {
							play();
							AppPrefs.setCurPlayState(true);
						}
					}

				} else if (action.equalsIgnoreCase(ACTION_REMOTE_PLAY)) {
					Logger.info(TAG + "serviceReceiver/onReceive/ACTION_REMOTE_PLAY");

					if (!mPlayerEngine.isPlaying()) {// 如果不播发
						if (hasCurrentMedia()) {
							play();
						}
					}

				} else if (action.equalsIgnoreCase(ACTION_REMOTE_PAUSE)) {
					Logger.info(TAG + "serviceReceiver/onReceive/ACTION_REMOTE_PAUSE");
					if (mPlayerEngine.isPlaying()) {// 正在播放
						if (hasCurrentMedia()) {
							pause();
						}
					}

				} else if (action.equalsIgnoreCase(ACTION_REMOTE_BACKWARD)) {
					Logger.info(TAG + "serviceReceiver/onReceive/ACTION_REMOTE_BACKWARD");
					previous();
				} else if (action.equalsIgnoreCase(ACTION_REMOTE_STOP)) {
					Logger.info(TAG + "serviceReceiver/onReceive/ACTION_REMOTE_STOP");
					stop();
				} else if (action.equalsIgnoreCase(ACTION_REMOTE_FORWARD)) {
					Logger.info(TAG + "serviceReceiver/onReceive/ACTION_REMOTE_FORWARD");
					next();

				} else if (action.equalsIgnoreCase(ACTION_REMOTE_DESTORY)) {
					// Stops playback first, then notifies the application through onReady.
					Logger.info(TAG + "serviceReceiver/onReceive/ACTION_REMOTE_DESTORY");
					stop();
					((TvApplication) context.getApplicationContext()).onReady();
				}

				// This is a separate if chain, so these checks also run after the remote-command
				// chain for the same action.
				if (action.equalsIgnoreCase(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
					Logger.info(TAG + "serviceReceiver/onReceive/ACTION_AUDIO_BECOMING_NOISY");
					if (mPlayerEngine.isPlaying()) {// 正在播放
						if (hasCurrentMedia()) {
							pause();
						}
					}
				} else if (action.equalsIgnoreCase(Intent.ACTION_HEADSET_PLUG)) {
					// A non-zero state means a headset was plugged in; playback resumes only if
					// the saved state says it was playing.
					if (0 != state) {
						Logger.info(TAG + "serviceReceiver/onReceive/ACTION_HEADSET_PLUG");
						if (!mPlayerEngine.isPlaying()) {
							if (hasCurrentMedia()) {
								if(AppPrefs.isCurPlayState()) {
									play(); 
								}
							}
						}
					}
				}

				// The sleep action pauses without checking whether the engine is playing.
				if (action.equalsIgnoreCase(ACTION_SLEEP_INTENT)) {
					Logger.info(TAG + "serviceReceiver/onReceive/ACTION_SLEEP_INTENT");
					pause();
				}
			}
		}
	};

	/**
	 * Receives the progress, replay and delayed-error messages, with this service passed as owner.
	 */
	final Handler mHandler = new AudioServiceHandler(this);
	private final AudioServiceStub mInterface = new AudioServiceStub() {
		@Override
		public void play() {
			System.out.println("AudioService.play >>> mInterface");
			AudioService.this.play();
		}

		@Override
		public void pause() {
			AudioService.this.pause();
		}

		@Override
		public void stop() {
			AudioService.this.stop();
		}

		@Override
		public void next() {
			AudioService.this.next();
		}

		@Override
		public void previous() {
			AudioService.this.previous();
		}

		@Override
		public void seekTo(long position) {
			AudioService.this.seekTo(position);
		}

		@Override
		public void setIsPlay(boolean isPlay) {
			// 改变真是播放状态 避免前态
			isAutoPlay = isPlay;
			AppPrefs.setCurPlayState(isAutoPlay);
		}

		@Override
		public void setSort(boolean isSort) {
			AudioService.this.isSort = isSort;
			// The direction flip keeps the indices as they are and only notifies the callbacks.
			executePlayState(12288);
		}

		@Override
		public void setSeekTime(long seek) {
			AudioService.this.seekTime = seek;
		}

		@Override
		public void load(List<Media> medias, int position) {
			// Clears the engine, retry budget, list, position and indices before any new list is
			// applied.
			resetplayer();
			maxRetry = 0;
			livePosition = -1;
			mMediaCore.resetMediaList();
			currentPlayPosition = -1;
			isPlaySuccess = false;
			mCurrentIndex = -1;
			mNextIndex = -1;
			mPrevIndex = -1;
			if (medias != null && medias.size() != 0) {
				mMediaCore.setMediaList(new MediaList(medias));
				Logger.info(TAG + "load size: " + medias.size() + " play position : " + position);
				// A position out of range falls back to index 0 inside playIndex.
				playIndex(position);
			} else {
				Logger.info(TAG + " load >>> play list is null or size == 0");
				PlayInfoStore.saveCurPlayInfo("", "", "");
				// An empty or null list blanks the saved play info, reports state 12300 and shows
				// the tip toast.
				executePlayState(12300);
				showTipToast();
			}
		}

		@Override
		public void playIndex(int index) {
			if (mMediaCore == null || mMediaCore.getMediaList() == null || mMediaCore.getMediaList().size() == 0) {
				Logger.warn(TAG + "Warning: empty media list, nothing to play !");
				return;
			}
			// Example: with 5 items, index 7 or -1 selects item 0.
			if (index >= 0 && index < mMediaCore.getMediaList().size()) {
				mCurrentIndex = index;
			} else {
				/* Index out of bounds! Even if mCurrentIndex == 0, we fall back on 0. */
				Logger.warn(TAG + "Warning: index " + index + " out of bounds");
				mCurrentIndex = 0;
			}
			// Neighbours are set before saving and restarting, so the saved info and the player
			// both use the new index.
			determinePrevAndNextIndices();
			saveCurrentMedia();
			restartPlayer();
		}

		@Override
		public void remove(int position) {
			if (mMediaCore != null && mMediaCore.getMediaList() != null) {
				// The size is read after removal, so it is the new size.
				mMediaCore.getMediaList().remove(position);
				int size = mMediaCore.getMediaList().size();
				// Removing the playing item plays whatever slid into its slot, or the new last item
				// when it was the last one.
				if (mCurrentIndex == position) {
					// Example: with 4 items and item 3 playing, removing 3 leaves size 3; position
					// 3 is not below 3, so index 2 plays.
					if (position < size) {
						playIndex(mCurrentIndex);
					} else {
						playIndex(size - 1);
					}
				} else if (position == mCurrentIndex + 1 && position == size) { // the removed track was the last one, right after the current track
					mNextIndex = -1;
				} else if (position < mCurrentIndex) {
					// Example: with item 3 playing, removing item 1 shifts the current item to
					// index 2, and its neighbours are recomputed.
					mCurrentIndex--;
					determinePrevAndNextIndices();
				}
				executePlayState(12288);
				Logger.warn(TAG + "Warning: mCurrentIndex: " + mCurrentIndex + " mNextIndex: " + mNextIndex
						+ " mPrevIndex: " + mPrevIndex);
			}
		}

		@Override
		public void removeLocation(String location) {
		}

		@Override
		public List<String> getMediaLocations() {
			return AudioService.this.getMediaLocations();
		}

		@Override
		public String getCurrentMediaUrl() {
			return AudioService.this.getCurrentMediaUrl();
		}

		@Override
		public int getCurrentMediaIndex() {

			return AudioService.this.getCurrentMediaIndex();
		}

		@Override
		public boolean isPlaying() {

			return AudioService.this.isPlaying();
		}

		@Override
		public boolean hasMedia() {

			return AudioService.this.hasCurrentMedia();
		}

		@Override
		public boolean hasNext() {

			return AudioService.this.hasNext();
		}

		@Override
		public boolean hasPrevious() {

			return AudioService.this.hasPrevious();
		}

		@Override
		public String getTitle() {

			return AudioService.this.getTitle();
		}

		@Override
		public String getTitlePrev() {

			return AudioService.this.getTitlePrev();
		}

		@Override
		public String getTitleNext() {

			return AudioService.this.getTitleNext();
		}

		@Override
		public int getCurrentPosition() {

			return AudioService.this.getCurrentPosition();
		}

		@Override
		public int getDuration() {

			return AudioService.this.getDuration();
		}

		@Override
		public void addAudioCallback(AudioPlayerCallback callback) {
			// Example: adding a callback twice stores 2; one removal leaves 1, and the second
			// removes the entry.
			Integer count = mCallback.get(callback);
			if (count == null)
				count = Integer.valueOf(0);
			mCallback.put(callback, count + 1);
		}

		@Override
		public void removeAudioCallback(AudioPlayerCallback callback) {
			Integer count = mCallback.get(callback);
			if (count == null)
				count = Integer.valueOf(0);
			// Removing a callback that was never added reaches the remove branch, which leaves the
			// map unchanged.
			if (count > 1)
				mCallback.put(callback, count - 1);
			else
				mCallback.remove(callback);
		}

		@Override
		public void reset() {
			AudioService.this.reset();
		}

		@Override
		public String getPictureUrl() {

			return AudioService.this.getPictureUrl();
		}

		@Override
		public String getSubTitle() {

			return AudioService.this.getSubTitle();
		}

		@Override
		public int getMediaType() {

			return AudioService.this.getMediaType();
		}

		@Override
		public int getNextMediaType() {

			return AudioService.this.getNextMediaType();
		}

		@Override
		public void exitApp() {

			AudioService.this.exitApp();
		}

		@Override
		public int getAlbumId() {
			// Returns -1 when no item is selected.
			return mCurrentIndex != -1 ? mMediaCore.getMediaList().getMedia(mCurrentIndex).getAlbumId() : -1;
		}

		@Override
		public int getVodId() {
			return mCurrentIndex != -1 ? mMediaCore.getMediaList().getMedia(mCurrentIndex).getVodId() : -1;
		}

		@Override
		public String getFrequency() {
			return AudioService.this.getFrequency();
		}
	};
	
	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.FROYO)
	private void changeAudioFocus(boolean acquire) {
		if (LibVersionUtil.isFroyoOrLater()) {
			if (audioFocusListener == null)
				audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {

					public void onAudioFocusChange(int focusChange) {
						switch (focusChange) {
						// Ducking only logs, both losses pause only when playing, and gain resumes
						// only when the saved state says playing; pause leaves that saved state
						// alone, so a paused item resumes on gain.
						case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
							Logger.info(TAG + "AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
							break;
						case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
							Logger.info(TAG + "AudioManager.AUDIOFOCUS_LOSS_TRANSIENT");
							if (isPlaying()) {
								pause();
							}
							break;
						case AudioManager.AUDIOFOCUS_LOSS:
							Logger.info(TAG + "AudioManager.AUDIOFOCUS_LOSS");
							if (isPlaying()) {
								pause();
							}
							break;
						case AudioManager.AUDIOFOCUS_GAIN:
							Logger.info(TAG + "AUDIOFOCUS_GAIN");
							if (!isPlaying() && AppPrefs.isCurPlayState()) {
								play();
							}
							break;
						}
					}
				};
			AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			if (acquire) {
				am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
			} else {
				am.abandonAudioFocus(audioFocusListener);
			}
		}
	}

	@Override
	public void onBufferingUpdate(PlayerEngine mp, int percent) {
		executeBufferingUpdate(percent);
		bufferValue = (getDuration() * percent) / 100;
		Logger.info(TAG + "Buffer=" + bufferValue + " percent : " + percent + " getDuration():" + getDuration());

	}

	@Override
	public void onCompletion(PlayerEngine mp) {
		Logger.info(TAG + "onCompletion");

		// Playback of this item has ended, so the CPU lock is no longer needed until the next
		// prepare or next.
		if (mWakeLock != null && mWakeLock.isHeld()){
			mWakeLock.release();}

		seekTime = 0;
		// Clears the cached reload flag and seek-bar values so the finished item's progress is not
		// shown again.
		PlayerDataCacheManager.getInstance().setIsReload(false);
		PlayerDataCacheManager.getInstance().resetSeekBarValues();
		// On the last item the stopped state is saved, the item is recorded and the engine is
		// reset, all before the completion callbacks run.
		if(!hasNext()){
			AppPrefs.setCurPlayState(false);
			addToDb();
			resetplayer();
		}
		executeCompletion();
		// Otherwise the finished item is recorded before next() moves the index, so the record
		// refers to it.
		if (hasNext()) {
			addToDb();
			next();
		}
	}

	@Override
	public boolean onError(PlayerEngine mp, int what, int extra) {
		String message = "";
		// For code 100 only the log message is built; codes 200, 300 and 400 pause, report and may
		// retry.
		switch (what) {
		case 100:
			message = "net err, no proc";
			if (extra == 101) {
				message += " connect err";
			} else if (extra == 102) {
				message += " http err";
			} else if (extra == 103) {
				message += " download err";
			} else if (extra == 104) {
				message += " other err";
			}
			break;
		case 200:
		case 300:
		case 400:
			pause();
			message = "file err;io err, file is absent;mem err;other err";
			// With no network, state 12291 is reported and the budget is zeroed, so no retry
			// follows.
			if (!NetworkUtils.isNetworkConnected(TvApplication.getContext())) {
				executePlayState(12291);
				if (isAutoPlay) {
					maxRetry = 0;
					showToast();
				}
			}else if(maxRetry==0){
				executePlayState(12298);
				if(isAutoPlay) {
					showToast();
				}
			}
		    isError = true;
			// A non-live item resumes from the last polled position when retried; live items
			// restart from 0.
			if (AppPrefs.getPlayType() != EnumPlayType.PLAYTYPE_LIVE) {
				seekTime = currentPlayPosition;
			} else {
				seekTime = 0;
			}
			// Retries happen only while maxRetry is positive. Each error spends one and posts
			// RE_PLAY after 500 ms. maxRetry becomes 3 once progress reports a valid position, and
			// user actions set it back to 0, which stops further retries. RE_PLAY goes as a message
			// of its own: a posted Runnable carries what 0, which the progress loop's
			// removeMessages(SHOW_PROGRESS) would drop.
			if (maxRetry > 0) {
				maxRetry--;
				mHandler.sendEmptyMessageDelayed(RE_PLAY, 500);
			}
			break;
		}
		Logger.info(TAG + "onError code : " + what + " message : " + message + " seekTime:" + seekTime + " maxRetry: " + maxRetry);
		if (mWakeLock != null && mWakeLock.isHeld())
			mWakeLock.release();
		return true;
	}

	@Override
	public boolean onInfo(PlayerEngine mp, int what, int extra) {
		// Handles only buffering start and end, using MediaPlayer's constants: each sets the cache
		// refresh flag and reports 12289 or 12290.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			Logger.info(TAG + "onInfo->" + what);
			switch (what) {
			case MediaPlayer.MEDIA_INFO_BUFFERING_START:
				Logger.info(TAG + "onInfo->PlayerEngine.MEDIA_INFO_BUFFERING_START");
				PlayerDataCacheManager.getInstance().setIsRefershed(true);
				executePlayState(12289);
				break;
			case MediaPlayer.MEDIA_INFO_BUFFERING_END:
				Logger.info(TAG + "onInfo->PlayerEngine.MEDIA_INFO_BUFFERING_END");
				PlayerDataCacheManager.getInstance().setIsRefershed(false);
				executePlayState(12290);
				break;
			default:
				break;
			}
		}
		return false;
	}

	@Override
	public void onPrepared(PlayerEngine mp) {
		Logger.info(TAG + "onPrepared");
		if (mWakeLock != null && !mWakeLock.isHeld())
			mWakeLock.acquire();
		executePrepared();
		changeAudioFocus(true);

		if (isAutoPlay) {
			mp.start();
		}
		executeUpdateProgress();
		// The seek runs after start and is cleared, so it applies to this prepare only.
		if (seekTime > 0) {
			seekTo(seekTime);
			seekTime = 0;
		}
	}

	@Override
	public void onSeekComplete(PlayerEngine mp) {

	}
	
	final Media getCurrentMedia() {
		// Null when no index is selected or no list is loaded.
		return mCurrentIndex != -1 && mMediaCore.getMediaList() != null ?  mMediaCore.getMediaList().getMedia(mCurrentIndex) : null;
	}
	
	final boolean hasCurrentMedia() {
		System.out.println("AudioService.hasCurrentMedia >>> "+mCurrentIndex+" : "+mMediaCore.getMediaList().size());
		// True only for an index inside the current list; -1 and stale indices give false.
		return mCurrentIndex >= 0 && mCurrentIndex < mMediaCore.getMediaList().size();
	}
	
	/**
	 * Example: with 5 items, current 4 gives prev 3 and next -1; current 0 gives prev -1 and next
	 * 1; a single item gives -1 for both.
	 */
	final void determinePrevAndNextIndices() {
		mNextIndex = -1;
		mPrevIndex = -1;
		int size = mMediaCore.getMediaList().size();
		if (mCurrentIndex > 0) {
			mPrevIndex = mCurrentIndex - 1;
		}
		// The pre-decrement compares against the last valid index, size - 1.
		if (mCurrentIndex < --size) {
			mNextIndex = mCurrentIndex + 1;
		} else {
			mNextIndex = -1;
		}
	}
	
	final void restartPlayer(){
		Logger.info(TAG + "AudioService.restartPlayer");
		// Does nothing without a valid current item; resetplayer clears the created flag so that
		// startPlay can prepare again.
		if (hasCurrentMedia()) {
			resetplayer();
			executePlayState(12288);
			startPlay();
		}
	}
	
	private void startPlay(){
		Logger.info(TAG + "AudioService.startPlay");
		playProcUrl(mMediaCore.getMediaList().getMedia(mCurrentIndex).getPlayUrl());
		// Starts the progress loop; it keeps running only while callbacks are registered.
		mHandler.sendEmptyMessage(SHOW_PROGRESS);
	}
	
	private void playProcUrl(String url){
		Logger.info(TAG + "AudioService.playProcUrl >> m_bIsPlayerCreate :" + m_bIsPlayerCreate);
		if (!m_bIsPlayerCreate) {
			// Callbacks are told preparation started even when the URL turns out empty.
			executeStartPrepar();
			if (StringUtils.isEmptyUrl(url)) {
				// An empty URL reports 12301 and a toast, and leaves the created flag false.
				executePlayState(12301);
				showToast();
			} else {
				mPlayerEngine.setDataSource(url);
				mPlayerEngine.setOnErrorListener(this);
				mPlayerEngine.setOnPreparedListener(this);
				mPlayerEngine.setOnCompletionListener(this);
				mPlayerEngine.setOnBufferingUpdateListener(this);
				mPlayerEngine.setOnSeekCompleteListener(this);
				mPlayerEngine.setOnInfoListener(this);
				mPlayerEngine.setDownBufLen(1024*1024);
				mPlayerEngine.prepareAsync();
				// The flag is set only after prepareAsync is issued.
				m_bIsPlayerCreate = true;
			}
		}
	}
	
	final void resetplayer() {
		if (mPlayerEngine != null) {
			mPlayerEngine.reset();
		}
		m_bIsPlayerCreate = false;
		// Buffer length is cleared together with the engine so the old item's value does not carry
		// over.
		bufferValue = 0;
	}
	
	/**
	 * Non-live items store their index in the cache; every item saves its URL, its title with the
	 * frequency appended when missing, and its subtitle.
	 */
	final synchronized void saveCurrentMedia() {
		if (mCurrentIndex != -1) {
			if(getCurrentMedia().getRecordType() != EnumPlayType.PLAYTYPE_LIVE.getValue()){
				PlayerDataCacheManager.getInstance().setPlayIndex(mCurrentIndex);
			}
			// 保存当前播放信息
			PlayInfoStore.saveCurPlayInfo(getCurrentMedia().getPlayUrl(), 
					StringUtils.appendIfMissing(getTitle(), getFrequency()), getSubTitle());
		}
	}
	
	final void exitApp() {
		// The service's own receiver handles this broadcast, so exiting goes through the DESTORY
		// branch.
		sendBroadcast(new Intent(ACTION_REMOTE_DESTORY));
	}
	
	final void pause() {
		Logger.info(TAG + "pause");
		mPlayerEngine.pause();
		// The position is recorded on every pause, then the callbacks are notified.
		addToDb();
		executePlayState(12288);
	}
	
	private void addToDb() {
		// The item and its position are taken at call time, before next() or previous() move the
		// index; the record is written on its own thread, and only after playback has progressed
		// at least once (isPlaySuccess).
		if (hasCurrentMedia() && isPlaySuccess ) {
			final Media media = getCurrentMedia();
			// within 2 seconds of the end, record the position as 0
			final int position = currentPlayPosition + 2000 >= currentPlayDuration ? 0 : currentPlayPosition;
			Logger.info(TAG + " add to db play times: " + currentPlayPosition + " duration : " + currentPlayDuration);
			// Cleared so that another record before fresh progress stores 0.
			currentPlayPosition = 0;
			new Thread(new VlcRunnable() {
				@Override
				public void run(Object o) {
					AddPlayRecordUtils.addToDb(media, position);
				}
			}).start();
		}

	}
	
	final void stop() {
		Logger.info(TAG + "stop");
		if (mMediaCore != null) {
			// reset runs first so the indices and list are cleared before the engine stops and the
			// core is destroyed.
			reset();
			if (mPlayerEngine != null) {
				mPlayerEngine.stop();
			}
			mMediaCore.destroy();
			mHandler.removeMessages(SHOW_PROGRESS);
			changeAudioFocus(false);
		}
		if (mWakeLock != null && mWakeLock.isHeld())
			mWakeLock.release();
	}
	
	final void play() {
		Logger.info(TAG + "play");
		isAutoPlay = true;
		// getCurrentMediaUrl returns "" with no current item, so this path also covers an empty
		// selection and ends in the delayed error state.
		if(StringUtils.isEmptyUrl(getCurrentMediaUrl())) {
			mHandler.obtainMessage(SHOW_DELAYED).sendToTarget();
		} else {
			// A user-started play cancels any remaining retries.
			maxRetry = 0;
			AppPrefs.setCurPlayState(true);
			if(hasCurrentMedia()) {
				Logger.info(TAG + "mPlayerEngine.hasDataSource "+mPlayerEngine.hasDataSource());
				// The player is rebuilt when it has no data source or after an error; otherwise
				// the paused engine simply resumes.
				if(!mPlayerEngine.hasDataSource() && mCurrentIndex != -1) {
					restartPlayer();
				}else if(isError) {
					isError = false;
					restartPlayer();
				} else {
					mPlayerEngine.start();
				}
				executePlayState(12288);
			}
		}
	}
	
	final void previous() {
		maxRetry = 0;
	    // With isSort false, previous moves to the higher index.
	    if (isSort) {
			if (mPrevIndex == -1) {
				return;
			} else {
				mCurrentIndex = mPrevIndex;
			}
		} else {
			if (mNextIndex == -1) {
				return;
			} else {
				mCurrentIndex = mNextIndex;
			}
		}
		Logger.info(TAG + "previous "+mCurrentIndex);
		// Cleared so the new item starts from the beginning, not from a position kept by an error.
		seekTime = 0;
		determinePrevAndNextIndices();
		// The player restarts before the new item's info is saved.
		restartPlayer();
		saveCurrentMedia();
	}
	
	final void next() {
		Logger.info(TAG + "next");
		maxRetry = 0;
		if (isSort) {
			if (mNextIndex == -1) {
				return;
			} else {
				mCurrentIndex = mNextIndex;
			}
		} else {
			if (mPrevIndex == -1) {
				return;
			} else {
				mCurrentIndex = mPrevIndex;
			}
		}
		// The wake lock is held before the restart so preparation continues with the screen off.
		if (mWakeLock != null && !mWakeLock.isHeld())
			mWakeLock.acquire();
		seekTime = 0;
		determinePrevAndNextIndices();
		restartPlayer();
		saveCurrentMedia();
	}
	
	final void reset() {
		Logger.info(TAG + "reset");
		// Clears the engine and list but does not call stop on the engine; stop does that.
		resetplayer();
		if (mMediaCore != null) {
			mMediaCore.resetMediaList();
		}
		mCurrentIndex = -1;
		mPrevIndex = -1;
		mNextIndex = -1;
		currentPlayPosition = 0;
		isAutoPlay = true;
		livePosition = -1;
	}
	
	final List<String> getMediaLocations() {
		// Null when no core or list is loaded.
		return mMediaCore != null && mMediaCore.getMediaList() != null ?  mMediaCore.getMediaList().getAllUrl() : null;
	}
	
	final int getCurrentMediaIndex() {
		return mCurrentIndex;
	}
	
	final String getCurrentMediaUrl() {
		Media item = getCurrentMedia();
		// Returns "" rather than null when nothing is selected; play relies on this.
		return item != null ? item.getPlayUrl() : "";
	}
	
	final void seekTo(long time) {
		if (mPlayerEngine != null) {
			mPlayerEngine.seekTo((int) time);
		}
	}
	
	final boolean isPlaying() {
		return mPlayerEngine != null ? mPlayerEngine.isPlaying() : false;
	}
	
	final int getDuration() {
		return mPlayerEngine != null ? mPlayerEngine.getDuration() : 0;
	}
	
	final int getCurrentPosition() {
		return mPlayerEngine != null ? mPlayerEngine.getCurrentPosition() : 0;
	}
	
	/**
	 * The result follows isSort, matching the index previous() would move to.
	 */
	final boolean hasPrevious() {
		if (isSort) {
			return !(mPrevIndex == -1);
		} else {
			return !(mNextIndex == -1);
		}
	}
	
	/**
	 * The result follows isSort, matching the index next() would move to; onCompletion uses it to
	 * choose between advancing and resetting.
	 */
	final boolean hasNext() {
		if (isSort) {
			return !(mNextIndex == -1);
		} else {
			return !(mPrevIndex == -1);
		}
	}
	
	final String getTitle() {
		// The title is the album name; null when nothing is selected.
		return mCurrentIndex == -1 ? null : mMediaCore.getMediaList().getMedia(mCurrentIndex).getAlbumName();
	}
	
	final String getTitleNext() {
		// Returns the album name of the item next() would play, or null at the end.
		if (isSort) {
			if (mNextIndex == -1) {
				return null;
			} else {
				return mMediaCore.getMediaList().getMedia(mNextIndex).getAlbumName();
			}
		} else {
			if (mPrevIndex == -1) {
				return null;
			} else {
				return mMediaCore.getMediaList().getMedia(mPrevIndex).getAlbumName();
			}
		}
	}
	
	final String getTitlePrev() {
		// Returns the album name of the item previous() would play, or null at the start.
		if (isSort) {
			if (mPrevIndex == -1) {
				return null;
			} else {
				return mMediaCore.getMediaList().getMedia(mPrevIndex).getAlbumName();
			}
		} else {
			if (mNextIndex == -1) {
				return null;
			} else {
				return mMediaCore.getMediaList().getMedia(mNextIndex).getAlbumName();
			}
		}
	}
	
	final String getPictureUrl() {
		return mCurrentIndex == -1 ? null : mMediaCore.getMediaList().getMedia(mCurrentIndex).getPictureUrl();
	}
	
	final String getSubTitle() {
		// The subtitle is the media name; null when nothing is selected.
		return mCurrentIndex == -1 ? null : mMediaCore.getMediaList().getMedia(mCurrentIndex).getName();
	}
	
	final int getMediaType() {
		// Returns 0 when nothing is selected.
		int type = 0;
		if (mCurrentIndex != -1) {
			Logger.info(TAG + "getMediaType >> mCurrentIndex : " + mCurrentIndex);
			type = mMediaCore.getMediaList().getMedia(mCurrentIndex).getMediaType();
		}
		return type;
	}
	
	final int getNextMediaType() {
		// Follows isSort and returns 0 when there is no next item.
		int type = 0;
		if (isSort) {
			if (mNextIndex != -1) {
				Logger.info(TAG + "getNextMediaType >> mNextIndex : " + mNextIndex);
				type = mMediaCore.getMediaList().getMedia(mNextIndex).getMediaType();
			}
		} else {
			if (mPrevIndex != -1) {
				Logger.info(TAG + "getNextMediaType >> mPrevIndex : " + mPrevIndex);
				type = mMediaCore.getMediaList().getMedia(mPrevIndex).getMediaType();
			}
		}
		return type;
	}


	public String getFrequency() {
		// Returns "" with no selection, so saveCurrentMedia appends nothing.
		return mCurrentIndex == -1 ? "" : mMediaCore.getMediaList().getMedia(mCurrentIndex).getFmFrequency();
	}
	
	private void showToast(){
		Logger.info(TAG + " showToast >>>>>>>>>>> isAutoPlay : " + isAutoPlay);
		if (isAutoPlay) {
			// Posted through mHandler so the toast is made on the handler's thread, not the
			// caller's.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					Logger.info(TAG + " showToast");
					Toast.makeText(TvApplication.getContext(), TvApplication.getAppResources().getString(R.string.text_player_toast_connect_fail), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	
	/**
	 * Shown when load receives an empty list, and only while isAutoPlay is set.
	 */
	final void showTipToast(){
		Logger.info(TAG + " showTipToast >>>>>>>>>>>>> isAutoPlay: " + isAutoPlay);
		if (isAutoPlay) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					Logger.info(TAG + " showTipToast");
					Toast.makeText(TvApplication.getContext(), TvApplication.getAppResources().getString(R.string.text_play_tip), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	
	final void executeUpdateProgress() {
		if (mCallback != null) {
			// For each callback the position is read again; a negative position returns at once,
			// clearing the state flag and skipping the remaining callbacks.
			Iterator<AudioPlayerCallback> iter = mCallback.keySet().iterator();
			while (iter.hasNext()) {
				AudioPlayerCallback cb = iter.next();
				try {
					int position = getCurrentPosition();
					// Only demand media store position and duration, both in the fields used by
					// addToDb and in the seek-bar cache.
					if(position>=0 && getCurrentMedia() != null && getCurrentMedia().getMediaType() == Media.MediaType.MEDIATYPEDEMAND.getCode()){
						currentPlayPosition = position;
						PlayerDataCacheManager.getInstance().setSeekBarPlayPosition(currentPlayPosition);
						PlayerDataCacheManager.getInstance().setSeekBarMaxLength(getDuration());
						currentPlayDuration = getDuration();
						Logger.info(TAG + "%d----------------------%d",currentPlayPosition,getDuration());	
					}
					if (position < 0) {
						isChanglePlayStatus = false;
						return;
					}
					isPlaySuccess = true;
					// Every valid reading refills the retry budget to 3, so onError can retry up
					// to three times after playback has worked.
					maxRetry = 3;	// 播放正常，重新允许重试
					if(!isChanglePlayStatus) {
						isChanglePlayStatus = true;
						executePlayState(12288);
					}
					cb.updateUI();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Tells each callback that the engine is prepared; onPrepared calls it before starting.
	 */
	private void executePrepared() {
		if (mCallback != null) {
			Iterator<AudioPlayerCallback> iter = mCallback.keySet().iterator();
			while (iter.hasNext()) {
				AudioPlayerCallback cb = iter.next();
				try {
					cb.prepared();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Called from playProcUrl before the URL is checked or set.
	 */
	private void executeStartPrepar() {
		if (mCallback != null) {
			Iterator<AudioPlayerCallback> iter = mCallback.keySet().iterator();
			while (iter.hasNext()) {
				AudioPlayerCallback cb = iter.next();
				try {
					cb.startPrepare();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Sends the state code to every registered callback; a RemoteException is only printed, so the
	 * loop goes on to the other callbacks.
	 */
	final void executePlayState(int state) {
		if (mCallback != null) {
			for (Iterator<AudioPlayerCallback> keys = mCallback.keySet().iterator(); keys.hasNext();) {
				AudioPlayerCallback cb = keys.next();
				try {
					cb.updateState(state);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Called from onCompletion after the last-item reset and before next().
	 */
	private void executeCompletion() {
		if (mCallback != null) {
			Iterator<AudioPlayerCallback> iter = mCallback.keySet().iterator();
			while (iter.hasNext()) {
				AudioPlayerCallback cb = iter.next();
				try {
					cb.completion();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Passes the engine's buffered percent unchanged to each callback.
	 */
	private void executeBufferingUpdate(int percent) {
		if (mCallback != null) {
			Iterator<AudioPlayerCallback> iter = mCallback.keySet().iterator();
			while (iter.hasNext()) {
				AudioPlayerCallback cb = iter.next();
				try {
					cb.bufferingUpdate(percent);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
