/*
 * Grid that draws its selected cell above the others and pages with the D-pad. Selections are
 * stored and passed to the CommonAdapter. A right press on cell 4 or 9, or a left press on 0 or 5,
 * either posts a page request to the owner's Handler or, on the last or first page, re-selects
 * that cell. setHandler, setPage and a CommonAdapter must be in place first.
 */
package com.ixsavel.tv.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixsavel.tv.ui.adapter.CommonAdapter;

public class CustomGridView extends GridView {
	/**
	 * Index of the child drawn last, kept equal to the selected item by the selection listener.
	 */
	private int position = 0;
	private Handler handler;
	/**
	 * Current page and page count; page numbers start at 1, as the check in sendPrevious shows.
	 */
	private int mPage,mSumPage;
	public CustomGridView(Context context) {
		super(context);
		init();
		setChildrenDrawingOrderEnabled(true);
	}

	public CustomGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		setChildrenDrawingOrderEnabled(true);
	}
	
	public void setCurrentPosition(int position) {
		this.position = position;
	}
	
	public void setHandler(Handler handler){
		this.handler = handler;
	}

	@SuppressLint("NewApi")
	@Override
	protected void setChildrenDrawingOrderEnabled(boolean enabled) {
		super.setChildrenDrawingOrderEnabled(enabled);
	}
	
	// 选中项与最后一项交换绘制顺序，使选中项画在最上层
	@Override
	protected int getChildDrawingOrder(int childCount, int drawIndex) {
		// Example with 10 children and position 3: draw index 9 returns 3, and draw index 3
		// returns 9, so the selected child is painted last and sits on top.
		if (drawIndex == childCount - 1) {
			drawIndex = position;
		} else if (drawIndex == position) {
			drawIndex = childCount - 1;
		}
		return drawIndex;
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
		Log.i("info","getSelectItemPostion---------->"+getSelectedItemPosition());
		if (getSelectedItemPosition() == 4 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			sendNext(4);
		} else if (getSelectedItemPosition() == 9 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			sendNext(9);
		} else if (getSelectedItemPosition() == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			sendPrevious(0);
		} else if (getSelectedItemPosition() == 5 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			sendPrevious(5);
		}
		// The event always continues to GridView, after any page request too.
		return super.onKeyDown(keyCode, event);
	}
	
	private void sendNext(int selectID) {
		// If this is not the last page, the adapter is invalidated and message 2, with the edge
		// cell in arg1, goes to the handler. On the last page the same cell is selected again.
		if (mPage != mSumPage) {
			((CommonAdapter) getAdapter()).notifyDataSetInvalidated();
			handler.obtainMessage(2,selectID,0).sendToTarget();
		} else {
			setSelection(selectID);
		}
	}
	
	private void sendPrevious(int selectID) {
		// Message 1 asks for the previous page; on page 1 the edge cell is kept selected.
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
				setCurrentPosition(position);
				((CommonAdapter) getAdapter()).setSelectIndex(position);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	
	/**
	 * After this, page requests have no handler to go to.
	 */
	public void onDestroy(){
		if(handler!=null)
			handler = null;
	}

}
