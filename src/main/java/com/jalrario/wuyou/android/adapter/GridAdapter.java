/*
 * Adapts a list of Item objects to a grid with one cell per item, showing item.text and an image
 * loaded from item.path through the shared ImageLoader. getView reuses the recycled cell the grid
 * passes in and inflates item_grid_image only when there is none.
 */
package com.jalrario.wuyou.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrario.wuyou.android.R;
import com.jalrario.wuyou.android.bean.Item;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/** 分类宫格：每格显示分类图片和名称 */
public class GridAdapter extends BaseAdapter {

	/**
	 * Kept by reference, not copied, so changes to the caller's list show up after
	 * notifyDataSetChanged.
	 */
	private List<Item> mItems;
	private LayoutInflater mInflater;

	public GridAdapter(List<Item> items, Context context) {
		mItems = items;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// attachToRoot is false because the AdapterView adds the returned view itself; parent
			// is still passed so the layout parameters are resolved.
			convertView = mInflater.inflate(R.layout.item_grid_image, parent, false);
		}
		Item item = mItems.get(position);
		((TextView) convertView.findViewById(R.id.text)).setText(item.text);
		// ImageLoader must already be initialised, which BaseApplication.onCreate does at startup.
		ImageLoader.getInstance().displayImage(item.path,
				(ImageView) convertView.findViewById(R.id.image));
		return convertView;
	}
}
