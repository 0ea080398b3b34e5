/*
 * Checks the app's start. The launcher activity is found through the package manager instead of by
 * name. The main looper's clock is then advanced to show that the splash holds for 3 s, then
 * starts login and finishes itself. Login must have every form view and a drawn captcha.
 */
package com.jalrario.wuyou.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrario.wuyou.android.activity.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestCase {

	@Test
	public void launcherShowsSplashThenLoginAfterThreeSeconds() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app().getPackageName());
		// Resolving the launcher intent picks whichever activity the manifest marks as launcher.
		ResolveInfo info = app().getPackageManager().resolveActivity(launcher, 0);
		Activity splash = Robolectric.buildActivity(
				Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();

		TextView copyright = splash.findViewById(R.id.textView1);
		assertTrue(copyright.getText().toString().contains("Copyright"));
		assertEquals(Color.WHITE, copyright.getCurrentTextColor());

		// idleFor advances the looper's clock. At 2900 ms the splash must not yet have started
		// anything.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(splash).peekNextStartedActivity());
		assertFalse(splash.isFinishing());

		// Another 100 ms reaches 3000 ms, and the login screen is started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		LoginActivity login = next(splash, LoginActivity.class);
		assertTrue(splash.isFinishing());
		for (int id : new int[] { R.id.login_et_account, R.id.login_et_pwd, R.id.login_edit_securitycode,
				R.id.login_cb_savepwd, R.id.login_btn_login, R.id.login_btn_register, R.id.login_btn_recoverpwd }) {
			assertNotNull(login.findViewById(id));
		}
		// The captcha image is drawn as soon as login opens.
		assertNotNull(((ImageView) login.findViewById(R.id.login_image_securitycode)).getDrawable());
	}
}
