/*
 * Base list adapter that holds the item list, a selection index and a play index. It builds each
 * row through ViewHolder and then hands it to the subclass's bindView. Subclasses compare the
 * holder's position with selectIndex or playIndex to choose a highlighted look. Paged lists read
 * their row numbers from leftNumbers and rightNumbers, which the page methods fill. A null or
 * empty list counts as no rows.
 */
package com.ixsavel.tv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Arrays;
import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

	protected Context context;
	protected List<T> items;
	/**
	 * -1 matches no position, so no row is highlighted until setSelectIndex gives a real index.
	 */
	protected int selectIndex = -1;
	protected int playIndex = -1;
	protected int[] leftNumbers = new int[5], rightNumbers = new int[5];

	private int layoutId;
	private LayoutInflater inflater;

	public CommonAdapter(Context context, int layoutId, List<T> items) {
		this.context = context;
		this.items = items;
		this.layoutId = layoutId;
		this.inflater = LayoutInflater.from(context);
	}

	public CommonAdapter(Context context, int layoutId) {
		this(context, layoutId, null);
	}

	public void setItems(List<T> items) {
		this.items = items;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (null == items || 0 == items.size()) ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return (null == items || 0 == items.size()) ? null : items
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return (null == items || 0 == items.size()) ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This guard mirrors getCount, so nothing is inflated when there are no items; a position
		// past the list end still reaches List.get and throws.
		if (null != items && 0 != items.size()) {
			ViewHolder holder = ViewHolder.obtain(context, convertView, parent,
					layoutId, position);
			bindView(holder, getItem(position));
			return holder.getRootView();
		}
		return null;
	}

	public void setSelectIndex(int index) {
		selectIndex = index;
		super.notifyDataSetChanged();
	}

	/**
	 * Unlike setSelectIndex, this does not refresh the list, so the new play row shows only after
	 * the next notifyDataSetChanged or setItems.
	 */
	public void setPlayIndex(int index) {
		this.playIndex = index;
	}

	/* numbers the left column 1-5 and the right column 6-10 of the given page */
	public void fillPageNumbers(int page) {
		for (int i = 0; i < 5; i++) {
			leftNumbers[i] = (page - 1) * 10 + (i + 1);
			rightNumbers[i] = (page - 1) * 10 + (6 + i);
		}
	}

	/*update page numbers.*/
	public void updatePageNumbers(int currentPage, int pageCount, int itemCount) {
		Arrays.fill(leftNumbers, 0);
		Arrays.fill(rightNumbers, 0);
		// Only a short last page is split by its real item count. For 7 items on page 3 the
		// midpoint is 4, giving left 21-24 and right 25-28. Positions 0-6 then show 21-24 on the
		// left and 25-27 on the right.
		if (currentPage == pageCount && itemCount < 10) {	
			int midpoint;
			// Both branches give half of itemCount rounded up, so the left column takes the extra
			// row when the count is odd; a count of 0 leaves every slot 0.
			if (itemCount % 2 != 0) {							
				midpoint = (itemCount + 1) / 2;
			} else {													
				midpoint = itemCount / 2;
			}

			for (int i = 0; i < midpoint; i++) {
				leftNumbers[i] = (currentPage - 1) * 10 + (i + 1);
				rightNumbers[i] = (currentPage - 1) * 10 + (i + 1 + midpoint);
			}
		} else {
			// Anything else fills all ten slots, numbered from currentPage.
			fillPageNumbers(currentPage);
		}
	}

	public abstract void bindView(ViewHolder holder, T entity);

}
