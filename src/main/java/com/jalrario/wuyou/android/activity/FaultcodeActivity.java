/*
 * Looks up fault-code definitions. The button validates the entered code, then an AsyncTask posts
 * it together with the user's authorization to a JSON endpoint off the main thread, and the
 * ListView gets one row per returned object. doInBackground writes mjsonArray and onPostExecute
 * reads it; AsyncTask runs them in that order. Every request or parse failure ends with mjsonArray
 * left null, which leads to the failure toast. The info text repeats the number of returned
 * entries.
 */
package com.jalrario.wuyou.android.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.jalrario.wuyou.android.BaseActivity;
import com.jalrario.wuyou.android.BaseApplication;
import com.jalrario.wuyou.android.R;
import com.jalrario.wuyou.android.util.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.ParseException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaultcodeActivity extends BaseActivity implements View.OnClickListener {

    TextView mTxtHeadTitle;
    EditText mEtFaultCode;
    TextView mTxtBack;
    TextView mTxtMain;
    TextView mTxtQueryInfo;
    Button mBtnFaultCode;
    String mFalteCod;
    JSONArray mjsonArray;
    String mQueryInfo;

    SimpleAdapter madapter;

    private HashMap<String, Object> mfaultitem = null;
    private List<HashMap<String, Object>> mListFalteCode = null;
    private ListView listView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HideStatusBar();
        setContentView(R.layout.activity_faultecode);

        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        mTxtHeadTitle = (TextView) findViewById(R.id.NavigateTitle);
        mTxtHeadTitle.setText("故障码查询");
        mTxtBack = (TextView) findViewById(R.id.NavigateBack);
        mTxtMain = (TextView) findViewById(R.id.NavigateHome);

        mEtFaultCode = (EditText) findViewById(R.id.faultecode_et_faultcode);
        mBtnFaultCode = (Button) findViewById(R.id.faultecode_btn_faultcode);

        listView = (ListView) findViewById(R.id.faultecode_listView);
        mTxtQueryInfo = (TextView) findViewById(R.id.faultecode_tv_info);
        mQueryInfo = "共为您查询出0条故障码定义\r\n¤本故障码库包含：汽油车、柴油车(天然气、电装、ABS、德尔福、单体泵等故障码定义\r\n";
        mTxtQueryInfo.setText(mQueryInfo);
    }

    @Override
    protected void initEvents() {
        mTxtBack.setOnClickListener(this);
        mTxtMain.setOnClickListener(this);
        mBtnFaultCode.setOnClickListener(this);
    }

    /**
     * Returns true for empty or whitespace-only input, because trim() runs before the length
     * check.
     */
    private boolean isNull(EditText editText) {
        String password = mEtFaultCode.getText().toString().trim();
        if (password == null || password.length() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * For empty input, shows a toast, moves focus to the field and returns false, so onClick skips
     * the query.
     */
    private Boolean validateFaultCode() {
        Boolean nResult = true;
        if (isNull(mEtFaultCode)) {
            showCustomToast("请输入故障码");
            mEtFaultCode.requestFocus();
            nResult = false;
        }
        return nResult;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.faultecode_btn_faultcode:
                if (validateFaultCode()) {
                    // The trimmed code is stored in mFalteCod before the task starts, because the
                    // background thread reads it from there through faulteCodePro.
                    mFalteCod = mEtFaultCode.getText().toString().trim();
                    faulteCode();
                }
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

    private void faulteCode() {
        // The task is handed to BaseActivity's putAsyncTask. The loading dialog opens in
        // onPreExecute and closes in onPostExecute.
        putAsyncTask(new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoadingDialog("正在查询,请稍后...");
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                // Always returns true; a null mjsonArray is what marks a failed lookup.
                mjsonArray = faulteCodePro();
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                dismissLoadingDialog();

                // A null array means the request, the response or the JSON parse failed. An empty
                // array still takes this branch: the list is cleared and the count reads 0, e.g.
                // "共为您查询出0条…".
                if (result && mjsonArray != null) {

                    mListFalteCode = new ArrayList<HashMap<String, Object>>();

                    for (int i = 0; i < mjsonArray.length(); i++) {
                        // Each element has its own try, so an object missing "code", "carxi" or
                        // "content" is logged and left out while the rest are still shown.
                        try {
                            JSONObject jsonObject = (JSONObject) mjsonArray.get(i);

                            String strcode = jsonObject.getString("code");
                            String strcar = jsonObject.getString("carxi");
                            String strdefine = jsonObject.getString("content");

                            mfaultitem = new HashMap<String, Object>();
                            mfaultitem.put("故障码", strcode.trim());
                            mfaultitem.put("适应车型", strcar.trim());
                            mfaultitem.put("中文定义", strdefine.trim());
                            mListFalteCode.add(mfaultitem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A new adapter is built for each query, so the previous results are replaced
                    // rather than appended to.
                    madapter = new SimpleAdapter(FaultcodeActivity.this, mListFalteCode, R.layout.faultcodeitem,
                            new String[]{"故障码", "适应车型", "中文定义"},
                            new int[]{R.id.faultcodeitem_tv_code, R.id.faultcodeitem_tv_car, R.id.faultcodeitem_tv_define});
                    listView.setAdapter(madapter);
                    mQueryInfo = "共为您查询出" + String.valueOf(mjsonArray.length())
                            + "条故障码定义\r\n¤本故障码库包含：汽油车、柴油车(天然气、电装、ABS、德尔福、单体泵等故障码定义\r\n";
                    mTxtQueryInfo.setText(mQueryInfo);
                } else {
                    showCustomToast("查询失败,请稍后再试");
                }
            }
        });
    }

    /**
     * Wraps query so that a JSONException while building the request body turns into a null result
     * instead of escaping doInBackground.
     */
    private JSONArray faulteCodePro() {
        JSONArray jsonArray = null;
        try {
            jsonArray = query(mFalteCod);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return jsonArray;
    }

    private JSONArray query(String mFalteCod) throws JSONException {
        BaseApplication app = (BaseApplication) this.getApplication();
        // The request body is a JSON object carrying the code and the token from
        // app.globalUserInfo.getAuthorization().
        JSONObject obj = new JSONObject();
        obj.put("code", mFalteCod);
        obj.put("Authorization", app.globalUserInfo.getAuthorization());
        String url = "http://203.0.113.10:8081/JsonWeb/faultcode";
        JSONArray jsonArray = null;
        String strjson;
        try {
            // A null response leaves jsonArray null. Parse, JSON and IO exceptions are logged and
            // also return null, so the caller only ever sees an array or null.
            strjson = HttpUtil.postRequest(url, obj);
            if (strjson != null) {
                jsonArray = new JSONArray(strjson);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

}
