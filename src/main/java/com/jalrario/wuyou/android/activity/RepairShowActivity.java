/*
 * Shows one repair article. onCreate reads an id from the launching intent, posts it with an empty
 * title to the content endpoint on a worker thread, and renders the returned "content" HTML in the
 * inherited WebView. The WebView is configured before Search starts, so the article is laid out
 * with a wide viewport and zoomed out to fit. Search shows a loading dialog while query fills
 * mjsonRevObj, and onPostExecute then either shows a failure toast or loads the HTML.
 */
package com.jalrario.wuyou.android.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrario.wuyou.android.BaseWebActivity;
import com.jalrario.wuyou.android.R;
import com.jalrario.wuyou.android.util.HttpUtil;

import java.io.IOException;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class RepairShowActivity extends BaseWebActivity implements View.OnClickListener {
	//TextView
	TextView  mTxtHeadTitle,mTxtBack,mTxtMain;
	//Json数据
	JSONObject mjsonRevObj;
	JSONObject mSendObj;
	private int  nid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setLoadWithOverviewMode(true); 
		
		mTxtHeadTitle = (TextView)findViewById(R.id.NavigateTitle);		
		mTxtHeadTitle.setText("维修资料");
		
		mTxtBack = (TextView)findViewById(R.id.NavigateBack);
		mTxtMain = (TextView)findViewById(R.id.NavigateHome);		
		mTxtBack.setOnClickListener(this);
		mTxtMain.setOnClickListener(this);
		
		// The launching intent must carry this int extra; with no extras, getExtras() returns null
		// and onCreate throws.
		nid=getIntent().getExtras().getInt("com.nostra13.example.universalimageloader.IMAGES");
		mSendObj = new JSONObject();		//发送Json对象		
		try {
			mSendObj.put("title", "");
			mSendObj.put("id", nid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Search();  		
	}	
	
	@Override
	protected void onResume() {
		super.onResume();
		mWebView.resumeTimers();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// pauseTimers affects every WebView in the process, so onResume must resume them again.
		mWebView.pauseTimers();
		// Only when the screen is really closing is the page blanked and the WebView detached by
		// replacing the content view.
		if (isFinishing()){
			mWebView.loadUrl("about:blank");
			setContentView(new FrameLayout(this));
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
			mWebView.loadUrl("");
			finish();
			startActivity(MainActivity.class);
			break;
		}
	}
	
	/************ JSON读取发送与接收 **************/		
	private void Search(){
		//开启一个异步任务获取数据
		putAsyncTask(new AsyncTask<Void, Void, Boolean>(){
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				//开启提示框
				showLoadingDialog("正在查询,请稍后...");
			}
			@Override
			protected Boolean doInBackground(Void... params) {									
				mjsonRevObj = epicturePro();
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				//移除提示框
				dismissLoadingDialog();
				if (!result) {
					return;
				}
				else if (mjsonRevObj == null) {
					showCustomToast("查询失败,请稍后再试");
					return;
				}			
				
				// Defaults to an empty string, so a response without "content" loads an empty page
				// instead of failing.
				String strhtml="";
				try {
					strhtml=mjsonRevObj.getString("content");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				// Loads the HTML as utf-8 text/html with empty base and history URLs.
				mWebView.loadDataWithBaseURL("", strhtml, "text/html", "utf-8", "");
			}
		});
	}
	
	private JSONObject epicturePro(){		
		JSONObject jsonObj = null;
		try {
			jsonObj = query();			
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return jsonObj;
	}
	
	private JSONObject query() throws JSONException{
		String url = "http://203.0.113.10:8081/JsonWeb/ReadContent";
		String strjson;
		JSONObject jsonOb;
    	try {
    		// Posts the id request; a null body or any parse or IO error yields null.
    		strjson = HttpUtil.postRequest(url, mSendObj);
    		if (strjson!=null) {
    			jsonOb = new JSONObject(strjson);
    			 
    		}
    		else {
    			jsonOb = null;
			}   		
    	} catch (ParseException | JSONException | IOException e1) {
    		e1.printStackTrace();
    		jsonOb=null;
    	}
    	return jsonOb;
	}
				 
}
