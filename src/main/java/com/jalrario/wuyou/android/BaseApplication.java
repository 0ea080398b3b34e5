/*
 * Holds app-wide state that screens reach through getApplication(): the logged-in member, which
 * the profile screen reads and updates, and a list of title maps. onCreate initialises the
 * ImageLoader singleton with default settings before any adapter calls displayImage.
 */
package com.jalrario.wuyou.android;

import android.app.Application;

import com.jalrario.wuyou.android.bean.UserInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseApplication extends Application {

	// 当前登录的会员
	public UserInfo globalUserInfo = new UserInfo();
	// 查询界面交给内容列表的标题
	public List<HashMap<String, Object>> mListepicture = new ArrayList<HashMap<String, Object>>();

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
