/*
 * Web screen that loads the repair-materials site into the inherited WebView when a network
 * connection exists, and otherwise shows a toast. The title-bar buttons clear the view and then
 * either close the screen or return to the main screen.
 */
package com.jalrario.wuyou.android.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.jalrario.wuyou.android.BaseWebActivity;
import com.jalrario.wuyou.android.R;
import com.jalrario.wuyou.android.util.NetWorkUtils;

//维修资料-网页
public class RepairMeterialsWebActivity extends BaseWebActivity implements View.OnClickListener {
	TextView mTxtHeadTitle,mTxtBack,mTxtMain;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		mTxtHeadTitle = (TextView)findViewById(R.id.NavigateTitle);
		mTxtHeadTitle.setText("维修资料");
		
		mTxtBack = (TextView)findViewById(R.id.NavigateBack);
		mTxtMain = (TextView)findViewById(R.id.NavigateHome);
		
		mTxtBack.setOnClickListener(this);
		mTxtMain.setOnClickListener(this);
		
		// Loads the page only if the connection state is anything other than NONE.
		if(mNetWorkUtils.getConnectState() != NetWorkUtils.NetWorkState.NONE) {
			mWebView.loadUrl("http://203.0.113.10:8082/");
			mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		}
		else{
			showCustomToast("当前网络不可用,请检查");
		}							
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.NavigateBack:			
			mWebView.loadUrl("");
			finish();
			break;
		case R.id.NavigateHome:
			// Finishes first, then opens the main screen, so this page is not kept on the back
			// stack.
			mWebView.loadUrl("");
			finish();
			startActivity(MainActivity.class);
			break;
		}
	}
	 
}
