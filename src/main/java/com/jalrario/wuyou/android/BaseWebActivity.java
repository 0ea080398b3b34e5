/*
 * Full-screen screen holding a single WebView. onCreate hides the title and status bars before
 * setContentView, as requestWindowFeature requires, and then looks up the view. It loads nothing
 * itself; mWebView is protected so that subclasses can load content into it.
 */
package com.jalrario.wuyou.android;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BaseWebActivity extends BaseActivity {

	protected WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HideStatusBar();
		setContentView(R.layout.activity_baseweb);
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		mWebView = (WebView) findViewById(R.id.baseweb_webview);
		// 链接在本页面中打开
		mWebView.setWebViewClient(new WebViewClient());
	}

	@Override
	protected void initEvents() {
	}
}
