package com.jalrario.wuyou.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.CheckBox;

import com.jalrario.wuyou.android.activity.LoginActivity;
import com.jalrario.wuyou.android.bean.UserInfo;
import com.jalrario.wuyou.android.util.BPUtil;

import org.junit.Test;

public class LoginTest extends AppTestCase {

	@Test
	public void knownMemberOpensMainMenuAndFillsGlobalUserInfo() {
		// logIn already asserts that MainActivity was started, so the test goes on to check only
		// the stored user.
		logIn("zhangsan", "123456");
		UserInfo user = app().globalUserInfo;
		assertEquals("zhangsan", user.getUsername());
		assertEquals("示例汽修厂", user.getCompany());
		assertEquals("13800000001", user.getMobilephone());
		// The value 1 is the seed member's Authorization field, passed through the login answer.
		assertEquals(1, user.getAuthorization());
	}

	@Test
	public void loginEmailOpensMainMenuAsItsMember() {
		// The server looks the account up as a member name first and then as an email, so this
		// login resolves to the member lisi.
		logIn("lisi@example.com", "abcd1234");
		assertEquals("lisi", app().globalUserInfo.getUsername());
	}

	@Test
	public void rejectedFormsStayOnLoginWithTheirToast() {
		LoginActivity login = fillLogin("zhangsan", "654321");
		// The form is valid apart from the password, so this toast comes from the server's failed
		// status.
		assertEquals("账号或密码错误,请检查是否输入正确", toastAfter(() -> click(login, R.id.login_btn_login)));

		// Only the account is cleared; the wrong password and the captcha answer stay in the form.
		type(login, R.id.login_et_account, "");
		assertEquals("请输入会员名或登录邮箱", toastAfter(() -> click(login, R.id.login_btn_login)));

		type(login, R.id.login_et_account, "zhangsan");
		type(login, R.id.login_et_pwd, "123456");
		// The current code is kept so the redraw after a wrong answer can be checked below.
		String code = BPUtil.getInstance().getCode();
		type(login, R.id.login_edit_securitycode, "0000");
		assertEquals("验证码错误，请重新输入", toastAfter(() -> click(login, R.id.login_btn_login)));
		// A wrong captcha answer must draw a new code, so the old answer cannot be reused.
		assertNotEquals(code, BPUtil.getInstance().getCode());
		// Across all three rejections, no screen was started.
		assertNull(shadowOf(login).peekNextStartedActivity());
	}

	@Test
	public void tappingTheCaptchaDrawsANewCode() {
		LoginActivity login = open(LoginActivity.class);
		String code = BPUtil.getInstance().getCode();
		click(login, R.id.login_image_securitycode);
		assertNotEquals(code, BPUtil.getInstance().getCode());
	}

	@Test
	public void savedPasswordFillsTheNextLoginUntilUnticked() {
		LoginActivity saving = fillLogin("zhangsan", "123456");
		((CheckBox) saving.findViewById(R.id.login_cb_savepwd)).setChecked(true);
		click(saving, R.id.login_btn_login);
		// The saved values are checked only once login has gone through, which the started main
		// menu shows.
		waitFor(() -> shadowOf(saving).peekNextStartedActivity() != null);

		LoginActivity reopened = open(LoginActivity.class);
		assertEquals("zhangsan", text(reopened, R.id.login_et_account));
		assertEquals("123456", text(reopened, R.id.login_et_pwd));
		CheckBox save = reopened.findViewById(R.id.login_cb_savepwd);
		assertTrue(save.isChecked());

		// Unticking the box on the reopened screen is enough to clear the saved account for the
		// next opening.
		save.setChecked(false);
		LoginActivity cleared = open(LoginActivity.class);
		assertEquals("", text(cleared, R.id.login_et_account));
		assertFalse(((CheckBox) cleared.findViewById(R.id.login_cb_savepwd)).isChecked());
	}

	@Test
	public void withoutNetworkLoginSaysSoAndSendsNothing() {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how this test makes the app see no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		LoginActivity login = fillLogin("zhangsan", "123456");
		// The no-network toast already appears when the screen opens, before any tap.
		assertEquals("当前网络不可用,请检查", lastToast());
		// Tapping login then gives the same toast again instead of sending the form.
		assertEquals("当前网络不可用,请检查", toastAfter(() -> click(login, R.id.login_btn_login)));
		assertNull(shadowOf(login).peekNextStartedActivity());
	}
}
