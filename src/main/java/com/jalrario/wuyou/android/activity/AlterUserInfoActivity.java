/*
 * Profile-editing screen for the member held in BaseApplication.globalUserInfo. initViews copies
 * that member's fields into the form and shows the account name but disables it. The save button
 * builds a JSON object from the form and posts it on a background task through postForStatus. Only
 * when the server returns Status_Success are the submitted values copied back into the in-memory
 * member. mSendObj and mStatus carry data from the click to the background thread and on to
 * onPostExecute.
 */
package com.jalrario.wuyou.android.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalrario.wuyou.android.BaseActivity;
import com.jalrario.wuyou.android.BaseApplication;
import com.jalrario.wuyou.android.R;
import com.jalrario.wuyou.android.bean.UserInfo;
import com.jalrario.wuyou.android.util.UrlUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改会员资料
 */
public class AlterUserInfoActivity extends BaseActivity implements View.OnClickListener {

	// 编辑框与提交的键(与登录返回的键相同)一一对应
	private static final int[] FIELD_IDS = { R.id.alteruserinfo_edit_sn,
			R.id.alteruserinfo_edit_company, R.id.alteruserinfo_edit_zone, R.id.province_text,
			R.id.city_text, R.id.alteruserinfo_edit_country, R.id.alteruserinfo_edit_companyaddr,
			R.id.alteruserinfo_edit_postcode, R.id.alteruserinfo_edit_Ansprechpartner,
			R.id.alteruserinfo_edit_qq, R.id.alteruserinfo_edit_msn,
			R.id.alteruserinfo_edit_telephone, R.id.alteruserinfo_edit_mobilephone,
			R.id.alteruserinfo_edit_email };
	/**
	 * FIELD_KEYS[i] is the JSON key for the view FIELD_IDS[i], so index 3 pairs province_text with
	 * "province". Both arrays, and the values array in initViews, must keep the same length and
	 * order, or a field is shown or sent under the wrong key.
	 */
	private static final String[] FIELD_KEYS = { "serialNumber", "company", "area", "province",
			"city", "county", "address", "code", "realname", "QQ", "MSN", "tel", "mobilePhone",
			"email" };

	BaseApplication app;
	TextView mTxtHeadTitle;
	TextView mTxtBack, mTxtMain;
	EditText mEtUser;
	Spinner mSpinnerSex;
	Button mBtnSave;
	/**
	 * Built in save and read again in updateUserInfo after a successful save, so the in-memory
	 * member matches exactly what was sent.
	 */
	private JSONObject mSendObj;
	/**
	 * Written in doInBackground and read in onPostExecute, which AsyncTask runs only after the
	 * background work has finished.
	 */
	private int mStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏状态栏
		HideStatusBar();
		setContentView(R.layout.activity_alteruserinfo);

		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		app = (BaseApplication) getApplication();
		mTxtHeadTitle = (TextView) findViewById(R.id.NavigateTitle);
		mTxtHeadTitle.setText("会员资料");
		mTxtBack = (TextView) findViewById(R.id.NavigateBack);
		mTxtMain = (TextView) findViewById(R.id.NavigateHome);
		mBtnSave = (Button) findViewById(R.id.alteruserinfo_btn_save);

		UserInfo user = app.globalUserInfo;
		// 帐号不可修改
		mEtUser = (EditText) findViewById(R.id.alteruserinfo_edit_user);
		mEtUser.setText(user.getUsername());
		mEtUser.setEnabled(false);

		mSpinnerSex = (Spinner) findViewById(R.id.alteruserinfo_spinner_sex);
		@SuppressWarnings("unchecked")
		ArrayAdapter<CharSequence> sexAdapter = (ArrayAdapter<CharSequence>) mSpinnerSex.getAdapter();
		// getPosition returns -1 when the stored sex is not among the spinner's entries, null
		// included; Math.max clamps that to the first entry.
		mSpinnerSex.setSelection(Math.max(0, sexAdapter.getPosition(user.getSex())));

		String[] values = { user.getSerialNumber(), user.getCompany(), user.getArea(),
				user.getProvince(), user.getCity(), user.getCounty(), user.getAddress(),
				user.getCode(), user.getRealname(), user.getQq(), user.getMsn(), user.getTel(),
				user.getMobilephone(), user.getEmail() };
		// values follows FIELD_IDS index by index; a null value simply shows an empty field.
		for (int i = 0; i < FIELD_IDS.length; i++) {
			((EditText) findViewById(FIELD_IDS[i])).setText(values[i]);
		}
	}

	@Override
	protected void initEvents() {
		mTxtBack.setOnClickListener(this);
		mTxtMain.setOnClickListener(this);
		mBtnSave.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.alteruserinfo_btn_save:
			save();
			break;
		case R.id.NavigateBack:
			finish();
			break;
		case R.id.NavigateHome:
			// Finishes this screen before opening the main menu, so pressing back from the menu
			// does not return here.
			finish();
			startActivity(MainActivity.class);
			break;
		default:
			break;
		}
	}

	private void save() {
		// A fresh object for each click, so no key carries over from an earlier save.
		mSendObj = new JSONObject();
		try {
			mSendObj.put("username", app.globalUserInfo.getUsername());
			// The spinner's selected entry text is sent as "sex". initViews chose that entry from
			// the stored value, or the first entry if it was not found.
			mSendObj.put("sex", mSpinnerSex.getSelectedItem().toString());
			for (int i = 0; i < FIELD_IDS.length; i++) {
				// Values are trimmed first, so surrounding spaces reach neither the server nor the
				// member updated after success.
				mSendObj.put(FIELD_KEYS[i],
						((EditText) findViewById(FIELD_IDS[i])).getText().toString().trim());
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// If the JSON cannot be built, no request is sent and no dialog is shown.
			return;
		}
		putAsyncTask(new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showLoadingDialog("正在保存,请稍后...");
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				mStatus = postForStatus(UrlUtil.AlterUserInfoString, mSendObj);
				// Always true; success or failure is decided from mStatus alone.
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				dismissLoadingDialog();
				if (result && mStatus == UrlUtil.Status_Success) {
					// Only a successful save changes the shared member. A failed save leaves it as
					// loaded, while the form keeps the edits for another try.
					updateUserInfo(app.globalUserInfo);
					showCustomToast("资料修改成功");
				} else {
					showCustomToast("资料修改失败,请稍后再试");
				}
			}
		});
	}

	/** 保存成功后把提交的资料写入当前会员 */
	private void updateUserInfo(UserInfo user) {
		// optString would return "" for a missing key, but every key read here was put by save.
		// The username is not written back because it cannot be edited.
		user.setSex(mSendObj.optString("sex"));
		user.setSerialNumber(mSendObj.optString("serialNumber"));
		user.setCompany(mSendObj.optString("company"));
		user.setArea(mSendObj.optString("area"));
		user.setProvince(mSendObj.optString("province"));
		user.setCity(mSendObj.optString("city"));
		user.setCounty(mSendObj.optString("county"));
		user.setAddress(mSendObj.optString("address"));
		user.setCode(mSendObj.optString("code"));
		user.setRealname(mSendObj.optString("realname"));
		user.setQq(mSendObj.optString("QQ"));
		user.setMsn(mSendObj.optString("MSN"));
		user.setTel(mSendObj.optString("tel"));
		user.setMobilephone(mSendObj.optString("mobilePhone"));
		user.setEmail(mSendObj.optString("email"));
	}
}
