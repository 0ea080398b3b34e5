/*
 * Base for the app's Robolectric tests. Before each test it starts a fresh JsonWebServer and makes
 * it the HTTP proxy, so the app's posts are answered from the seed data and members registered in
 * one test are gone in the next. After each test it stops the server. The helpers drive screens as
 * a user would: open builds an activity, next follows the intent the last screen started, and type
 * and click act on views by id. waitFor turns the main looper until a background answer shows up.
 * fillLogin and logIn chain these through the login form, taking the captcha answer from BPUtil.
 */
package com.jalrario.wuyou.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalrario.wuyou.android.activity.LoginActivity;
import com.jalrario.wuyou.android.activity.MainActivity;
import com.jalrario.wuyou.android.util.BPUtil;

import java.util.function.BooleanSupplier;

import jsonweb.JsonWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Runs each test against a fresh JsonWeb stand-in that the HTTP proxy setting points at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected JsonWebServer server;

	@Before
	public void startServer() throws Exception {
		server = JsonWebServer.start();
		// This runs before the test body, so the first request any activity makes already goes to
		// this server.
		server.useAsProxy();
	}

	@After
	public void stopServer() {
		// Stopping also clears the two proxy properties that useAsProxy set.
		server.stop();
	}

	protected static BaseApplication app() {
		return (BaseApplication) RuntimeEnvironment.getApplication();
	}

	protected static <T extends Activity> T open(Class<T> cls) {
		// setup() takes the activity through create, start and resume, so its views are laid out
		// and its first requests are sent before this returns.
		return Robolectric.buildActivity(cls).setup().get();
	}

	/** Opens the activity that {@code from} started last, as the system would, and checks its class. */
	protected static <T extends Activity> T next(Activity from, Class<T> expected) {
		// getNextStartedActivity consumes the intent. A second call on the same screen therefore
		// sees the following start, not this one again.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// Building with the started intent hands its extras to the new activity.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Runs the main looper until the condition holds; background tasks go on meanwhile. */
	protected static void waitFor(BooleanSupplier condition) {
		// The limit is 10 s of wall-clock time, and fail ends the loop by throwing.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			// idle runs whatever has been posted to the main thread, such as a result handler of a
			// background request, which is what lets the condition become true.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.yield();
		}
	}

	/** Waits for a new custom toast and returns its text. */
	protected static String toastAfter(Runnable action) {
		// The count is taken before the action, so a toast shown earlier with the same text is not
		// mistaken for the new one. For example, with 2 toasts shown before, the wait ends at 3.
		int before = ShadowToast.shownToastCount();
		action.run();
		waitFor(() -> ShadowToast.shownToastCount() > before);
		return lastToast();
	}

	protected static String lastToast() {
		// The app's toasts use a custom view, so the text is read from its R.id.toast_text view
		// rather than from the Toast itself.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text))
				.getText().toString();
	}

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertNotNull(view);
		view.performClick();
	}

	/** Fills login's form, answering the captcha that was drawn last. */
	protected static LoginActivity fillLogin(String account, String password) {
		LoginActivity login = open(LoginActivity.class);
		type(login, R.id.login_et_account, account);
		type(login, R.id.login_et_pwd, password);
		// BPUtil's singleton holds the code of the captcha drawn last, which the login screen drew
		// when it opened.
		type(login, R.id.login_edit_securitycode, BPUtil.getInstance().getCode());
		return login;
	}

	/** Logs in through the login screen and returns the main menu it opens. */
	protected static MainActivity logIn(String account, String password) {
		LoginActivity login = fillLogin(account, password);
		click(login, R.id.login_btn_login);
		// The login answer comes back in the background. peekNextStartedActivity leaves the intent
		// queued, so next can still take it and check that it is MainActivity.
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		return next(login, MainActivity.class);
	}
}
