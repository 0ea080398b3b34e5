package com.jalrario.wuyou.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.jalrario.wuyou.android.activity.CircuitlibContentActivity;
import com.jalrario.wuyou.android.activity.ExpertadviceActivity;
import com.jalrario.wuyou.android.activity.FaqActivity;
import com.jalrario.wuyou.android.activity.MovieShowActivity;
import com.jalrario.wuyou.android.activity.PlayActivity;
import com.jalrario.wuyou.android.activity.RepairContentActivity;
import com.jalrario.wuyou.android.activity.RepairMeterialsWebActivity;
import com.jalrario.wuyou.android.activity.ServiceWebsiteActivity;
import com.jalrario.wuyou.android.activity.ShowMovieActivity;
import com.jalrario.wuyou.android.activity.VideoAcitivity;
import com.jalrario.wuyou.android.activity.ViolateInquiryActivity;
import com.jalrario.wuyou.android.bean.MovieBean;

import java.util.List;

import org.htmlparser.tags.ImageTag;
import org.htmlparser.util.NodeList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;

public class MediaAndWebTest extends AppTestCase {

	private static WebView web(Activity screen) {
		// All the web screens share the baseweb_webview id.
		return screen.findViewById(R.id.baseweb_webview);
	}

	private static void noNetwork() {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	private static Intent movieIntent(Class<?> cls, String url) {
		MovieBean movie = new MovieBean();
		movie.setUrl(url);
		return new Intent(app(), cls).putExtra("movie", movie);
	}

	@Test
	public void videoListShowsEachVideoAndEveryRowOpensItsOwnPage() {
		logIn("zhangsan", "123456");
		VideoAcitivity screen = open(VideoAcitivity.class);
		ListView list = screen.findViewById(R.id.video_listView);
		// The list's adapter is set only once the video answer has arrived.
		waitFor(() -> list.getAdapter() != null);
		// There are 3 rows, one per seed video.
		assertEquals(3, list.getAdapter().getCount());
		// getView builds the third row directly, without laying out the list.
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("故障诊断仪使用教程", ((TextView) row.findViewById(R.id.hot_mv_title)).getText().toString());
		assertEquals("2014-07-21", ((TextView) row.findViewById(R.id.hot_time)).getText().toString());
		ImageView thumbnail = row.findViewById(R.id.hot_mv_img);
		// The thumbnail is fetched from the server's images/ path in the background, so its
		// drawable arrives later than the row.
		waitFor(() -> thumbnail.getDrawable() != null);

		String[] pages = { "高压共轨系统的组成与工作原理", "读取与清除故障码" };
		int[] positions = { 0, 2 };
		for (int i = 0; i < positions.length; i++) {
			// Each tap starts a MovieShowActivity, and next consumes that intent before the
			// following tap. Each opened page therefore belongs to its own row, 0 and then 2.
			list.performItemClick(null, positions[i], positions[i]);
			MovieShowActivity page = next(screen, MovieShowActivity.class);
			assertEquals("视频", text(page, R.id.NavigateTitle));
			// MovieShowActivity shows the video page as HTML data through loadDataWithBaseURL
			// rather than loading a URL, so the page title is looked for in that data.
			assertTrue(shadowOf(web(page)).getLastLoadDataWithBaseURL().data.contains(pages[i]));
		}
	}

	@Test
	public void webScreensLoadTheirPage() {
		// Each entry pairs a screen with the text its title bar must show.
		Object[][] screens = { { ViolateInquiryActivity.class, "违章查询" },
				{ ServiceWebsiteActivity.class, "服务网点" }, { RepairMeterialsWebActivity.class, "维修资料" } };
		for (Object[] entry : screens) {
			Activity screen = open(((Class<?>) entry[0]).asSubclass(Activity.class));
			assertEquals(entry[1], text(screen, R.id.NavigateTitle));
			// Only the scheme is checked; the loaded address itself is not pinned down.
			assertTrue(shadowOf(web(screen)).getLastLoadedUrl().startsWith("http://"));
		}
		String url = "http://video.example/play/1";
		Activity show = Robolectric.buildActivity(ShowMovieActivity.class, movieIntent(ShowMovieActivity.class, url)).setup().get();
		// ShowMovieActivity loads the bean's url as it is.
		assertEquals(url, shadowOf(web(show)).getLastLoadedUrl());
	}

	@Test
	public void webScreensWithoutNetworkSaySoAndLoadNothing() {
		noNetwork();
		for (Class<? extends Activity> cls : List.of(ViolateInquiryActivity.class,
				ServiceWebsiteActivity.class, RepairMeterialsWebActivity.class)) {
			Activity screen = open(cls);
			// The toast is shown during setup, and no page load follows it.
			assertEquals("当前网络不可用,请检查", lastToast());
			assertNull(shadowOf(web(screen)).getLastLoadedUrl());
		}
		for (Class<? extends Activity> cls : List.of(ShowMovieActivity.class, MovieShowActivity.class)) {
			// The movie content is given as HTML, which MovieShowActivity would load as data. For
			// that reason both kinds of load are checked to be absent.
			Activity screen = Robolectric.buildActivity(cls, movieIntent(cls, "<p>page</p>")).setup().get();
			assertEquals("当前网络不可用,请检查", lastToast());
			assertNull(shadowOf(web(screen)).getLastLoadedUrl());
			assertNull(shadowOf(web(screen)).getLastLoadDataWithBaseURL());
		}
	}

	@Test
	public void expertAdviceOpensFaqAndOnlineConsultation() {
		ExpertadviceActivity screen = open(ExpertadviceActivity.class);
		click(screen, R.id.expertadvice_btn_faq);
		// next consumes the FAQ intent, so the queue is empty again for the consultation tap
		// below.
		FaqActivity faq = next(screen, FaqActivity.class);
		int[] titles = { R.id.faq_txt_title1, R.id.faq_txt_title2, R.id.faq_txt_title3, R.id.faq_txt_title4, R.id.faq_txt_title5 };
		int[] contents = { R.id.faq_txt_content1, R.id.faq_txt_content2, R.id.faq_txt_content3, R.id.faq_txt_content4, R.id.faq_txt_content5 };
		String[] numbers = { "一、", "二、", "三、", "四、", "五、" };
		for (int i = 0; i < titles.length; i++) {
			// The five FAQ entries are numbered 一 to 五 in order, and each content is longer than
			// 100 characters.
			assertTrue(text(faq, titles[i]).startsWith(numbers[i]));
			assertTrue(text(faq, contents[i]).length() > 100);
		}

		click(screen, R.id.expertadvice_btn_onlineconsultation);
		Intent consultation = shadowOf(screen).getNextStartedActivity();
		// The online consultation goes out as a VIEW intent with the mqqwpa scheme, for another
		// app to handle.
		assertEquals(Intent.ACTION_VIEW, consultation.getAction());
		assertEquals("mqqwpa", consultation.getData().getScheme());

		// without a chat app to open it, the screen says so instead of crashing
		shadowOf(app()).checkActivities(true);
		// checkActivities(true) makes startActivity throw when no installed activity resolves the
		// intent. The screen has to catch that and show this toast.
		assertEquals("请先安装QQ再进行在线咨询", toastAfter(() -> click(screen, R.id.expertadvice_btn_onlineconsultation)));
	}

	@Test
	public void playbackPlaysTheGivenFile() {
		// The file path is passed in the extra named "fil".
		Intent intent = new Intent(app(), PlayActivity.class).putExtra("fil", "/sdcard/movies/injector.mp4");
		PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
		VideoView video = play.findViewById(R.id.play_videoView);
		assertEquals("/sdcard/movies/injector.mp4", shadowOf(video).getVideoPath());
		// A START state shows that playback was started during setup, with no tap needed.
		assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
	}

	@Test
	public void contentParsersCollectEveryImageSource() throws Exception {
		// Upper- and lower-case tags, both quote styles and a nested img are all found. The text
		// in the p element is not returned.
		String html = "<html><body><p>图</p><IMG src=\"a.png\"><div><img src='b/c.jpg'></div></body></html>";
		// parser is called on an opened activity, and both screens must return the same two
		// ImageTags in document order.
		NodeList circuit = open(CircuitlibContentActivity.class).parser(html);
		NodeList repair = open(RepairContentActivity.class).parser(html);
		for (NodeList images : new NodeList[] { circuit, repair }) {
			assertEquals(2, images.size());
			assertEquals("a.png", ((ImageTag) images.elementAt(0)).getAttribute("src"));
			assertEquals("b/c.jpg", ((ImageTag) images.elementAt(1)).getAttribute("src"));
		}
	}
}
