/*
 * Returns URLs from the native library wuyouUrl, which is loaded once when the class is first
 * used, through a lazily created shared instance.
 */
package com.jalrario.wuyou.android.jni;

public class JniManager {

	static {
		System.loadLibrary("wuyouUrl");
	}

	private static JniManager mJniManager;

	public native String getAgreementDialogUrl();

	/**
	 * 知道吾幽协议地址
	 */
	public native String getProtocolUrl();

	/**
	 * 便民查询地址URL
	 */
	public native String getGroupLevelUrl();

	/**
	 * 帮助中心地址URL
	 */
	public native String getHelpUrl();

	public static JniManager getInstance() {
		if (mJniManager == null) {
			mJniManager = new JniManager();
		}
		return mJniManager;
	}

}
