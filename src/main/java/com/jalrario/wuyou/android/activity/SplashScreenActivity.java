package com.jalrario.wuyou.android.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.jalrario.wuyou.android.BaseActivity;
import com.jalrario.wuyou.android.R;

public class SplashScreenActivity extends BaseActivity  {
	
	TextView mSplashScreenCopyRight;
	/**
	 * Created along with the activity, so its posts run on the main thread's looper.
	 */
	Handler mHandler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HideStatusBar();
		setContentView(R.layout.activity_splashscreen);
		initViews();
		initEvents();

		//延时3秒后进入登录界面
		mHandler.postDelayed(new  Runnable() {  
			@Override
			public void run() {   
				startActivity(LoginActivity.class); 
				finish();   
				  
			}   
		}, 3000);
	}
	
	@Override
	protected  void  initViews(){
		ColorStateList csl =getBaseContext() .getResources(). getColorStateList(R.color. white);
		mSplashScreenCopyRight = (TextView) findViewById(R.id.textView1);
		mSplashScreenCopyRight.setTextColor(csl );
	}
	
	@Override
	protected void initEvents(){
	}

	@Override
	protected void onDestroy() {
		// 离开启动页后不再进入登录界面
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
