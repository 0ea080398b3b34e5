/*
 * Collects an account, a password and a captcha, checks them locally, then posts the account and a
 * digest of the password to a JSON login endpoint on a background task. On success the response
 * fields are copied into the application's shared globalUserInfo, and the screen moves to
 * MainActivity, saving the credentials in the "config" preferences when the box is ticked.
 * initViews fills the fields from those same preferences, and unticking the box blanks them, so
 * the box and the stored pair stay in step. The validators set mAccount and mPassword as a side
 * effect, and loginPro and onPostExecute later read them.
 */
package com.jalrario.wuyou.android.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalrario.wuyou.android.BaseActivity;
import com.jalrario.wuyou.android.BaseApplication;
import com.jalrario.wuyou.android.R;
import com.jalrario.wuyou.android.util.BPUtil;
import com.jalrario.wuyou.android.util.CommonUtil;
import com.jalrario.wuyou.android.util.HttpUtil;
import com.jalrario.wuyou.android.util.NetWorkUtils;

import java.io.IOException;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Set only by validateAccount and null after a failed check; onPostExecute reads it again to
	 * match the server's reply.
	 */
	private String mAccount;
	private EditText mEtAccount;
	/**
	 * The trimmed plain password set by validatePwd; it is hashed only when sent, and saved as
	 * entered when the box is ticked.
	 */
	private String mPassword;
	private EditText mEtPwd;
	private CheckBox mCbSavePwd;
	Button mBtnLogin;
	Button mBtnRegister;
	Button mBtnRecoverPwd;
	private EditText mEtSecurityCode;
	ImageView mImageSecurityCode;
	BaseApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏状态栏
		HideStatusBar();
		// 视图内容
		setContentView(R.layout.activity_login);

		initViews();
		initEvents();
		
		// This check runs after the views are wired, so the screen still appears with the toast;
		// the login button repeats the check before every attempt.
		if (mNetWorkUtils.getConnectState() == NetWorkUtils.NetWorkState.NONE) {
			showCustomToast("当前网络不可用,请检查");
			return;
		}
	}

	@Override
	protected void initViews() {
		app = (BaseApplication) getApplication();
		SharedPreferences sharedPre = getSharedPreferences("config",
				MODE_PRIVATE);
		// The empty defaults mean a first run leaves the fields blank and the box unticked.
		String username = sharedPre.getString("username", "");
		String password = sharedPre.getString("password", "");
		// 验证码
		mImageSecurityCode = (ImageView) findViewById(R.id.login_image_securitycode);
		// Each createBitmap call draws a new image, and validateSecurityCode compares the input
		// against BPUtil.getInstance().getCode(), which is read from the same singleton.
		mImageSecurityCode.setImageBitmap(BPUtil.getInstance().createBitmap());
		// 登录按钮
		mBtnLogin = (Button) findViewById(R.id.login_btn_login);
		mBtnRegister = (Button) findViewById(R.id.login_btn_register);
		mBtnRecoverPwd = (Button) findViewById(R.id.login_btn_recoverpwd);

		mEtAccount = (EditText) findViewById(R.id.login_et_account);
		mEtPwd = (EditText) findViewById(R.id.login_et_pwd);
		mCbSavePwd = (CheckBox) findViewById(R.id.login_cb_savepwd);
		mEtSecurityCode = (EditText) findViewById(R.id.login_edit_securitycode);
		// 显示默认用户名和密码
		if (null != username && !username.equals("")) {
			mCbSavePwd.setChecked(true);
			mEtAccount.setText(username);
			mEtPwd.setText(password);
		}
	}

	@Override
	protected void initEvents() {
		mImageSecurityCode.setOnClickListener(this);
		mBtnLogin.setOnClickListener(this);
		mBtnRegister.setOnClickListener(this);
		mBtnRecoverPwd.setOnClickListener(this);
		mCbSavePwd.setOnCheckedChangeListener(this);
	}

	/**
	 * 刷新验证码
	 */
	private void freshSecurityCode() {
		mImageSecurityCode.setImageBitmap(BPUtil.getInstance().createBitmap());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_image_securitycode:
			freshSecurityCode();
			break;
		case R.id.login_btn_login:

			// The state is checked on every tap because connectivity can change after onCreate.
			if (mNetWorkUtils.getConnectState() == NetWorkUtils.NetWorkState.NONE) {
				showCustomToast("当前网络不可用,请检查");
				return;
			}
			login();
			break;
		case R.id.login_btn_register:
			startActivity(RegisterActivity.class);
			break;
		case R.id.login_btn_recoverpwd:
			startActivity(FindPwdEmailActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * 编辑框内容为空
	 * 
	 * @param editText
	 * @return true为空 false为不空
	 */
	private boolean isNull(EditText editText) {
		// Trimming makes input made only of spaces count as empty.
		String tempString = editText.getText().toString().trim();
		if (null == tempString || tempString.length() <= 0) {
			return true;
		}
		return false;
	}

	/**
	 * 验证帐号
	 */
	private boolean validateAccount() {
		// Reset first so that a failed check never leaves an account from an earlier attempt.
		mAccount = null;
		boolean isLegal = true;
		if (isNull(mEtAccount)) {
			showCustomToast("请输入会员名或登录邮箱");
			mEtAccount.requestFocus();
			isLegal = false;
		} else {
			mAccount = mEtAccount.getText().toString().trim();
			isLegal = true;
		}
		return isLegal;
	}

	/**
	 * 验证密码
	 */
	private boolean validatePwd() {
		boolean isLegal = false;
		mPassword = null;
		String string = mEtPwd.getText().toString().trim();
		// Accepts a trimmed length from 4 to 16 inclusive; for example "abc" (3) is rejected and
		// "abcd" passes.
		if (string.length() < 4) {
			showCustomToast("密码不能小于6位");
			mEtPwd.requestFocus();
		} else if (string.length() > 16) {
			showCustomToast("密码不能大于16位");
			mEtPwd.requestFocus();
		} else {
			mPassword = string;
			isLegal = true;
		}
		return isLegal;
	}

	/**
	 * 验证验证码
	 */
	@SuppressLint("DefaultLocale")
	private boolean validateSecurityCode() {
		boolean isLegal = true;
		String strCode = BPUtil.getInstance().getCode();
		String strMyCode = mEtSecurityCode.getText().toString().trim();
		// Uppercasing both sides makes the match ignore case, so a code typed in lower case still
		// passes.
		String strCodeUpper = strCode.toUpperCase();
		String strMyCodeUpper = strMyCode.toUpperCase();
		if (!strCodeUpper.equals(strMyCodeUpper)) {
			showCustomToast("验证码错误，请重新输入");
			// A wrong guess draws a new image, so the user must answer the new code instead of
			// retrying the old one.
			freshSecurityCode();
			isLegal = false;
		}
		return isLegal;
	}

	/**
	 * 登录
	 */
	private void login() {
		// The checks short-circuit in order, so only the first failing field shows a toast, and a
		// bad account or password never refreshes the captcha.
		if (validateAccount() && validatePwd() && validateSecurityCode()) {
			AsyncTask<Void, Void, Boolean> mLoginTask = new AsyncTask<Void, Void, Boolean>() {

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					showLoadingDialog("正在登录,请稍后...");
				}

				@Override
				protected Boolean doInBackground(Void... params) {
					// Runs off the UI thread, so the network call and JSON parsing in loginPro
					// never block the screen.
					return loginPro();
				}

				@Override
				protected void onPostExecute(Boolean result) {
					super.onPostExecute(result);
					dismissLoadingDialog();
					if (result) {
						app = (BaseApplication) getApplication();
						// The login is accepted only if the returned member name equals the typed
						// account exactly, or the returned email equals it ignoring case;
						// otherwise the method returns with the dialog closed, no toast and no
						// navigation.
						if (!app.globalUserInfo.getUsername().equals(mAccount)
								&& !mAccount.equalsIgnoreCase(app.globalUserInfo.getEmail()))
							return;

						// Saving happens only after a confirmed match, so failed attempts never
						// overwrite stored credentials.
						if (mCbSavePwd.isChecked()) {
							saveLoginInfo(LoginActivity.this, mAccount,
									mPassword);
						}
						Intent intent = new Intent(LoginActivity.this,
								MainActivity.class);
						startActivity(intent);
						// Finishing removes the login screen from the back stack.
						finish();
					} else {
						showCustomToast("账号或密码错误,请检查是否输入正确");
					}

				}

			};

			// The task is not started here; it is handed to putAsyncTask.
			putAsyncTask(mLoginTask);
		}
	}

	/**
	 * Returns true only when a reply arrived and every listed key was present with the right type,
	 * since org.json getString and getInt throw on a missing key. All reads happen before any
	 * setter runs, so a failure leaves globalUserInfo unchanged.
	 */
	private Boolean loginPro() {
		JSONObject jsonObj;
		try {
			// The password goes through CommonUtil.MD5 before it is sent; a JSONException from
			// building the request counts as a failed login.
			jsonObj = query(mAccount, CommonUtil.MD5(mPassword));
		} catch (JSONException e1) {
			e1.printStackTrace();
			return false;
		}

		if (null != jsonObj) {
			try {
				String strmemberName = jsonObj.getString("memberName");
				String strserialNumber = jsonObj.getString("serialNumber");
				String strsex = jsonObj.getString("sex");
				String strcompany = jsonObj.getString("company");
				String strarea = jsonObj.getString("area");
				String strprovince = jsonObj.getString("province");
				String strcity = jsonObj.getString("city");
				String strcounty = jsonObj.getString("county");
				String straddress = jsonObj.getString("address");
				String strcode = jsonObj.getString("code");
				String strrealname = jsonObj.getString("realname");
				String strQQ = jsonObj.getString("QQ");
				String strMSN = jsonObj.getString("MSN");
				String strtel = jsonObj.getString("tel");
				String strmobilePhone = jsonObj.getString("mobilePhone");
				String stremail = jsonObj.getString("email");
				int nAuthorization = jsonObj.getInt("Authorization");

				app.globalUserInfo.setUsername(strmemberName);
				app.globalUserInfo.setSerialNumber(strserialNumber);
				app.globalUserInfo.setSex(strsex);
				app.globalUserInfo.setCompany(strcompany);
				app.globalUserInfo.setArea(strarea);
				app.globalUserInfo.setProvince(strprovince);
				app.globalUserInfo.setCity(strcity);
				app.globalUserInfo.setCounty(strcounty);
				app.globalUserInfo.setAddress(straddress);
				app.globalUserInfo.setCode(strcode);
				app.globalUserInfo.setRealname(strrealname);
				app.globalUserInfo.setQq(strQQ);
				app.globalUserInfo.setMsn(strMSN);
				app.globalUserInfo.setTel(strtel);
				app.globalUserInfo.setMobilephone(strmobilePhone);
				app.globalUserInfo.setEmail(stremail);
				app.globalUserInfo.setAuthorization(nAuthorization);

				return true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * The parameters hide the fields of the same name, and mPassword here is already the digest.
	 * Parse, JSON and IO failures are printed and turned into null, which loginPro treats as a
	 * failed login.
	 */
	private JSONObject query(String mAccount, String mPassword)
			throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("username", mAccount); // 请求参数的名称不能错误
		obj.put("password", mPassword);
		// 要提交的url
		String url = "http://203.0.113.10:8081/JsonWeb/login";
		try {
			// 获取响应
			String strjson = HttpUtil.postRequest(url, obj);

			// A null body also ends in null.
			if (null != strjson)
				return new JSONObject(strjson); // 把响应转为json对象
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	private static synchronized void saveLoginInfo(Context context,
			String username, String password) {
		SharedPreferences sharedPre = context.getSharedPreferences("config",
				Context.MODE_APPEND);
		// The keys match those that initViews reads, and commit writes before the method returns.
		SharedPreferences.Editor editor = sharedPre.edit();// 取得编辑器
		editor.putString("username", username);
		editor.putString("password", password);
		editor.commit();// 提交修改
	}

	/**
	 * Blanks the keys rather than removing them; initViews treats an empty username as nothing
	 * saved.
	 */
	private synchronized void DeleteUser(Context context) {
		SharedPreferences sharedPre = context.getSharedPreferences("config",
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = sharedPre.edit();// 取得编辑器
		editor.putString("username", "");
		editor.putString("password", "");
		editor.commit();// 提交修改
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {

		case R.id.login_cb_savepwd:
			// Only unticking acts: it clears at once, while ticking saves nothing until the next
			// successful login.
			if (!isChecked) {
				DeleteUser(LoginActivity.this);
			}
			break;
		default:
			break;
		}
	}

}
