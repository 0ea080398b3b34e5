/*
 * Shows a list of videos fetched from the server and opens the tapped one in MovieShowActivity.
 * onCreate sets the layout, then initViews finds the views and also starts videoPost, so the
 * request is already under way before initEvents attaches the listeners. videoPost runs query on a
 * background thread and stores the parsed array in the shared mjsonArray field. onPostExecute then
 * turns each element into a MovieBean, builds the adapter, or shows a failure toast when the array
 * is null. Item taps read the bean back from the adapter by position.
 */
package com.jalrario.wuyou.android.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrario.wuyou.android.BaseActivity;
import com.jalrario.wuyou.android.BaseApplication;
import com.jalrario.wuyou.android.R;
import com.jalrario.wuyou.android.adapter.videoAdpter;
import com.jalrario.wuyou.android.bean.MovieBean;
import com.jalrario.wuyou.android.util.HttpUtil;
import com.jalrario.wuyou.android.util.UrlUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.ParseException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoAcitivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	TextView mTxtHeadTitle;
	TextView mTxtBack;
	TextView mTxtMain;
	/**
	 * Written by the background thread in doInBackground and read on the UI thread in
	 * onPostExecute; null here means the request or its parsing failed.
	 */
	JSONArray mjsonArray;

	private ArrayList<MovieBean> beans;

	private videoAdpter adpter;

	private ListView listView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HideStatusBar();
		setContentView(R.layout.activity_video);

		initViews();
		initEvents();

	}

	@Override
	protected void initViews() {
		mTxtHeadTitle = (TextView) findViewById(R.id.NavigateTitle);
		mTxtHeadTitle.setText("视频");
		mTxtBack = (TextView) findViewById(R.id.NavigateBack);
		mTxtMain = (TextView) findViewById(R.id.NavigateHome);
		listView = (ListView) findViewById(R.id.video_listView);
		videoPost();
	}

	@Override
	protected void initEvents() {
		mTxtBack.setOnClickListener(this);
		mTxtMain.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.NavigateBack:
			finish();
			break;
		case R.id.NavigateHome:
			// finish comes before starting MainActivity, so this screen leaves the back stack in
			// both navigation cases.
			finish();
			startActivity(MainActivity.class);
			break;
		default:
			break;
		}
	}

	private void videoPost() {
		AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showLoadingDialog("正在查询,请稍后...");
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				// Request and parse failures arrive here as null rather than as exceptions, so the
				// returned flag is always true and the null check in onPostExecute is what decides
				// success.
				mjsonArray = videoquery();
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				dismissLoadingDialog();

				if (result && null != mjsonArray) {
					JSONObject jsonObject;

					beans = new ArrayList<MovieBean>();

					for (int i = 0; i < mjsonArray.length(); i++) {
						// An element missing any of the four keys is logged and skipped, so beans
						// can be shorter than the array; an empty array gives an empty list, not
						// the failure toast.
						try {
							jsonObject = (JSONObject) mjsonArray.get(i);
							String strTitle = jsonObject.getString("title");
							String strThumbnails = jsonObject
									.getString("thumbnails");
							String strReleaseTime = jsonObject
									.getString("releaseTime");
							String strWebSite = jsonObject.getString("website");

							MovieBean mb = new MovieBean();
							mb.setTitle(strTitle);
							mb.setBimg(strThumbnails);
							mb.setPublic_time(strReleaseTime);
							mb.setUrl(strWebSite);
							beans.add(mb);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					adpter = new videoAdpter(VideoAcitivity.this, beans);
					listView.setAdapter(adpter);
				} else {
					showCustomToast("查询失败,请稍后再试");
				}

			}
		};

		putAsyncTask(asyncTask);
	}

	private JSONArray videoquery() {
		JSONArray jsonArray = null;
		try {
			jsonArray = query();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonArray;
	}

	private JSONArray query() throws JSONException {
		// 得到Application
		BaseApplication app = (BaseApplication) getApplication();
		JSONObject obj = new JSONObject();

		// The request body is a JSON object holding the stored user's authorization and an empty
		// session value.
		obj.put("Authorization", app.globalUserInfo.getAuthorization());
		obj.put("session", "");

		String url = UrlUtil.BASE_URL + UrlUtil.videoString;

		try {
			String strjson = HttpUtil.postRequest(url, obj);

			// A null response string is returned as null; a body that is not a JSON array throws
			// JSONException, which is caught below and also yields null.
			if (null != strjson) {
				return new JSONArray(strjson);
			} else {
				return null;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// position indexes the adapter's beans list; putExtra accepts the MovieBean only because
		// it is Serializable or Parcelable.
		intent.putExtra("movie", adpter.beans.get(position));

		intent.setClass(this, MovieShowActivity.class);
		startActivity(intent);
	}

}
