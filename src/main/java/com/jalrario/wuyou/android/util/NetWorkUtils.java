/*
 * Classifies the device's current active network as WiFi, mobile or none, using
 * ConnectivityManager and the context given at construction.
 */
package com.jalrario.wuyou.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {

	public NetWorkUtils(Context context) {
		mContext = context;
	}

	/**
	 * 注明一个网络连接的状态的东西，用来区分网络链接是wifi还是mobile
	 */
	public enum NetWorkState {
		WIFI, MOBILE, NONE
	}

	private Context mContext;

	public NetworkInfo.State wifiState = null;
	public NetworkInfo.State mobileState = null;

	/** 获取当前的网络状态 */
	public NetWorkState getConnectState() {

		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetWorkState netWorkState = null;

		NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();

		// A missing or unavailable active network counts as NONE, and so does any connected type
		// other than WiFi or mobile. Callers therefore always get one of the three values, never
		// null.
		if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
			int netType = activeNetworkInfo.getType();

			if (netType == ConnectivityManager.TYPE_WIFI) {
				// 是WIFI
				netWorkState = NetWorkState.WIFI;
			} else {

				if (netType == ConnectivityManager.TYPE_MOBILE) {

					if (activeNetworkInfo.isRoaming()) {
						// 漫游使用
					}
					// 是移动网络
					netWorkState = NetWorkState.MOBILE;
				} else {
					netWorkState = NetWorkState.NONE;
				}
			}
		} else {
			netWorkState = NetWorkState.NONE;
		}

		return netWorkState;
	}

}
