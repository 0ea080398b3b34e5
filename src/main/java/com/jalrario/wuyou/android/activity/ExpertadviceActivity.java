/*
 * Shows the expert-advice screen, with one button that opens FaqActivity and another that fires a
 * VIEW intent on a chat URI for an external messaging app to handle. The title bar's back and home
 * views share the same onClick switch. initViews must run before initEvents, because the listeners
 * are set on the views it finds.
 */
package com.jalrario.wuyou.android.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalrario.wuyou.android.BaseActivity;
import com.jalrario.wuyou.android.R;

public class ExpertadviceActivity extends BaseActivity implements View.OnClickListener {

    TextView mTxtHeadTitle;

    TextView mTxtBack;
    TextView mTxtMain;

    Button mBtnFAQ;
    Button mBtnOnlineConsultation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HideStatusBar();
        setContentView(R.layout.activity_expertadvice);

        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        mTxtHeadTitle = (TextView) findViewById(R.id.NavigateTitle);
        mTxtHeadTitle.setText("专家咨询");
        mTxtBack = (TextView) findViewById(R.id.NavigateBack);
        mTxtMain = (TextView) findViewById(R.id.NavigateHome);

        mBtnFAQ = (Button) findViewById(R.id.expertadvice_btn_faq);
        mBtnOnlineConsultation = (Button) findViewById(R.id.expertadvice_btn_onlineconsultation);
    }

    @Override
    protected void initEvents() {
        mTxtBack.setOnClickListener(this);
        mTxtMain.setOnClickListener(this);

        mBtnFAQ.setOnClickListener(this);
        mBtnOnlineConsultation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.expertadvice_btn_faq:
                startActivity(FaqActivity.class);
                break;
            case R.id.expertadvice_btn_onlineconsultation:
                // Opens a QQ chat with the support account
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";
                // The URI scheme decides which installed app receives the intent. If none handles
                // it, startActivity throws ActivityNotFoundException, and the catch below turns
                // that into a toast instead of a crash.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showCustomToast("请先安装QQ再进行在线咨询");
                }
                break;
            case R.id.NavigateBack:
                // Back only closes this screen, returning to whatever launched it.
                finish();
                break;
            case R.id.NavigateHome:
                // Unlike Back, Home leaves this activity running underneath MainActivity.
                startActivity(MainActivity.class);
                break;



            default:
                break;
        }

    }

}
