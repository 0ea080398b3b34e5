/*
 * Password-recovery screen. The submit button trims and checks the email field, then posts
 * {"email": ...} to UrlUtil.ForgotPwdString on a background task and maps the returned status to
 * one of three toasts. validateEmail sets mEmail before submit runs, and the background task then
 * reads it.
 */
package com.jalrario.wuyou.android.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrario.wuyou.android.BaseActivity;
import com.jalrario.wuyou.android.R;
import com.jalrario.wuyou.android.util.UrlUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码(邮箱)
 */
public class FindPwdEmailActivity extends BaseActivity implements View.OnClickListener {

	private String mEmail;
	private EditText mEtEmail;
	Button mBtnSubmit;
	TextView mTxtHeadTitle;
	TextView mTxtBack, mTxtMain;
	private int mStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏状态栏
		HideStatusBar();
		setContentView(R.layout.activity_findpwdemail);

		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		mTxtHeadTitle = (TextView) findViewById(R.id.NavigateTitle);
		mTxtHeadTitle.setText("找回密码");
		mTxtBack = (TextView) findViewById(R.id.NavigateBack);
		mTxtMain = (TextView) findViewById(R.id.NavigateHome);
		// INVISIBLE still takes up layout space, so the title stays where it is; no click listener
		// is ever set on this view.
		mTxtMain.setVisibility(View.INVISIBLE);

		mEtEmail = (EditText) findViewById(R.id.findpwdemail_et_email);
		mBtnSubmit = (Button) findViewById(R.id.findpwdemail_btn_submit);
	}

	@Override
	protected void initEvents() {
		mTxtBack.setOnClickListener(this);
		mBtnSubmit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.findpwdemail_btn_submit:
			if (validateEmail()) {
				submit();
			}
			break;
		case R.id.NavigateBack:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 验证邮箱
	 */
	private boolean validateEmail() {
		mEmail = mEtEmail.getText().toString().trim();
		// Only emptiness after trimming is checked, so any non-blank text such as "a" is submitted
		// as it stands.
		if (mEmail.length() <= 0) {
			showCustomToast("请输入注册时填写的邮箱");
			mEtEmail.requestFocus();
			return false;
		}
		return true;
	}

	private void submit() {
		putAsyncTask(new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showLoadingDialog("正在提交,请稍后...");
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				JSONObject obj = new JSONObject();
				try {
					obj.put("email", mEmail);
				} catch (JSONException e) {
					e.printStackTrace();
					// false leads onPostExecute to the generic failure toast.
					return false;
				}
				mStatus = postForStatus(UrlUtil.ForgotPwdString, obj);
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				dismissLoadingDialog();
				if (result && mStatus == UrlUtil.Status_Success) {
					showCustomToast("密码已发送到您的邮箱,请查收");
				} else if (result && mStatus == UrlUtil.Status_Unregistered) {
					showCustomToast("该邮箱未注册");
				} else {
					showCustomToast("提交失败,请稍后再试");
				}
			}
		});
	}
}
