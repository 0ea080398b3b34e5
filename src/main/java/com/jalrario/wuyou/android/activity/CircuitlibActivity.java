/*
 * Lets the user find circuit diagrams through a category grid or by typed keywords, then hands the
 * matches to CircuitlibContentActivity. initViews starts GetSecondTitle, which posts fixed
 * keywords with assort 0 and fills the grid from the title and path fields of the reply. A grid
 * tap or a valid typed query rebuilds mSendObj and then calls Search. mSendObj must be set before
 * Search because its background task reads it. Search replaces the shared app.mListepicture with
 * maps of id, categoryid and title, and opens the list screen only when the reply holds at least
 * one entry.
 */
package com.jalrario.wuyou.android.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.jalrario.wuyou.android.BaseActivity;
import com.jalrario.wuyou.android.BaseApplication;
import com.jalrario.wuyou.android.R;
import com.jalrario.wuyou.android.adapter.GridAdapter;
import com.jalrario.wuyou.android.bean.Item;
import com.jalrario.wuyou.android.util.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.ParseException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircuitlibActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * A new map is created for each result row, so each list entry is a separate map.
	 */
	private HashMap<String, Object> mfaultitem = null;

	BaseApplication app;
	TextView mTxtBack;
	TextView mTxtMain;
	TextView mTxtHeadTitle;

	JSONObject mSendObj;

	JSONArray mjsonArray;
	GridAdapter mGridAdapter;

	EditText mEttQueryContent;
	Button mBtnQuery;

	String mStrQuerykeywords;

	JSONArray mTitleArray;
	String[] imageUrls;// 全局数组保存URL和Title
	String[] iconName;
	GridView gridView;

	private List<Item> mItems;
	String mStrQueryTitle;

	JSONObject mSendTitleKeywordObj;
	DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HideStatusBar();
		setContentView(R.layout.activity_circuitlib);
		app = (BaseApplication) getApplication();
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		gridView = (GridView) findViewById(R.id.gridview);
		mTxtHeadTitle = (TextView) findViewById(R.id.NavigateTitle);
		mTxtHeadTitle.setText("电路图");

		mTxtBack = (TextView) findViewById(R.id.NavigateBack);
		mTxtMain = (TextView) findViewById(R.id.NavigateHome);
		mBtnQuery = (Button) findViewById(R.id.circuitlib_btn_query);
		mEttQueryContent = (EditText) findViewById(R.id.circuitlib_et_content);

		mSendTitleKeywordObj = new JSONObject();
		try {
			mSendTitleKeywordObj.put("keywords", "电路图");
			mSendTitleKeywordObj.put("assort", 0);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		GetSecondTitle();
	}

	@Override
	protected void initEvents() {
		mTxtBack.setOnClickListener(this);
		mTxtMain.setOnClickListener(this);
		mBtnQuery.setOnClickListener(this);
		gridView.setOnItemClickListener(this);
	}

	/**
	 * Returns true when the trimmed text of mEttQueryContent is empty.
	 */
	private boolean isNull(EditText editText) {
		boolean b;
		String str = mEttQueryContent.getText().toString().trim();
		if (str != null) {
			if (str.length() > 0)
				b = false;
			else {
				b = true;
			}
		} else {
			b = true;
		}
		return b;
	}

	/**
	 * On empty input this shows a toast, moves focus to the field and returns false so no query is
	 * sent.
	 */
	private Boolean validateCircuitlibQuery() {
		Boolean b;

		if (isNull(mEttQueryContent)) {
			showCustomToast("请输入故障码");
			mEttQueryContent.requestFocus();
			b = false;
		} else {
			b = true;
		}
		return b;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.circuitlib_btn_query:
			if (validateCircuitlibQuery()) {
				// For a typed query, keywords is the trimmed text, Title is fixed, assort is 0,
				// and the user's authorization value is added.
				mStrQuerykeywords = mEttQueryContent.getText().toString().trim();
				mSendObj = new JSONObject();
				try {
					mSendObj.put("keywords", mStrQuerykeywords);
					mSendObj.put("Title", "电路图");
					mSendObj.put("assort", 0);
					mSendObj.put("Authorization", app.globalUserInfo.getAuthorization());
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				Search();
			}
			break;
		case R.id.NavigateBack:
			CircuitlibActivity.this.finish();
			break;
		case R.id.NavigateHome:
			// Unlike the back link, home starts MainActivity without finishing this screen.
			startActivity(MainActivity.class);
			break;
		default:
			break;
		}
	}

	private void Search() {
		putAsyncTask(new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showLoadingDialog("正在查询,请稍后...");
			}

			@Override
			protected Boolean doInBackground(Void... params) {

				mjsonArray = epicturePro();
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				dismissLoadingDialog();
				// No toast is shown on failure here, so a null reply leaves the shared list and
				// the screen unchanged.
				if (result && mjsonArray != null) {
					// The list is cleared before refilling so the content screen sees only rows
					// from this reply. Rows whose id, categoryid or title cannot be read are
					// skipped.
					app.mListepicture.clear();

					for (int i = 0; i < mjsonArray.length(); i++) {
						try {
							JSONObject jsonObject = (JSONObject) mjsonArray.get(i);
							int nid = jsonObject.getInt("id");
							int ncategoryid = jsonObject.getInt("categoryid");
							String strtitle = jsonObject.getString("title");
							mfaultitem = new HashMap<String, Object>();
							mfaultitem.put("id", nid);
							mfaultitem.put("categoryid", ncategoryid);
							mfaultitem.put("title", strtitle.trim());

							app.mListepicture.add(mfaultitem);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// Length is checked on the raw reply, so if every row failed to parse, the
					// content screen still opens with an empty list.
					if (mjsonArray.length() > 0) {
						Intent intent = new Intent(CircuitlibActivity.this, CircuitlibContentActivity.class);
						startActivity(intent);
					}
				}
			}
		});
	}

	private JSONArray epicturePro() {
		JSONArray jsonArray = null;
		try {
			jsonArray = query();
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return jsonArray;
	}

	/**
	 * Returns null when the post yields no body or when the request or the JSON parse throws, and
	 * Search treats that as failure.
	 */
	private JSONArray query() throws JSONException {
		String url = "http://203.0.113.10:8081/JsonWeb/ReadTitle";
		try {
			String strjson = HttpUtil.postRequest(url, mSendObj);
			if (strjson != null) {
				return new JSONArray(strjson);
			} else {
				return null;
			}
		} catch (ParseException | JSONException | IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private void GetSecondTitle() {
		putAsyncTask(new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				// Posts mSendTitleKeywordObj, which initViews builds before this task is queued.
				mTitleArray = AsynGetTitle();
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				dismissLoadingDialog();
				if (result && mTitleArray != null) {
					// Both arrays are sized to the reply, and each index i holds the path and
					// title of row i.
					imageUrls = new String[mTitleArray.length()];
					iconName = new String[mTitleArray.length()];
					mItems = new ArrayList<Item>();

					for (int i = 0; i < mTitleArray.length(); i++) {
						try {
							JSONObject jsonObject = (JSONObject) mTitleArray.get(i);
							// The id is read only to require the field, so a row without it throws
							// and is skipped.
							jsonObject.getInt("id");
							String strPath = jsonObject.getString("path");
							String strTitle = jsonObject.getString("title");
							imageUrls[i] = strPath;
							iconName[i] = strTitle;
							Item object = new Item();
							object.text = strTitle;
							object.path = strPath;
							mItems.add(object);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// The grid is bound only after a reply parses. Until then mItems is null and
					// there is no cell to click.
					mGridAdapter = new GridAdapter(mItems, CircuitlibActivity.this);
					gridView.setAdapter(mGridAdapter);
				}
			}

		});
	}

	private JSONArray AsynGetTitle() {
		return querySecondTitle();
	}

	private JSONArray querySecondTitle() {
		String url = "http://203.0.113.10:8081/JsonWeb/ReadSecondTitle";
		try {
			String strjson = HttpUtil.postRequest(url, mSendTitleKeywordObj);
			if (strjson != null) {
				return new JSONArray(strjson);
			} else {
				return null;
			}
		} catch (ParseException | JSONException | IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * For example, tapping position 2 of 5 items sends that item's title with empty keywords and
	 * assort 1, then runs the same Search as a typed query. The bounds check ignores positions
	 * past the current list.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int nsize = mItems.size();
		if (position < nsize) {
			Item faultitem = mItems.get(position);
			mStrQueryTitle = faultitem.text;

			mSendObj = new JSONObject();
			try {
				mSendObj.put("keywords", "");
				mSendObj.put("Title", mStrQueryTitle);
				mSendObj.put("assort", 1);
				mSendObj.put("Authorization", app.globalUserInfo.getAuthorization());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Search();
		}
	}
}
