/*
 * Adapts a list of MovieBean to rows of the video_item layout, each showing the title, the publish
 * time and a thumbnail loaded from getBimg through the shared ImageLoader. A recycled row is
 * reused rather than inflated again. The bean's url is not displayed here.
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
import com.jalrario.wuyou.android.bean.MovieBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/** 视频列表：缩略图、标题、发布时间 */
public class videoAdpter extends BaseAdapter {

	/**
	 * Public and held by reference; after changing its contents, the caller must call
	 * notifyDataSetChanged for the list to update.
	 */
	public ArrayList<MovieBean> beans;
	private LayoutInflater mInflater;

	public videoAdpter(Context context, ArrayList<MovieBean> beans) {
		this.beans = beans;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.video_item, parent, false);
		}
		MovieBean bean = beans.get(position);
		((TextView) convertView.findViewById(R.id.hot_mv_title)).setText(bean.getTitle());
		((TextView) convertView.findViewById(R.id.hot_time)).setText(bean.getPublic_time());
		// Relies on BaseApplication.onCreate having initialised the ImageLoader singleton.
		ImageLoader.getInstance().displayImage(bean.getBimg(),
				(ImageView) convertView.findViewById(R.id.hot_mv_img));
		return convertView;
	}
}
