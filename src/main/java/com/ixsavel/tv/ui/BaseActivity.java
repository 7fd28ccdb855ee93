/*
 * Fullscreen base screen that builds its layout through abstract hooks, binds views, and keeps a
 * shared title and animated play indicator in step with the audio service. onCreate runs in a
 * fixed order: content view, view binding, initViews, initData, then it gets the audio controller,
 * binds the service and pushes itself onto the activity stack. The activity is registered as an
 * IAudioPlayer only between onResume and onPause. State callbacks are moved to the main thread,
 * where they refresh the title and indicator and may notify an optional Refreshable. Keys go to
 * the subclass's dispatchKey first.
 */
package com.ixsavel.tv.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixsavel.tv.R;
import com.ixsavel.tv.channel.AppPrefs;
import com.ixsavel.tv.channel.PlayInfoStore;
import com.ixsavel.tv.entity.LiveTimeBlock;
import com.ixsavel.tv.play.AudioServiceController;
import com.ixsavel.tv.play.interfaces.IAudioPlayer;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.play.operator.PlayerDataCacheManager;
import com.ixsavel.tv.ui.view.CustomButton;
import com.ixsavel.tv.ui.view.CustomTextView;
import com.ixsavel.tv.ui.view.GifView;
import com.ixsavel.tv.ui.view.MarqueeView;
import com.ixsavel.tv.util.Logger;
import com.ixsavel.tv.util.StringUtils;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements IAudioPlayer {

	protected CustomButton actionButton;
	protected FrameLayout overlayLayout;
	protected GifView gifView;
	protected MarqueeView marqueeView;
	protected CustomTextView titleView;

	public AudioServiceController audioController;
	
	/**
	 * Optional hook set by subclasses; it is called only when updateState receives state 12291,
	 * and a null value means nobody is notified.
	 */
	private Refreshable stateListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 其他初始化
		setContentView(createContentView());
		// Binding must come before initViews and initData, because subclasses read @BindView
		// fields there.
		ButterKnife.bind(this);
		initViews();
		initData();
		// audioController is still null while initViews and initData run, so subclasses cannot use
		// it in those hooks.
		audioController = AudioServiceController.getInstance();
		audioController.bindAudioService(this);
		// Paired with removeActivity in onDestroy.
		ActivityStack.getInstance().pushActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (audioController != null) {
			// Registration lasts only while resumed, because onPause removes it. A paused activity
			// therefore gets no player callbacks.
			audioController.addAudioPlayer(this);
		}
		// The title is rebuilt on every resume, since playback may have changed while another
		// screen was in front.
		updateTitle();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (audioController != null) {
			audioController.removeAudioPlayer(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A true result from the subclass consumes the key, which skips the HOME handling and
		// super.
		if (dispatchKey(keyCode, event)) {
			return true;
		}
		switch (keyCode) {
			case KeyEvent.KEYCODE_HOME:
				// HOME only pauses active playback; the key still falls through to super.
				if (audioController != null && audioController.isPlaying()) {
					audioController.pause();
				}
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void bufferingUpdate(int percent) {
	}

	@Override
	public void completion() {
	}

	@Override
	public void updateUI() {
	}

	@Override
	public void prepared() {
	}

	@Override
	public void startPrepare() {

	}


	@Override
	public void updateState(final int state) {
		// The service reports from its own threads; the views change on the main thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				updateTitle();
				updatePlayState();
				// The check runs inside the runnable, so the listener is also called on the main
				// thread.
				if (12291 == state) {
					if (stateListener != null) {
						stateListener.refresh();
					}
				}
			}
		});
	}
	
	/**
	 * Starts from the app-name string and keeps it when the play type is NONE. With an empty URL,
	 * it uses entry 1 or 2 of the stored play info. With a URL, it uses the controller's subtitle
	 * for non-live types. For live, it uses the title plus frequency, or, when time blocks exist,
	 * the program name at the cached play index. Example: live, URL set, three blocks, play index
	 * 1 gives block 1's program name.
	 */
	private void updateTitle() {
		Logger.info(" set Name");
		EnumPlayType mPlayType = AppPrefs.getPlayType();
		String title = getResources().getString(R.string.ixsavel);
		if (EnumPlayType.PLAYTYPE_NONE != mPlayType) {
			String url = audioController.getCurrentMediaUrl();
			if (StringUtils.isEmptyUrl(url)) {
				List<String> mPlayInfoList = PlayInfoStore.getCurPlayInfo();
				// The stored play info list must hold at least three entries, because index 2 may
				// be read next.
				title = mPlayInfoList.get(1);
				if (EnumPlayType.PLAYTYPE_LIVE == mPlayType) {
					List<LiveTimeBlock> timeBlock = PlayerDataCacheManager.getInstance().getTimeBlock();
					if (timeBlock != null && timeBlock.size() != 0) {
						title = mPlayInfoList.get(2);
					}
				} else {
					title = mPlayInfoList.get(2);
				}
			} else {
				if (EnumPlayType.PLAYTYPE_LIVE != mPlayType) {
					title = audioController.getSubTitle();
				} else {
					List<LiveTimeBlock> timeBlocks = PlayerDataCacheManager.getInstance().getTimeBlock();
					if (timeBlocks == null || timeBlocks.size() == 0) {
						title = StringUtils.appendIfMissing(audioController.getTitle(), audioController.getFrequency());
					} else {
						int playIndex = PlayerDataCacheManager.getInstance().getPlayIndex();
						title = timeBlocks.get(playIndex).getProgramName();
					}
				}
			}
			Logger.info(" url = " + url + " title :  " + title);
		}
		// If the subclass never assigned titleView, the title is computed but not shown.
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	/**
	 * 改变播放状态
	 */
	protected void updatePlayState() {
		// The animation runs only when a controller exists, is playing and the gif is visible.
		// Otherwise it is paused, so a hidden gif never animates.
		if (gifView != null) {
			if (audioController != null && audioController.isPlaying() && gifView.getVisibility() == View.VISIBLE) {
				gifView.setPaused(false);
			} else {
				gifView.setPaused(true);
			}
		}
	}

	/**
	 * Replaces any earlier listener; only one is held at a time.
	 */
	protected void setStateListener(Refreshable stateListener) {
		this.stateListener = stateListener;
	}

	protected void clearStateListener() {
		this.stateListener = null;
	}

	/**
	 * 创建视图
	 */
	protected abstract View createContentView();

	/**
	 * 初始化控件
	 */
	protected abstract void initViews();

	/**
	 * 初始化数据
	 */
	protected abstract void initData();

	/**
	 * 处理键盘事件
	 */
	protected abstract boolean dispatchKey(int keyCode, KeyEvent event);
}
