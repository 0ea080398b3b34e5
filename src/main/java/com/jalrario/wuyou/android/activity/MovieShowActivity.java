/*
 * Shows a movie's content in the WebView inherited from BaseWebActivity, using the MovieBean from
 * the "movie" intent extra. The bean's url string is loaded as page markup, not fetched as an
 * address. WebView timers are paused and resumed with the activity's lifecycle, and the view is
 * blanked and destroyed as the activity ends.
 */
package com.jalrario.wuyou.android.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrario.wuyou.android.BaseWebActivity;
import com.jalrario.wuyou.android.R;
import com.jalrario.wuyou.android.bean.MovieBean;
import com.jalrario.wuyou.android.util.NetWorkUtils;

public class MovieShowActivity extends BaseWebActivity implements View.OnClickListener {
	private MovieBean movieBean;
	private String strMovieUrl;
	TextView mTxtHeadTitle;
	TextView mTxtBack,mTxtMain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mTxtHeadTitle = (TextView) findViewById(R.id.NavigateTitle);
		mTxtHeadTitle.setText("视频");
		mTxtBack = (TextView) findViewById(R.id.NavigateBack);
		mTxtMain = (TextView) findViewById(R.id.NavigateHome);
		mTxtBack.setOnClickListener(this);
		mTxtMain.setOnClickListener(this);

		// The extra must be present, because a missing bean makes getUrl throw.
		movieBean = (MovieBean) getIntent().getSerializableExtra("movie");
		strMovieUrl = movieBean.getUrl();
		if (mNetWorkUtils.getConnectState() != NetWorkUtils.NetWorkState.NONE) {
			// loadDataWithBaseURL treats strMovieUrl as HTML content with an empty base URL, so
			// the value is rendered as markup such as an embed fragment.
			mWebView.loadDataWithBaseURL("", strMovieUrl, "text/html",
					"utf-8", "");
			mWebView.getSettings().setLayoutAlgorithm(
					WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		} else {
			showCustomToast("当前网络不可用,请检查");
			return;
		}
	}

	@Override
	protected void onResume(){
		super.onResume();
		mWebView.resumeTimers();		
	}
	
	@Override
	protected void onPause() {
		super.onPause();

		// pauseTimers affects every WebView in the process, which is why onResume must resume
		// them.
		mWebView.pauseTimers();
		if (isFinishing()) {
			// When finishing, the blank page stops any playing media, and the empty layout
			// detaches the WebView before onDestroy destroys it.
			mWebView.loadUrl("about:blank");
			setContentView(new FrameLayout(this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mWebView.onPause();
		mWebView.destroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.NavigateBack:
			// Blanking before finish stops playback at once rather than waiting for onPause.
			mWebView.loadUrl("about:blank");
			finish();
			break;
		case R.id.NavigateHome:
			mWebView.loadUrl("about:blank");
			finish();
			startActivity(MainActivity.class);
			break;

		default:
			break;
		}
	}

}
