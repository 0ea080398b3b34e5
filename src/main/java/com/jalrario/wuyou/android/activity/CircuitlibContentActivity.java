/*
 * Lists the picture entries held in the application's shared mListepicture, one row each with a
 * fixed icon and the entry's "title". Tapping a row opens CircuitShowActivity with that entry's
 * "id". onCreate hides the status bar and inflates the layout, then runs initViews before
 * initEvents, because initEvents attaches listeners to the views that initViews looks up. Adapter
 * positions map one-to-one onto mListepicture indices, and the click handler depends on that. A
 * separate parser method collects IMG src attributes from HTML into imageUrls.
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

public class CircuitlibContentActivity extends BaseActivity implements
		View.OnClickListener {

	TextView mTxtHeadTitle;
	TextView mTxtBack;
	TextView mTxtMain;
	SimpleAdapter madapter;
	BaseApplication app;
	String[] imageUrls;

	private HashMap<String, Object> mfaultitem = null;
	private List<HashMap<String, Object>> mListCircuitlibContent = null;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		HideStatusBar();
		this.setContentView(R.layout.activity_circuitlib_content);

		this.initViews();
		this.initEvents();
	}

	@Override
	protected void initViews() {

		app = (BaseApplication) getApplication();

		mTxtHeadTitle = (TextView) findViewById(R.id.NavigateTitle);
		mTxtHeadTitle.setText("电路图");
		mTxtBack = (TextView) findViewById(R.id.NavigateBack);
		mTxtMain = (TextView) findViewById(R.id.NavigateHome);

		listView = (ListView) findViewById(android.R.id.list);

		mListCircuitlibContent = new ArrayList<HashMap<String, Object>>();

		// One row is built per shared entry, in the same order, so list position i always refers
		// to mListepicture entry i. An empty shared list gives an empty ListView.
		for (int i = 0; i < app.mListepicture.size(); i++) {
			HashMap<String, Object> content = app.mListepicture.get(i);

			// A fresh map is needed for every row because the list keeps a reference to each map;
			// reusing one map would make every row show the last title.
			mfaultitem = new HashMap<String, Object>();
			mfaultitem.put("image", R.drawable.btn_circuitlib_normal);
			mfaultitem.put("text", content.get("title"));

			mListCircuitlibContent.add(mfaultitem);
		}

		// SimpleAdapter pairs "image" with R.id.image and "text" with R.id.text by array position,
		// so both arrays must keep the same length and order.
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
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				try {
					startImagePagerActivity(position);
				} catch (ParserException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void startImagePagerActivity(int position) throws ParserException {
		// The cast assumes the entry's "id" holds an Integer. A missing id fails with a
		// NullPointerException on unboxing, and another type fails with a ClassCastException.
		int nid = (Integer) app.mListepicture.get(position).get("id");

		Intent intent = new Intent(this, CircuitShowActivity.class);
		// The id travels in the intent under this exact key string, so whatever reads it must use
		// the same key.
		intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", nid);
		startActivity(intent);
	}

	/**
	 * Parses resource with htmlparser, keeps IMG tags, and stores each tag's src in a new
	 * imageUrls array that replaces the previous one. It returns the matched nodes; with no
	 * matches both the array and the list are empty.
	 */
	public NodeList parser(String resource) throws ParserException {
		Parser parser = new Parser(resource);
		parser.setEncoding(parser.getEncoding());
		NodeFilter filter = new TagNameFilter("IMG");

		// The second call runs the same filter recursively over the first result's nodes and their
		// children.
		NodeList nodelist = parser.extractAllNodesThatMatch(filter)
				.extractAllNodesThatMatch(filter, true);

		imageUrls = new String[nodelist.size()];
		for (int i = 0; i < nodelist.size(); i++) {
			// The cast holds because the filter admits only IMG tags, which htmlparser represents
			// as ImageTag.
			ImageTag link = (ImageTag) nodelist.elementAt(i);
			imageUrls[i] = link.getAttribute("src");
		}

		return nodelist;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.NavigateBack:
			this.finish();
			break;
		case R.id.NavigateHome:
			// Home closes this screen before launching the main activity, so it is not left on the
			// back stack.
			this.finish();
			startActivity(MainActivity.class);
			break;
		default:
			break;
		}
	}
}
