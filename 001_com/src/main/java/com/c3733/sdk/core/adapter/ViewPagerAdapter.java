/*
 * Pages a ViewPager through a fixed set of View objects. instantiateItem attaches a page's view to
 * the container and returns it as the page key, isViewFromObject matches by identity, and
 * destroyItem detaches the view at that position. The views themselves are kept in the list, so a
 * page can be attached again later.
 */
package com.c3733.sdk.core.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.c3733.sdk.core.support.v4.view.PagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ViewPagerAdapter extends PagerAdapter {

	private List<View> views;
	
	
	public ViewPagerAdapter() {
		views = new ArrayList<View>();
	}
	
	public ViewPagerAdapter(View... views) {
		this.views = new ArrayList<View>();
		// The varargs form copies the views into a new list, while the List form keeps the
		// caller's own list.
		Collections.addAll(this.views, views);
	}
	
	public ViewPagerAdapter(List<View> views) {
		this.views = views;
	}
	
	
	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view itself serves as the page key, which is why isViewFromObject compares by
		// reference.
		View view = views.get(position);
		container.addView(view);
		return view;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(this.views.get(position));
	}
	
	/**
	 * Null views are ignored. Other views are appended as the last page, and the pager is told to
	 * update.
	 */
	public void addView(View view) {
		if (view != null) {
			views.add(view);
			notifyDataSetChanged();
		}
	}

	
	
	
}
