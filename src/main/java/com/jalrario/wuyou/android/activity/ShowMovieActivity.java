/*
 * Plays a video page. It reads a MovieBean from the "movie" extra and loads its URL into the
 * inherited WebView when a network connection exists, or shows a toast otherwise. The title-bar
 * buttons close the screen or return to the main screen.
 */
package com.jalrario.wuyou.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrario.wuyou.android.BaseWebActivity;
import com.jalrario.wuyou.android.R;
import com.jalrario.wuyou.android.bean.MovieBean;
import com.jalrario.wuyou.android.util.NetWorkUtils;

/**
 * 
* @ClassName: ShowMovieActivity 
* @Description: 展示视频，同时判断网络
*
 */
public class ShowMovieActivity extends BaseWebActivity implements View.OnClickListener {
	TextView mTxtHeadTitle,mTxtBack,mTxtMain;
	private MovieBean  movieBean;
	private String strMovieUrl;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);			
		mTxtHeadTitle = (TextView)findViewById(R.id.NavigateTitle);
		mTxtHeadTitle.setText("视频");
		
		mTxtBack = (TextView)findViewById(R.id.NavigateBack);
		mTxtMain = (TextView)findViewById(R.id.NavigateHome);
		
		mTxtBack.setOnClickListener(this);
		mTxtMain.setOnClickListener(this);
	    // With a wide viewport and overview mode, the page's own width is used and the page is
	    // zoomed out to fit the screen.
	    mWebView.getSettings().setUseWideViewPort(true);
	    mWebView.getSettings().setLoadWithOverviewMode(true);
	    
		// The launching intent must carry a MovieBean under "movie"; if it is absent,
		// getSerializableExtra returns null and getUrl throws.
		movieBean = (MovieBean)getIntent().getSerializableExtra("movie");
		strMovieUrl=movieBean.getUrl();		 
		
		if(mNetWorkUtils.getConnectState() != NetWorkUtils.NetWorkState.NONE) {			 
			mWebView.loadUrl(strMovieUrl);			
		}
		else{
			showCustomToast("当前网络不可用,请检查");
		}				
	}
	
	//标题栏点击事件
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.NavigateBack:	
			mWebView.loadUrl("");
			finish();
			break;
		case R.id.NavigateHome:	
			mWebView.loadUrl("");
			finish();
			startActivity(MainActivity.class);
			break;
		}
	}
}
