/*
 * Channel screen that shows the channel list in pages of ten in a grid and moves D-pad focus among
 * the grid, the play/name bar and the retry button. initData creates the presenter and adapter and
 * starts a load. deliver stores the list, computes the page count and posts message 0 to the
 * handler. fail shows the overlay on a network error and moves focus to retry. The static helpers
 * give the handler and listeners access to the private paging methods.
 */
package com.ixsavel.tv.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixsavel.tv.R;
import com.ixsavel.tv.presenter.BasePresenter;
import com.ixsavel.tv.presenter.ChannelPresenter;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.entity.ChannelEntity;
import com.ixsavel.tv.ui.adapter.ChannelAdapter;
import com.ixsavel.tv.ui.view.CustomGridView;
import com.ixsavel.tv.ui.view.CustomTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ChannelActivity extends BaseActivity implements ResultListener<List<ChannelEntity>> {

	/**
	 * All paging math uses this size. focusLastPage's position 9 is the last slot of a full page.
	 */
	private int pageSize = 10;
	private List<ChannelEntity> channels;

	@BindView(R.id.list_channel)
	CustomGridView mGVChannel;
	@BindView(R.id.rl_play_and_name)
	RelativeLayout mRLPlayAndName;

	@BindView(R.id.tv_channel_page)
	CustomTextView mTVPage;
	@BindView(R.id.tv_channel_sum_page)
	CustomTextView mTVSumPage;
	@BindView(R.id.tv_channel_title)
	CustomTextView mTVTitle;

	private BasePresenter presenter;

	ChannelAdapter channelAdapter;
	/**
	 * Zero until deliver runs.
	 */
	int pageCount;
	/**
	 * One-based, and reset to 1 on each delivery.
	 */
	int currentPage = 1;

	static ArrayList<ChannelEntity> pageItemsOf(ChannelActivity activity, int page) {
		return activity.getPageChannels(page);
	}

	static void navigatePageOf(ChannelActivity activity, int position, int focusPosition) {
		activity.turnPage(position, focusPosition);
	}


	@Override
	protected void onDestroy() {
		// presenter is set in initData and released here before super.onDestroy.
		if (channels != null) {
			// Clears the list before dropping it, so the handler cannot reach stale entries
			// through getPageChannels.
			channels.clear();
			channels = null;
		}
		presenter.release();
		presenter = null;
		super.onDestroy();
	}

	/**
	 * Focus is switched by changing focusability, in touch mode as well.
	 */
	private void setListFocus(boolean list, boolean play) {
		mGVChannel.setFocusable(list);
		mGVChannel.setFocusableInTouchMode(list);
		mRLPlayAndName.setFocusable(play);
		mRLPlayAndName.setFocusableInTouchMode(play);
	}

	private void setFocusState(boolean list, boolean play, boolean reload) {
		setListFocus(list, play);
		actionButton.setFocusable(reload);
		actionButton.setFocusableInTouchMode(reload);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// super.onResume refreshes only the title, so the indicator is refreshed here as well.
		updatePlayState();
		//友盟数据统计
		MobclickAgent.onPageStart("ChannelActivity"); //统计页面
		MobclickAgent.onResume(this);

	}

	@SuppressLint("HandlerLeak")
	Handler handler = new ChannelActivityHandler(this);

	@Override
	protected void onPause() {
		super.onPause();
		//友盟数据统计
		MobclickAgent.onPageEnd("ChannelActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public View createContentView() {
		return LayoutInflater.from(this).inflate(R.layout.ac_channel, null);
	}

	@Override
	protected void initData() {
		presenter = new ChannelPresenter(this);
		channelAdapter = new ChannelAdapter(this);
		mGVChannel.setAdapter(channelAdapter);
		mGVChannel.setHandler(handler);
		// Results come back through deliver or fail.
		presenter.load(null);
		setFocusState(true, false, false);
	}

	@Override
	protected void initViews() {

		// BaseActivity's fields are assigned here. actionButton and overlayLayout are later used
		// without null checks, so the layout must contain these ids.
		titleView = findViewById(R.id.tv_title);
		gifView = findViewById(R.id.gifview);
		overlayLayout = findViewById(R.id.fl_layout_overlay);
		actionButton = findViewById(R.id.button_action);
		marqueeView = findViewById(R.id.marquee_view);

		mTVTitle.setText(R.string.title_channel);
		bindListeners();


	}

	private void bindListeners() {
		mRLPlayAndName.setOnClickListener(new ChannelPlayClickListener(this));
		mGVChannel.setOnFocusChangeListener(new ChannelGridFocusListener(this));
		mRLPlayAndName.setOnFocusChangeListener(new ChannelPlayFocusListener(this));
		mGVChannel.setOnItemClickListener(new ChannelItemClickListener(this));
		actionButton.setOnClickListener(new ChannelRetryClickListener(this));

	}
	

	@Override
	public void deliver(List<ChannelEntity> values) {
		// An empty result is ignored, which leaves the previous list and focus unchanged.
		if (values.size() > 0) {
			channels = values;
			// Rounds up. For example, 23 channels give (23 + 9) / 10 = 3 pages.
			pageCount = (channels.size() + pageSize - 1) / pageSize;
			currentPage = 1;
			handler.obtainMessage(0).sendToTarget();
			overlayLayout.setVisibility(View.INVISIBLE);
			setFocusState(true, false, false);
		}
	}

	@Override
	public void finished() {

	}

	@Override
	public void started() {
		
	}

	@Override
	public void fail(String msg) {
		// Only the network-error message shows the overlay; other messages change nothing.
		if (getString(R.string.net_error).equals(msg)) {
			overlayLayout.setVisibility(View.VISIBLE);
			setFocusState(false, false, true);
		}
	}

	private void turnPage(int position, int focusPosition) {
		// On the last page, it passes that page's item count. For example, 23 channels and 3 pages
		// give 23 − 20 = 3 items.
		if (currentPage == pageCount) {
			focusLastPage(position, channels.size() - (pageCount - 1) * pageSize);
		} else {
			handler.obtainMessage(0, focusPosition, 0).sendToTarget();
		}
	}

	/**
	 * 最后一页：根据该页条目数决定焦点位置
	 */
	private void focusLastPage(int position, int itemCount) {
		// Position 4 focuses slot 0 if the last page has any item. Position 9 focuses slot 5 when
		// six or more items exist, and slot 0 otherwise. For example, 3 items at position 9 give
		// slot 0. Other positions post nothing.
		switch (position) {
			case 4:
				if (itemCount >= 1) {
					handler.obtainMessage(0, 0, 0).sendToTarget();
				}
				break;
			case 9:
				if (itemCount >= 6) {
					handler.obtainMessage(0, 5, 0).sendToTarget();
					break;
				}
				handler.obtainMessage(0, 0, 0).sendToTarget();
				break;
			default:
				break;
		}
	}
	
	private ArrayList<ChannelEntity> getPageChannels(int page) {
		ArrayList<ChannelEntity> channel = new ArrayList<ChannelEntity>();
		// Page p covers indices 10(p−1) up to 10p−1, and the loop stops at the list's end. For
		// example, page 3 of 23 gives indices 20–22. A page past the end gives an empty list.
		for (int i = pageSize * (page - 1); i < pageSize * page; i++) {
			if (i < channels.size()) {
				channel.add(channels.get(i));
			} else {
				break;
			}
		}

		return channel;
	}

	@Override
	protected boolean dispatchKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// BACK is consumed here, so BaseActivity's HOME handling and super are skipped.
			finish();
			return true;
		} else if (mGVChannel.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			// Returning false lets the default key handling move focus, now that only the play bar
			// is focusable.
			setListFocus(false, true);
			return false;
		} else if (mRLPlayAndName.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			setListFocus(true, false);
			return false;
		} else {
			return false;
		}
	}

}
