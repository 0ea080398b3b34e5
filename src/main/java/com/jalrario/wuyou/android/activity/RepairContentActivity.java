/*
 * Lists repair documents from the application's shared mListepicture, each row showing a fixed
 * icon and the entry's "title". Tapping a row sends that entry's integer "id" to
 * RepairShowActivity. The rows are built one per entry in the same order, so a list position maps
 * straight back to its index in mListepicture. parser pulls the img src attributes out of an HTML
 * resource into imageUrls.
 */
package com.jalrario.wuyou.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.jalrario.wuyou.android.BaseActivity;
import com.jalrario.wuyou.android.BaseApplication;
import com.jalrario.wuyou.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.htmlparser.NodeFilter;
import org.htmlparser.Parser;
import org.htmlparser.filters.TagNameFilter;
import org.htmlparser.tags.ImageTag;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;

public class RepairContentActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Row maps built in initViews, in the same order as app.mListepicture.
	 */
	private List<HashMap<String, Object>> mListCircuitlibContent = null;
	private HashMap<String, Object> mfaultitem = null;
	SimpleAdapter madapter;
	ListView listView;
	TextView mTxtHeadTitle;
	TextView mTxtBack, mTxtMain;
	BaseApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// app is assigned before initViews reads app.mListepicture.
		app = (BaseApplication) getApplication();
		// 隐藏状态栏
		HideStatusBar();
		setContentView(R.layout.activity_circuitlib_content);
		// 初始化视图
		initViews();
		// 初始化事件
		initEvents();

	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(android.R.id.list);
		mTxtHeadTitle = (TextView) findViewById(R.id.NavigateTitle);
		mTxtHeadTitle.setText("维修资料");
		mTxtBack = (TextView) findViewById(R.id.NavigateBack);
		mTxtMain = (TextView) findViewById(R.id.NavigateHome);

		mListCircuitlibContent = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < app.mListepicture.size(); i++) {
			HashMap<String, Object> content = app.mListepicture.get(i);
			mfaultitem = new HashMap<String, Object>();
			// Every row uses the same drawable; only the text changes.
			mfaultitem.put("image", R.drawable.btn_repairmaterials_normal);
			mfaultitem.put("text", content.get("title"));

			mListCircuitlibContent.add(mfaultitem);
		}

		// The keys "image" and "text" map in order onto R.id.image and R.id.text in the row
		// layout.
		madapter = new SimpleAdapter(this, mListCircuitlibContent,
				R.layout.item_list_image, new String[] { "image", "text" },
				new int[] { R.id.image, R.id.text });

		listView.setAdapter(madapter);

	}

	@Override
	protected void initEvents() {
		mTxtBack.setOnClickListener(this);
		mTxtMain.setOnClickListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				try {
					startImagePagerActivity(position);
				} catch (ParserException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void startImagePagerActivity(int position)
			throws ParserException {
		// The cast requires the entry's "id" to hold an Integer; a missing value fails on
		// unboxing.
		int nid = (Integer) app.mListepicture.get(position).get("id");
		Intent intent = new Intent(RepairContentActivity.this,
				RepairShowActivity.class);
		// The value is the record id, not image URLs; RepairShowActivity must read it under this
		// same key.
		intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", nid);
		startActivity(intent);
	}

	String[] imageUrls;

	public NodeList parser(String resource) throws ParserException {
		Parser parser = new Parser(resource);
		parser.setEncoding(parser.getEncoding());
		// Only IMG tags match; the extracted list is then filtered again, recursively, with the
		// same filter.
		NodeFilter imgfilter = new TagNameFilter("IMG");
		NodeList list = parser.extractAllNodesThatMatch(imgfilter)
				.extractAllNodesThatMatch(imgfilter, true);
		// The array is sized to the list, so imageUrls[c] lines up with list.elementAt(c).
		imageUrls = new String[list.size()];
		for (int c = 0; c < list.size(); c++) {
			ImageTag link = (ImageTag) list.elementAt(c);
			imageUrls[c] = link.getAttribute("src"); // 这就是图片的URL
		}
		return list;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.NavigateBack:
			finish();
			break;
		case R.id.NavigateHome:
			// Here the home link does have a listener: it closes this screen, then opens
			// MainActivity.
			finish();
			startActivity(MainActivity.class);
			break;

		default:
			break;
		}
	}
}
