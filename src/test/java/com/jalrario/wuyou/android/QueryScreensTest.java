/*
 * Tests the main menu's navigation, the fault-code lookup and the two category browsers, for
 * circuit diagrams and repair materials. Both browsers follow one path. A grid of second-level
 * categories comes from ReadSecondTitle. A keyword search or a grid tap opens a list screen filled
 * from ReadTitle. A tapped title opens an article page filled from ReadContent. The private
 * helpers assertGrid, startedBy, titles and article walk that path, each waiting for the
 * background answer before checking.
 */
package com.jalrario.wuyou.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrario.wuyou.android.activity.CircuitShowActivity;
import com.jalrario.wuyou.android.activity.CircuitlibActivity;
import com.jalrario.wuyou.android.activity.CircuitlibContentActivity;
import com.jalrario.wuyou.android.activity.ExpertadviceActivity;
import com.jalrario.wuyou.android.activity.FaultcodeActivity;
import com.jalrario.wuyou.android.activity.MainActivity;
import com.jalrario.wuyou.android.activity.MoreActivity;
import com.jalrario.wuyou.android.activity.RepairContentActivity;
import com.jalrario.wuyou.android.activity.RepairMaterialsActivity;
import com.jalrario.wuyou.android.activity.RepairShowActivity;
import com.jalrario.wuyou.android.activity.VideoAcitivity;
import com.jalrario.wuyou.android.activity.ViolateInquiryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class QueryScreensTest extends AppTestCase {

	@Test
	public void eachMenuButtonOpensItsScreenAndHomeReturnsToTheMenu() {
		MainActivity main = logIn("zhangsan", "123456");
		// Each entry pairs a menu button's id with the screen class it must start.
		Object[][] menu = { { R.id.main_item_btn_malfunctioncode, FaultcodeActivity.class },
				{ R.id.main_item_btn_circuitlib, CircuitlibActivity.class },
				{ R.id.main_item_btn_repairmaterials, RepairMaterialsActivity.class },
				{ R.id.main_item_btn_expertadvice, ExpertadviceActivity.class },
				{ R.id.main_item_btn_video, VideoAcitivity.class },
				{ R.id.main_item_btn_ViolateInquiry, ViolateInquiryActivity.class },
				{ R.id.main_btn_more, MoreActivity.class } };
		for (Object[] entry : menu) {
			// next consumes each started intent, so the queue is empty again for the following
			// button.
			click(main, (Integer) entry[0]);
			Activity screen = next(main, ((Class<?>) entry[1]).asSubclass(Activity.class));
			// MoreActivity returns through its back button, which finishes it. The other screens
			// use a home button that starts the main menu anew.
			if (screen instanceof MoreActivity) {
				click(screen, R.id.NavigateBack);
				assertTrue(screen.isFinishing());
			} else {
				click(screen, R.id.NavigateHome);
				next(screen, MainActivity.class);
			}
		}
	}

	@Test
	public void faultCodeLookupListsTheCodesThatContainIt() {
		logIn("zhangsan", "123456");
		FaultcodeActivity screen = open(FaultcodeActivity.class);
		ListView list = screen.findViewById(R.id.faultecode_listView);

		// The lookup ignores case and matches any part of a code. Lower-case p008 therefore finds
		// the two seed codes that contain P008.
		type(screen, R.id.faultecode_et_faultcode, "p008");
		click(screen, R.id.faultecode_btn_faultcode);
		waitFor(() -> list.getAdapter() != null);
		// The info text opens with the count of codes found.
		assertTrue(text(screen, R.id.faultecode_tv_info).startsWith("共为您查询出2条故障码定义"));
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("P0087", ((TextView) row.findViewById(R.id.faultcodeitem_tv_code)).getText().toString());
		assertEquals("博世EDC17", ((TextView) row.findViewById(R.id.faultcodeitem_tv_car)).getText().toString());
		assertEquals("燃油轨压力过低", ((TextView) row.findViewById(R.id.faultcodeitem_tv_define)).getText().toString());

		type(screen, R.id.faultecode_et_faultcode, "X999");
		click(screen, R.id.faultecode_btn_faultcode);
		// The adapter stays set after the first query, so this waits for it to report zero rows
		// rather than for it to appear.
		waitFor(() -> list.getAdapter().getCount() == 0);
		assertTrue(text(screen, R.id.faultecode_tv_info).startsWith("共为您查询出0条"));

		// A lone space must count as empty input and give a toast instead of a query.
		type(screen, R.id.faultecode_et_faultcode, " ");
		assertEquals("请输入故障码", toastAfter(() -> click(screen, R.id.faultecode_btn_faultcode)));
	}

	@Test
	public void circuitDiagramsShowGridSearchListAndArticle() {
		logIn("zhangsan", "123456");
		CircuitlibActivity screen = open(CircuitlibActivity.class);
		// The titles are those of the circuit library's second-level categories, in the server's
		// order, and each cell's image must load.
		assertGrid(screen, "博世", "电装", "德尔福");

		type(screen, R.id.circuitlib_et_content, "EDC");
		click(screen, R.id.circuitlib_btn_query);
		// The list screen is started only after the search answer arrives, so startedBy waits for
		// the start before taking it.
		CircuitlibContentActivity list = startedBy(screen, CircuitlibContentActivity.class);
		assertEquals(List.of("博世EDC7整车电路图", "博世EDC17整车电路图"), titles(list));
		// Position 1 is the second title, the EDC17 diagram, and its content must reach the
		// article page.
		assertTrue(article(list, CircuitShowActivity.class, 1).contains("EDC17 电控单元针脚定义"));

		GridView grid = screen.findViewById(R.id.gridview);
		// Tapping the second cell, 电装, lists only that category's articles.
		grid.performItemClick(null, 1, 1);
		assertEquals(List.of("电装高压共轨电路图"), titles(startedBy(screen, CircuitlibContentActivity.class)));

		type(screen, R.id.circuitlib_et_content, "");
		// An empty search in the circuit library shows the same prompt text as the fault-code
		// screen.
		assertEquals("请输入故障码", toastAfter(() -> click(screen, R.id.circuitlib_btn_query)));
	}

	@Test
	public void repairMaterialsShowGridSearchListAndArticle() {
		logIn("zhangsan", "123456");
		RepairMaterialsActivity screen = open(RepairMaterialsActivity.class);
		assertGrid(screen, "故障案例", "厂家资料");

		// the search keeps to its top category: the circuit diagrams of 博世 are not listed
		type(screen, R.id.repairematerials_et_content, "博世");
		click(screen, R.id.repairematerials_btn_query);
		RepairContentActivity list = startedBy(screen, RepairContentActivity.class);
		// Only one repair article under the top category contains the keyword.
		assertEquals(List.of("博世共轨喷油器拆装说明"), titles(list));
		assertTrue(article(list, RepairShowActivity.class, 0).contains("拆装步骤与拧紧力矩"));

		GridView grid = screen.findViewById(R.id.gridview);
		// Cell 0, 故障案例, lists its two cases in seed order.
		grid.performItemClick(null, 0, 0);
		assertEquals(List.of("共轨柴油机启动困难维修案例", "共轨柴油机冒黑烟维修案例"),
				titles(startedBy(screen, RepairContentActivity.class)));

		type(screen, R.id.repairematerials_et_content, "");
		// The empty-search prompt here asks for a keyword, unlike the circuit library's.
		assertEquals("请输入关键字", toastAfter(() -> click(screen, R.id.repairematerials_btn_query)));
	}

	/** The grid shows the second-level categories' titles, and each cell's image arrives. */
	private static void assertGrid(Activity screen, String... titles) {
		GridView grid = screen.findViewById(R.id.gridview);
		waitFor(() -> grid.getAdapter() != null);
		// The cell count must equal the number of expected titles. For example, three titles mean
		// exactly three cells.
		assertEquals(titles.length, grid.getAdapter().getCount());
		for (int i = 0; i < titles.length; i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			assertEquals(titles[i], ((TextView) cell.findViewById(R.id.text)).getText().toString());
			ImageView image = cell.findViewById(R.id.image);
			waitFor(() -> image.getDrawable() != null);
		}
	}

	private static <T extends Activity> T startedBy(Activity screen, Class<T> cls) {
		// peekNextStartedActivity leaves the intent queued, so next can still take it and check
		// its class.
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		return next(screen, cls);
	}

	private static List<String> titles(Activity list) {
		// Both list screens use the standard android.R.id.list view, and each adapter item is a
		// Map holding the title under "text".
		ListAdapter adapter = ((ListView) list.findViewById(android.R.id.list)).getAdapter();
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			titles.add((String) ((Map<?, ?>) adapter.getItem(i)).get("text"));
		}
		return titles;
	}

	/** Taps a title of the list and returns the HTML its article page loads. */
	private static String article(Activity list, Class<? extends Activity> page, int position) {
		AdapterView<?> view = list.findViewById(android.R.id.list);
		// The position is also passed as the row id.
		view.performItemClick(null, position, position);
		Activity show = next(list, page);
		WebView web = show.findViewById(R.id.baseweb_webview);
		// The article content is requested after the page opens, so this waits until it has been
		// loaded as data.
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertNotNull(web);
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}
}
