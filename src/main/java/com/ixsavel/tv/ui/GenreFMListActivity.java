/*
 * Shows the FM entries of one genre in a paged grid on a TV screen. initData reads the genre from
 * the launching intent and asks the presenter to load its entries. The presenter answers through
 * deliver or fail: deliver stores the full list and computes the page count, and fail shows a
 * reload overlay. Paging and item selection are driven by what-0 messages to a shared handler.
 * Focus moves between the grid, the play/name bar and the reload button by toggling which of them
 * is focusable.
 */
package com.ixsavel.tv.ui;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixsavel.tv.R;
import com.ixsavel.tv.presenter.BasePresenter;
import com.ixsavel.tv.presenter.GenreFMPresenter;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.entity.GenreEntity;
import com.ixsavel.tv.entity.GenreFMEntity;
import com.ixsavel.tv.ui.adapter.GenreFMListAdapter;
import com.ixsavel.tv.ui.view.CustomTextGridView;
import com.ixsavel.tv.ui.view.CustomTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GenreFMListActivity extends BaseActivity implements ResultListener<List<GenreFMEntity>> {
	
	@BindView(R.id.genre_fm_list_grid_view)
	CustomTextGridView mGVFMList;
	
 	@BindView(R.id.play_and_name_layout)
	RelativeLayout mRLPlayAndName;
	
	@BindView(R.id.current_city_name)
	CustomTextView mTVCityName;
	
	@BindView(R.id.page)
	CustomTextView mTVPage;
	
	@BindView(R.id.sum_page)
	CustomTextView mTVSumPage;
		
	/**
	 * Set in deliver by ceiling division of the list size by pageSize; currentPage counts from 1
	 * up to this value.
	 */
	int pageCount;
	
	int currentPage = 1;
	
	/**
	 * Items per page, used by deliver, getPageItems and navigateToPage.
	 */
	private int pageSize = 10;
	
	private GenreEntity genre;
	
	private BasePresenter presenter;
	
	GenreFMListAdapter adapter;
	
	/**
	 * Full list from the last non-empty deliver, and null before that and after onDestroy;
	 * getPageItems and navigateToPage call size() on it without a null check, so they need a list
	 * to have been delivered.
	 */
	private List<GenreFMEntity> fmList;
	
	/**
	 * Built with this activity and also handed to the grid in initData, so the grid and the
	 * activity post to the same handler.
	 */
	Handler handler = new GenreFMListHandler(this);

	@Override
	protected void onDestroy() {
		// Drops the list before releasing the presenter, so later paging calls see null rather
		// than stale items.
		if(fmList != null){
			fmList.clear();
			fmList = null;
		}
		presenter.release();
		presenter = null;
		super.onDestroy();
	}
	
	private void bindListeners() {
		mRLPlayAndName.setOnClickListener(new GenreFMListPlayClickListener(this));
		mGVFMList.setOnFocusChangeListener(new GenreFMListFocusListener(this));
		mRLPlayAndName.setOnFocusChangeListener(new GenreFMListPlayFocusListener(this));
		mGVFMList.setOnItemSelectedListener(new GenreFMListItemSelectedListener(this));
		mGVFMList.setOnItemClickListener(new GenreFMListItemClickListener(this));
		actionButton.setOnClickListener(new GenreFMListButtonClickListener(this));
	}
	
	private void readGenreFromIntent() {
		Intent intent = getIntent();
		genre = (GenreEntity)intent.getSerializableExtra("GenreEntity");
	}
	
	/**
	 * Returns the slice for a 1-based page, from index pageSize*(page-1) up to the list end. With
	 * 23 items and page 3 it adds indexes 20, 21 and 22 and then breaks at 23; a page past the
	 * last returns an empty list. Page must be at least 1, or the first index is negative.
	 */
	ArrayList<GenreFMEntity> getPageItems(int page){
		ArrayList<GenreFMEntity> list = new ArrayList<GenreFMEntity>();
		for(int i=pageSize*(page-1); i < pageSize*page; i++){
			if(i < fmList.size()){
				list.add(fmList.get(i));
			}else {
				break;
			}
		}
		return list;
	}
	
	/**
	 * Off the last page the requested selection is posted unchanged as arg1. On the last page the
	 * position is checked against how many items that page really holds.
	 */
	void navigateToPage(int position,int selection) {
		if(currentPage == pageCount){
			// Items on the last page: with 23 items and pageCount 3 this is 23 - 2*10 = 3.
			int size = fmList.size()-(pageCount-1)*pageSize;
			selectLastPageItem(position,size);
		}else{
			handler.obtainMessage(0, selection, 0).sendToTarget();
		}
	}

	/**
	 * Maps the odd positions 1, 3, 5, 7 and 9 to indexes 0, 2, 4, 6 and 8 when the last page holds
	 * that many items, and otherwise to index 0. With size 3, position 3 posts 2 and position 5
	 * posts 0. Any other position posts nothing.
	 */
	private void selectLastPageItem(int position,int size) {
		switch (position) {
		case 1:
			if(size >= 1){
				handler.obtainMessage(0, 0, 0).sendToTarget();
			}
			break;
		case 3:
			if(size >= 3){
				handler.obtainMessage(0, 2, 0).sendToTarget();
			}else {
				handler.obtainMessage(0, 0, 0).sendToTarget();
			}
			break;
		case 5:
			if(size >= 5){
				handler.obtainMessage(0, 4, 0).sendToTarget();
			}else {
				handler.obtainMessage(0, 0, 0).sendToTarget();
			}
			break;
		case 7:
			if(size >= 7){
				handler.obtainMessage(0, 6, 0).sendToTarget();
			}else {
				handler.obtainMessage(0, 0, 0).sendToTarget();
			}
			break;
		case 9:
			if(size >= 9){
				handler.obtainMessage(0, 8, 0).sendToTarget();
			}else {
				handler.obtainMessage(0, 0, 0).sendToTarget();
			}
			break;
		}
	}
	
	/**
	 * Focusable and focusable-in-touch-mode are set together for the grid and for the play/name
	 * bar.
	 */
	private void setListFocusable(boolean listFocusable,boolean playFocusable){
		mGVFMList.setFocusable(listFocusable);
		mGVFMList.setFocusableInTouchMode(listFocusable);
		mRLPlayAndName.setFocusable(playFocusable);
		mRLPlayAndName.setFocusableInTouchMode(playFocusable);
	}
	
	/**
	 * deliver and initData enable only the grid, and fail enables only the reload button, so one
	 * area at a time can take focus.
	 */
	private void setFocusableState(boolean listFocusable,boolean playFocusable,boolean buttonFocusable){
		setListFocusable(listFocusable, playFocusable);
		actionButton.setFocusable(buttonFocusable);
		actionButton.setFocusableInTouchMode(buttonFocusable);
	}
	
	@Override
	protected boolean dispatchKey(int keyCode, KeyEvent event) {
		// Back finishes the activity. Up from the grid hands focus rights to the play/name bar,
		// and down from the bar hands them back. Every branch returns false.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
		}else{
			if(mGVFMList.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP){
				setListFocusable(false, true);
				Log.i("info", "GV-->UP");
			}
			if(mRLPlayAndName.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
				setListFocusable(true, false);
				Log.i("info", "PAN-->DOWN");
			}
		}
		return false;
	}

	@Override
	public void deliver(List<GenreFMEntity> t) {
		// An empty list is ignored, which keeps any earlier list, page count and overlay state.
		if(t.size() > 0){
			fmList = t;
			// Ceiling division: 23 items give (23+9)/10 = 3 pages and 20 items give 29/10 = 2.
			pageCount = (fmList.size()+pageSize-1)/pageSize;
			currentPage = 1;
			// Posts what 0 with arg1 0 after currentPage has been reset to 1.
			handler.obtainMessage(0).sendToTarget();
			overlayLayout.setVisibility(View.INVISIBLE);
			setFocusableState(true, false, false);
		}
	}

	@Override
	public void fail(String message) {
		// Only the load-error message shows the reload overlay and moves focus to its button; any
		// other message changes nothing.
		if(getString(R.string.load_content_error).equals(message)){
			overlayLayout.setVisibility(View.VISIBLE);
			setFocusableState(false, false, true);
		}
	}

	@Override
	public void finished() {
		
	}

	@Override
	public void started() {
		
	}

	@Override
	public View createContentView() {
		return LayoutInflater.from(this).inflate(R.layout.activity_genre_f_m_list, null);
	}

	@Override
	protected void initData() {
		presenter = new GenreFMPresenter(this);
		adapter = new GenreFMListAdapter(this);
		mGVFMList.setAdapter(adapter);
		mGVFMList.setHandler(handler);
		readGenreFromIntent();
		// readGenreFromIntent must run first, because genre is null until it does and both this
		// line and the load call dereference it.
		mTVCityName.setText(genre.getName());
		presenter.load(Integer.valueOf(genre.getId()));
		setFocusableState(true, false, false);
	}

	@Override
	protected void initViews() {
		// Fills the shared fields of BaseActivity from the layout; bindListeners must come after,
		// since it attaches a listener to actionButton.
		titleView = findViewById(R.id.title);
		gifView = findViewById(R.id.gv_animation);
		overlayLayout = findViewById(R.id.fl_reload_overlay);
		actionButton = findViewById(R.id.reload);
		marqueeView = findViewById(R.id.message_game_background);
		bindListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics page timing: onPageStart and onResume here are matched by onPageEnd and
		// onPause in onPause under the same page name.
		updatePlayState();
		//友盟统计
		MobclickAgent.onPageStart("GenreFMListActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		//友盟统计
		MobclickAgent.onPageEnd("GenreFMListActivity");
		MobclickAgent.onPause(this);
	}

}
