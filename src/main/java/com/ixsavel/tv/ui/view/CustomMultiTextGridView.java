/*
 * Paged grid whose edge cells fit rows of five across four rows. Selection changes go to the
 * CommonAdapter. A right press on 4, 9, 14 or 19, or a left press on 0, 5, 10 or 15, either posts
 * a page request to the Handler or, on the last or first page, re-selects that cell. Unlike
 * CustomGridView it keeps no drawing order. setHandler and setPage must be called before such
 * presses.
 */
package com.ixsavel.tv.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixsavel.tv.ui.adapter.CommonAdapter;

public class CustomMultiTextGridView extends GridView {
	private Handler handler;
	/**
	 * Current page and page count, with the first page numbered 1.
	 */
	private int mPage,mSumPage;
	public CustomMultiTextGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CustomMultiTextGridView(Context context) {
		super(context);
		init();
	}
	
	public void setHandler(Handler handler){
		this.handler = handler;
	}
	
	public void setPage(int mPage,int mSumPage){
	this.mPage = mPage;
	this.mSumPage = mSumPage;
	
}

	/**  
	 * 在每行首尾按左右键时翻页
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.i("info","getSelectItemPostion-----Text----->"+getSelectedItemPosition());
		// Only these eight cell and direction pairs trigger paging; all other keys just move
		// within the grid.
		if(getSelectedItemPosition() == 4 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
			sendNext(4);
		}else if(getSelectedItemPosition() == 9 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
			sendNext(9);
		}else if(getSelectedItemPosition() == 14 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
			sendNext(14);
		}else if(getSelectedItemPosition() == 19 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
			sendNext(19);
		}else if(getSelectedItemPosition() == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
			sendPrevious(0);
		}else if(getSelectedItemPosition() == 5 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
			sendPrevious(5);
		}else if(getSelectedItemPosition() == 10 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
			sendPrevious(10);
		}else if(getSelectedItemPosition() == 15 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
			sendPrevious(15);
		}
		// The key is passed on to GridView in every case.
		return super.onKeyDown(keyCode, event);
	}
	
	private void sendNext(int selectID) {
		// Message 2 means next page and message 1 previous; arg1 carries the edge cell index.
		if (mPage != mSumPage) {
			((CommonAdapter) getAdapter()).notifyDataSetInvalidated();
			handler.obtainMessage(2,selectID,0).sendToTarget();
		} else {
			setSelection(selectID);
		}
	}
	
	private void sendPrevious(int selectID) {
		// Page 1 has no previous page, so the selection stays on the cell.
		if (mPage != 1) {
			((CommonAdapter) getAdapter()).notifyDataSetInvalidated();
			handler.obtainMessage(1,selectID,0).sendToTarget();
		} else {
			setSelection(selectID);
		}
	}
	
	private void init() {
		this.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				((CommonAdapter) getAdapter()).setSelectIndex(position);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

}
