/*
 * Shows a menu of three square buttons, for editing user info, a hotline dialog and the about
 * screen, plus a back link in the header. initMemberBlocks sizes the buttons from mScreenWidth,
 * and the activity acts as both the view click listener and the dialog click listener.
 */
package com.jalrario.wuyou.android.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalrario.wuyou.android.BaseActivity;
import com.jalrario.wuyou.android.BaseDialog;
import com.jalrario.wuyou.android.R;

/**
 * 更多
 */
public class MoreActivity extends BaseActivity implements View.OnClickListener,
		DialogInterface.OnClickListener {
	private Button mBtnUserInfoModify;
	private Button mBtnHotline;
	private Button mBtnAbout;
	private BaseDialog mDialogHotline;
	private TextView mTxtHeadTitle;
	private TextView mTxtBack, mTxtMain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏状态栏
		HideStatusBar();
		setContentView(R.layout.activity_more);
		// 初始化视图
		initViews();
		// 初始化事件
		initEvents();
	}

	@Override
	protected void initViews() {
		initMemberBlocks();
		mTxtHeadTitle = (TextView) findViewById(R.id.NavigateTitle);
		mTxtHeadTitle.setText("更多");
		mTxtBack = (TextView) findViewById(R.id.NavigateBack);
		mTxtMain = (TextView) findViewById(R.id.NavigateHome);
		// The home link is hidden and gets no listener in initEvents.
		mTxtMain.setVisibility(View.INVISIBLE);
		mBtnUserInfoModify = (Button) findViewById(R.id.more_btn_userinfomodify);
		mBtnHotline = (Button) findViewById(R.id.more_btn_hotline);
		mBtnAbout = (Button) findViewById(R.id.more_btn_about);
	}

	/**
	 * 设置区块大小
	 */
	private void initMemberBlocks() {
		// Converts 4 dp to pixels for the current density, for example 8 px at a density of 2.0.
		int more = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				4, getResources().getDisplayMetrics());
		// The width left after twelve margins, split five ways; at 720 px wide with 8 px margins,
		// (720 - 96) / 5 = 124 px per side.
		int img = (mScreenWidth - more * 3 * 4) / 5;
		// One LayoutParams object, taken from the first button, is reused for all three, so all
		// three get the same square size.
		ViewGroup.LayoutParams linearParams = findViewById(
				R.id.more_btn_userinfomodify).getLayoutParams();
		linearParams.width = img; // 图片宽度
		linearParams.height = img;// 图片高度
		findViewById(R.id.more_btn_userinfomodify).setLayoutParams(linearParams);
		findViewById(R.id.more_btn_hotline).setLayoutParams(linearParams);
		findViewById(R.id.more_btn_about).setLayoutParams(linearParams);
	}

	@Override
	protected void initEvents() {
		mTxtBack.setOnClickListener(this);
		mBtnUserInfoModify.setOnClickListener(this);
		mBtnHotline.setOnClickListener(this);
		mBtnAbout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_btn_userinfomodify:
			startActivity(AlterUserInfoActivity.class);
			break;
		case R.id.more_btn_hotline:
			// A new dialog is built on each tap; its confirm button calls back into
			// onClick(DialogInterface, int).
			mDialogHotline = BaseDialog.getDialog(this, "服务热线", "000-00000000",
					"确认", this);
			mDialogHotline.show();
			break;
		case R.id.more_btn_about:
			startActivity(AboutActivity.class);
			break;
		case R.id.NavigateBack:
			finish();
			break;
		case R.id.NavigateHome:
			finish();
			startActivity(MainActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any button of the hotline dialog just closes it.
		dialog.dismiss();
	}

}
