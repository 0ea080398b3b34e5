/*
 * Supplies the behaviour every screen shares. onCreate builds a NetWorkUtils helper and records
 * the screen width in pixels, and subclasses then call HideStatusBar before setContentView and run
 * their own initViews and initEvents. The toast and loading-dialog helpers give all screens the
 * same feedback views. postForStatus posts a JSON body to a path under UrlUtil.BASE_URL and
 * reduces the reply to its integer "status". The subclasses run it inside an AsyncTask passed to
 * putAsyncTask, showing the loading dialog before the call and dismissing it after.
 */
package com.jalrario.wuyou.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrario.wuyou.android.util.HttpUtil;
import com.jalrario.wuyou.android.util.NetWorkUtils;
import com.jalrario.wuyou.android.util.UrlUtil;

import java.io.IOException;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends Activity {

	protected NetWorkUtils mNetWorkUtils;
	// 屏幕宽度(px)
	protected int mScreenWidth;
	/**
	 * Only one loading dialog is tracked at a time; showLoadingDialog dismisses the previous one
	 * before replacing this reference.
	 */
	private Dialog mLoadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mNetWorkUtils = new NetWorkUtils(this);
		mScreenWidth = getResources().getDisplayMetrics().widthPixels;
	}

	protected abstract void initViews();

	protected abstract void initEvents();

	/** 隐藏标题栏和状态栏，须在setContentView之前调用 */
	protected void HideStatusBar() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	protected void startActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	protected void showCustomToast(String text) {
		View view = getLayoutInflater().inflate(R.layout.common_toast, null);
		((TextView) view.findViewById(R.id.toast_text)).setText(text);
		Toast toast = new Toast(this);
		toast.setView(view);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	protected void showLoadingDialog(String text) {
		// Dismiss first so that a second call does not leave the earlier dialog on screen with no
		// reference left to close it.
		dismissLoadingDialog();
		mLoadingDialog = new Dialog(this);
		mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mLoadingDialog.setContentView(R.layout.common_flipping_loading_diloag);
		((TextView) mLoadingDialog.findViewById(R.id.loadingdialog_htv_text)).setText(text);
		mLoadingDialog.show();
	}

	protected void dismissLoadingDialog() {
		// The null check covers calls made before any dialog has been shown; a dialog already
		// dismissed is left alone.
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}

	protected void putAsyncTask(AsyncTask<Void, Void, Boolean> asyncTask) {
		// Uses AsyncTask's default executor; a task object can be executed only once, so callers
		// build a new one for each request.
		asyncTask.execute();
	}

	/**
	 * 提交到服务器的接口，读取响应里的状态码
	 * 
	 * @return UrlUtil中的状态码，无响应时为Status_failed
	 */
	protected int postForStatus(String path, JSONObject obj) {
		try {
			String strjson = HttpUtil.postRequest(UrlUtil.BASE_URL + path, obj);
			// A null body means HttpUtil got a non-200 response, and that falls through to
			// Status_failed. A reply without an integer "status" key, a parse error and an I/O
			// error caught below end there too.
			if (null != strjson)
				return new JSONObject(strjson).getInt("status");
		} catch (ParseException | JSONException | IOException e) {
			e.printStackTrace();
		}
		return UrlUtil.Status_failed;
	}
}
