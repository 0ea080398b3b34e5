/*
 * Shows a grid of repair-material categories loaded from a server, and lets the user search by
 * keyword or tap a category to fetch a list of matching titles. onCreate runs initViews, which
 * builds the fixed category request and starts GetSecondTitle; that task's UI-thread callback
 * fills mItems and the grid adapter. The query button and grid taps each rebuild mSendObj and call
 * Search. Search posts mSendObj on a worker thread, replaces app.mListepicture with
 * id/categoryid/title maps on the UI thread, and then opens RepairContentActivity. Results pass
 * from doInBackground to onPostExecute through fields, so they rely on AsyncTask's callback order.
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

public class RepairMaterialsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	//Button
	Button mBtnDSL;
	Button mBtnECEP;
	Button mBtnFactoryData;
	Button mBtnMalfunctionCase;
	Button mBtnQuery;
	EditText mEttQueryContent;
	
	/**
	 * Result of the latest Search, written in doInBackground and read in onPostExecute; null when
	 * the request or parsing failed.
	 */
	JSONArray mjsonArray;
	private HashMap<String, Object> mfaultitem = null;
	String mStrQuerykeywords;
	String mQueryAddr;
	
	TextView mTxtHeadTitle,mTxtBack,mTxtMain;
	/**
	 * Request body for Search, rebuilt by each query press or grid tap just before Search runs.
	 */
	JSONObject mSendObj; 
	GridView gridView;
	GridAdapter mGridAdapter;
	/**
	 * Fixed request body for the category list, built once in initViews.
	 */
	JSONObject mSendTitleKeywordObj;
	JSONArray mTitleArray;
	/**
	 * Grid items in adapter order, so onItemClick's position indexes straight into this list;
	 * stays null until the category request completes.
	 */
	private List<Item> mItems;
	String mStrQueryTitle;
	String mStrQueryAssort;
	/**
	 * Filled in parallel with mItems, one slot per returned category; a slot stays null if its
	 * entry lacks path or title.
	 */
	String[]   imageUrls;
	String[]    iconName;
	BaseApplication app;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		HideStatusBar();
		setContentView(R.layout.activity_repairmaterials);
		app = (BaseApplication)getApplication();
		initViews();
		// Runs after initViews because it registers listeners on the views that initViews looks
		// up.
		initEvents();
	}
	
	@Override
	protected void initViews(){	
		gridView = (GridView) findViewById(R.id.gridview);  	  	
		mTxtHeadTitle = (TextView)findViewById(R.id.NavigateTitle);
		mTxtHeadTitle.setText("维修资料");
		
		mTxtBack = (TextView)findViewById(R.id.NavigateBack);
		mTxtMain = (TextView)findViewById(R.id.NavigateHome);		
		mBtnQuery = (Button)findViewById(R.id.repairematerials_btn_query);	
		mEttQueryContent = (EditText)findViewById(R.id.repairematerials_et_content);		
		
		mSendTitleKeywordObj = new JSONObject();
		try {
			mSendTitleKeywordObj.put("keywords", "维修资料");
			mSendTitleKeywordObj.put("assort", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Started here so the grid fills as soon as the server answers; until then mItems is null.
		GetSecondTitle();
	}
	
	@Override
	protected void initEvents(){
		mTxtBack.setOnClickListener(this);
		mTxtMain.setOnClickListener(this);
		mBtnQuery.setOnClickListener(this);
		gridView.setOnItemClickListener(this);
	}
	
	/**
	 * 判断EditText是否null
	 * @param  etv EditText控件
	 * @return 为null返回true，不否则返回false
	 */
	private boolean  isNull(EditText  etv) {
		// Reads the query field directly; trimming makes input of only spaces count as empty.
		String  strTxt = mEttQueryContent.getText().toString().trim();
	    if(strTxt != null && strTxt.length() > 0) {
	        return  false;
	    }
	    return true;
	}
	
    /**
     * 为空验证
     * @return true 
     */
    private Boolean validateQuery(){
    	Boolean  bChk = true;    	
    	// On empty input the user gets a toast and focus, and onClick sends no request.
    	if(isNull(mEttQueryContent)) {
    		showCustomToast("请输入关键字");
    		mEttQueryContent.requestFocus();
    		bChk = false;
    	}    	
    	return bChk;
    }
    
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.repairematerials_btn_query:	
			//点击查询按钮，数据为空的话弹出提示
			if (validateQuery()){
				// For a keyword search the title is fixed to the category name and assort is 0; a
				// grid tap instead sends empty keywords, the tapped title and assort 1.
				mStrQuerykeywords=mEttQueryContent.getText().toString().trim();
				//网络访问参数
				mSendObj = new JSONObject();		//发送Json对象		
				try {
					mSendObj.put("keywords", mStrQuerykeywords);
					mSendObj.put("Title", "维修资料");
					mSendObj.put("assort", 0);
					mSendObj.put("Authorization", app.globalUserInfo.getAuthorization());
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				Search();				
			}
			break;
			//标题栏后退按钮
		case R.id.NavigateBack:
			finish();
			break;
			//标题栏首页按钮
		case R.id.NavigateHome:
			finish();
			// The current screen is finished first, so it is not left behind the main screen.
			startActivity(MainActivity.class);
			break;
		}
	}
	
	//查询搜索，网络交互代码
	private void Search(){
		//开启一个异步任务获取数据
		putAsyncTask(new AsyncTask<Void, Void, Boolean>(){
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				//开启提示框
				showLoadingDialog("正在查询,请稍后...");
			}
			@Override
			protected Boolean doInBackground(Void... params) {
				// Blocking network call on the worker thread; the result is handed to
				// onPostExecute through the field.
				mjsonArray = epicturePro();				
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				//移除提示框
				dismissLoadingDialog();				
				if (!result) {
					return;
				}								
				else if (mjsonArray == null) {
					return;
				}
				
				// Cleared before refilling so the content screen sees only this search's results.
				app.mListepicture.clear();
				int  i = 0;
				for (i = 0; i < mjsonArray.length(); i++) {
					String strtitle;
					int  nid, ncategoryid;
					try {
						// An entry missing id, categoryid or title throws JSONException, is logged
						// and skipped, and the loop continues.
						JSONObject jsonObject = (JSONObject) mjsonArray.get(i);
						
						nid = jsonObject.getInt("id");
						ncategoryid = jsonObject.getInt("categoryid");
						strtitle=jsonObject.getString("title");
						
						mfaultitem = new HashMap<String, Object>();
						mfaultitem.put("id", nid);
						mfaultitem.put("categoryid", ncategoryid);
						
						mfaultitem.put("title", strtitle.trim());	
											
						app.mListepicture.add(mfaultitem);//每循环一次，就把数据放进去
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} 
				
				// After the loop i equals mjsonArray.length(), so the content screen opens
				// whenever the server returned at least one entry; an empty array [] leaves the
				// user here.
				if (i > 0) {
					Intent intent = new Intent(RepairMaterialsActivity.this,RepairContentActivity.class);
					startActivity(intent);
				}
			}
		});
	}
	
	/**
	 * query already turns its own failures into null, so this returns either the parsed array or
	 * null.
	 */
	private JSONArray epicturePro(){		
		JSONArray jsonArray = null;
		try {
			jsonArray = query();			
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return jsonArray;
	}
	
	private JSONArray query() throws JSONException{
		String url = "http://203.0.113.10:8081/JsonWeb/ReadTitle";
		String strjson;
		JSONArray jsonArray;
    	try {
    		// Posts the current mSendObj; a body such as [{...},{...}] becomes a two-element
    		// array, while a null body or any parse or IO error yields null.
    		strjson = HttpUtil.postRequest(url, mSendObj);
    		if (strjson!=null) {    			
    			jsonArray = new JSONArray(strjson);    			
    		}
    		else {
    			jsonArray = null;
			}   		
    	} catch (ParseException | JSONException | IOException e1) {
    		e1.printStackTrace();
    		jsonArray=null;
    	}
    	return jsonArray;
	}	
	
	/*
	 * send the keywords ,and  return second title
	 * 
	 */
	private void GetSecondTitle(){
		//开启一个异步任务获取数据
		putAsyncTask(new AsyncTask<Void, Void, Boolean>(){
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
			
			@Override
			protected Boolean doInBackground(Void... params) {
				mTitleArray = AsynGetTitle();				
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				//移除提示框
				dismissLoadingDialog();				
				if (!result) {
					return;
				}								
				else if (mTitleArray == null) {
					return;
				}		
				
				int  i = 0;				
				// Sized from the response length so index i lines up with the i-th category entry.
				imageUrls=new String[mTitleArray.length()];
				iconName=new String[mTitleArray.length()];
			    mItems= new ArrayList<Item>();
				for (i = 0; i < mTitleArray.length(); i++) {
					String strPath;
					String strTitle;
					
					try {
						JSONObject jsonObject = (JSONObject) mTitleArray.get(i);
						strPath = jsonObject.getString("path");
						strTitle=jsonObject.getString("title");						
						 
						imageUrls[i]=strPath;
						iconName[i]=strTitle;
						
						Item object=new Item();						   
					    object.text=strTitle;
					    object.path=strPath;
					    
					    mItems.add(object);

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				// A new adapter is built from mItems each time the category request completes.
				mGridAdapter = new GridAdapter(mItems,RepairMaterialsActivity.this);                              
                gridView.setAdapter(mGridAdapter);
			}
		});
	}
	
	//You must call this on a background thread!
	private JSONArray AsynGetTitle(){
		return querySecondTitle();
	}
	
	private JSONArray querySecondTitle(){
		String url = "http://203.0.113.10:8081/JsonWeb/ReadSecondTitle";
		String strjson;
		JSONArray jsonArray;
    	try {
    		// Same pattern as query but posts the fixed category request; any failure gives null.
    		strjson = HttpUtil.postRequest(url, mSendTitleKeywordObj);
    		if (strjson!=null) { 	    			
    			jsonArray = new JSONArray(strjson);
    		}
    		else {
    			jsonArray = null;
			}    		
    	} catch (ParseException | JSONException | IOException e1) {
    		e1.printStackTrace();
    		jsonArray=null;
    	}
    	return jsonArray;
	}

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int nsize=mItems.size();
		// Guards against a position outside mItems.
		if (position<nsize) {
			Item item=mItems.get(position);				
			mStrQueryTitle=item.text;				
			mSendObj = new JSONObject();		//发送Json对象		
			try {
				// Empty keywords, the tapped title and assort 1 request the entries filed under
				// that category.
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
