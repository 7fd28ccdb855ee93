/*
 * Inflates a row layout once and tags the root view with its holder, so a recycled view yields the
 * same holder again. Child views are cached by id after the first lookup.
 */
package com.ixsavel.tv.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {

	private View rootView;
	private int position;
	private SparseArray<View> viewCache;

	private ViewHolder(Context context, ViewGroup parentView, int layoutId,
			int position) {
		this.position = position;
		this.viewCache = new SparseArray<View>();
		rootView = LayoutInflater.from(context).inflate(layoutId, parentView,
				false);
		rootView.setTag(this);
	}

	public static ViewHolder obtain(Context context, View convertView,
			ViewGroup parentView, int layoutId, int position) {
		ViewHolder holder;
		// A non-null convertView must have come from this method with the same layout, since its
		// tag is cast back to ViewHolder.
		if (null == convertView) {
			holder = new ViewHolder(context, parentView, layoutId, position);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// Only the position changes on reuse, because the cached children still belong to the
			// same root view.
			holder.position = position;
		}
		return holder;
	}

	public View getRootView() {
		return rootView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int id) {
		View childView = viewCache.get(id);
		// A lookup that finds nothing is stored as null and retried on every later call.
		if (null == childView) {
			childView = rootView.findViewById(id);
			viewCache.put(id, childView);
		}
		return (T) childView;
	}

	public int getPosition() {
		return position;
	}

}
