/*
 * Registration screen. The save button validates the account, the password and the email in that
 * order and stops at the first failure, showing a toast and focusing that field. When all three
 * pass, a background task posts the username, the MD5 of the password and the email to
 * UrlUtil.registerString, then reacts to the returned status and closes the screen on success. The
 * validators store the trimmed values in mAccount, mPassword and mEmail, and the task reads them
 * from there.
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
import com.jalrario.wuyou.android.util.CommonUtil;
import com.jalrario.wuyou.android.util.UrlUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	private String mAccount;
	private EditText mEtAccount;
	private String mPassword;
	private EditText mEtPwd;
	private String mEmail;
	private EditText mEtEmail;
	Button mBtnSave;
	TextView mTxtHeadTitle;
	TextView mTxtBack, mTxtMain;
	private int mStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏状态栏
		HideStatusBar();
		setContentView(R.layout.activity_register);

		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		mTxtHeadTitle = (TextView) findViewById(R.id.NavigateTitle);
		mTxtHeadTitle.setText("注册");
		mTxtBack = (TextView) findViewById(R.id.NavigateBack);
		mTxtMain = (TextView) findViewById(R.id.NavigateHome);
		mTxtMain.setVisibility(View.INVISIBLE);

		mEtAccount = (EditText) findViewById(R.id.register_edit_user);
		mEtPwd = (EditText) findViewById(R.id.register_edit_pwd);
		mEtEmail = (EditText) findViewById(R.id.register_edit_email);
		mBtnSave = (Button) findViewById(R.id.register_btn_save);
	}

	@Override
	protected void initEvents() {
		mTxtBack.setOnClickListener(this);
		mBtnSave.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_btn_save:
			register();
			break;
		case R.id.NavigateBack:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 编辑框内容为空
	 * 
	 * @return true为空 false为不空
	 */
	private boolean isNull(EditText editText) {
		// Whitespace-only text counts as empty; for example "   " trims to length 0.
		return editText.getText().toString().trim().length() <= 0;
	}

	/**
	 * 验证帐号
	 */
	private boolean validateAccount() {
		// Cleared first so that a failed check never leaves an earlier value behind.
		mAccount = null;
		if (isNull(mEtAccount)) {
			showCustomToast("请输入会员名");
			mEtAccount.requestFocus();
			return false;
		}
		mAccount = mEtAccount.getText().toString().trim();
		return true;
	}

	/**
	 * 验证密码，与登录相同的规则
	 */
	private boolean validatePwd() {
		mPassword = null;
		String string = mEtPwd.getText().toString().trim();
		// The trimmed length must be 4 to 16 inclusive. "abc" (3) is rejected, "wangwu88" (8)
		// passes, and 17 characters are rejected by the next branch.
		if (string.length() < 4) {
			showCustomToast("密码不能小于6位");
			mEtPwd.requestFocus();
			return false;
		} else if (string.length() > 16) {
			showCustomToast("密码不能大于16位");
			mEtPwd.requestFocus();
			return false;
		}
		mPassword = string;
		return true;
	}

	/**
	 * 验证邮箱
	 */
	private boolean validateEmail() {
		mEmail = null;
		if (isNull(mEtEmail)) {
			showCustomToast("请输入邮箱");
			mEtEmail.requestFocus();
			return false;
		}
		mEmail = mEtEmail.getText().toString().trim();
		return true;
	}

	/**
	 * 注册
	 */
	private void register() {
		// && short-circuits, so only the first failing field shows a toast; an empty account, for
		// instance, never reaches the password check.
		if (validateAccount() && validatePwd() && validateEmail()) {
			putAsyncTask(new AsyncTask<Void, Void, Boolean>() {

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					showLoadingDialog("正在注册,请稍后...");
				}

				@Override
				protected Boolean doInBackground(Void... params) {
					JSONObject obj = new JSONObject();
					try {
						obj.put("username", mAccount);
						// Only the hex digest of the password goes into the request, never the
						// typed text.
						obj.put("password", CommonUtil.MD5(mPassword));
						obj.put("email", mEmail);
					} catch (JSONException e) {
						e.printStackTrace();
						return false;
					}
					mStatus = postForStatus(UrlUtil.registerString, obj);
					return true;
				}

				@Override
				protected void onPostExecute(Boolean result) {
					super.onPostExecute(result);
					dismissLoadingDialog();
					if (result && mStatus == UrlUtil.Status_Success) {
						showCustomToast("注册成功,请登录");
						// Closes the registration screen so the user is back on the screen that
						// opened it.
						finish();
					} else if (result && mStatus == UrlUtil.Status_Registered) {
						showCustomToast("该账号已被注册");
					} else {
						showCustomToast("注册失败,请稍后再试");
					}
				}
			});
		}
	}
}
