/*
 * Main menu. initEvents registers this activity as the click listener for every id in
 * MENU_BUTTONS, and onClick maps each id to the screen it opens through
 * BaseActivity.startActivity(Class). Nothing else needs setting up, so initViews is empty.
 */
package com.jalrario.wuyou.android.activity;

import android.os.Bundle;
import android.view.View;

import com.jalrario.wuyou.android.BaseActivity;
import com.jalrario.wuyou.android.R;

/**
 * 主菜单
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Each id here needs a view in activity_main and a case in onClick. An id missing from the
	 * layout makes findViewById return null, and initEvents then fails.
	 */
	private static final int[] MENU_BUTTONS = { R.id.main_item_btn_malfunctioncode,
			R.id.main_item_btn_circuitlib, R.id.main_item_btn_repairmaterials,
			R.id.main_item_btn_expertadvice, R.id.main_item_btn_video,
			R.id.main_item_btn_ViolateInquiry, R.id.main_btn_more };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏状态栏
		HideStatusBar();
		setContentView(R.layout.activity_main);

		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initEvents() {
		for (int id : MENU_BUTTONS) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// Each case starts the new activity on top of this one without finishing it, so pressing
		// back returns to the menu.
		switch (v.getId()) {
		case R.id.main_item_btn_malfunctioncode:
			startActivity(FaultcodeActivity.class);
			break;
		case R.id.main_item_btn_circuitlib:
			startActivity(CircuitlibActivity.class);
			break;
		case R.id.main_item_btn_repairmaterials:
			startActivity(RepairMaterialsActivity.class);
			break;
		case R.id.main_item_btn_expertadvice:
			startActivity(ExpertadviceActivity.class);
			break;
		case R.id.main_item_btn_video:
			startActivity(VideoAcitivity.class);
			break;
		case R.id.main_item_btn_ViolateInquiry:
			startActivity(ViolateInquiryActivity.class);
			break;
		case R.id.main_btn_more:
			startActivity(MoreActivity.class);
			break;
		default:
			break;
		}
	}
}
