/*
 * Robolectric tests that drive the account screens end to end through helpers inherited from
 * AppTestCase. The helpers open a screen, type into fields, click buttons, follow the activity a
 * click starts and capture the toast it shows. Each test checks both the message and the resulting
 * state, such as whether a screen finished, what BaseApplication.globalUserInfo holds after a
 * login, or which mails the test server recorded.
 */
package com.jalrario.wuyou.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalrario.wuyou.android.activity.AboutActivity;
import com.jalrario.wuyou.android.activity.AlterUserInfoActivity;
import com.jalrario.wuyou.android.activity.FindPwdEmailActivity;
import com.jalrario.wuyou.android.activity.LoginActivity;
import com.jalrario.wuyou.android.activity.MainActivity;
import com.jalrario.wuyou.android.activity.MoreActivity;
import com.jalrario.wuyou.android.activity.RegisterActivity;
import com.jalrario.wuyou.android.bean.UserInfo;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AccountTest extends AppTestCase {

	/**
	 * Reaches the register screen the way a user does, through the login screen's register button,
	 * rather than launching it directly.
	 */
	private static RegisterActivity openRegister() {
		LoginActivity login = open(LoginActivity.class);
		click(login, R.id.login_btn_register);
		return next(login, RegisterActivity.class);
	}

	private static String register(RegisterActivity screen, String account, String password, String email) {
		type(screen, R.id.register_edit_user, account);
		type(screen, R.id.register_edit_pwd, password);
		type(screen, R.id.register_edit_email, email);
		// Returns the text of the toast the click produces, so each call checks one validation or
		// server outcome.
		return toastAfter(() -> click(screen, R.id.register_btn_save));
	}

	@Test
	public void newAccountRegistersAndLogsIn() {
		RegisterActivity screen = openRegister();
		// On success the screen finishes, and the new credentials then log in and bring back the
		// email given at registration.
		assertEquals("注册成功,请登录", register(screen, "wangwu", "wangwu88", "wangwu@example.com"));
		assertTrue(screen.isFinishing());

		logIn("wangwu", "wangwu88");
		assertEquals("wangwu@example.com", app().globalUserInfo.getEmail());
		assertEquals(0, app().globalUserInfo.getAuthorization());
	}

	@Test
	public void registrationRefusesTakenAccountsAndIncompleteForms() {
		RegisterActivity screen = openRegister();
		// An account the server already holds gives the taken-account toast and leaves the screen
		// open. The later calls reuse that screen, each blanking or shortening one field to reach
		// one validator; "abc" is below the minimum length of 4.
		assertEquals("该账号已被注册", register(screen, "zhangsan", "zhangsan1", "z2@example.com"));
		assertFalse(screen.isFinishing());
		assertEquals("请输入会员名", register(screen, "", "wangwu88", "wangwu@example.com"));
		assertEquals("密码不能小于6位", register(screen, "wangwu", "abc", "wangwu@example.com"));
		assertEquals("请输入邮箱", register(screen, "wangwu", "wangwu88", ""));
	}

	@Test
	public void passwordRecoveryMailsRegisteredAddressesOnly() {
		LoginActivity login = open(LoginActivity.class);
		click(login, R.id.login_btn_recoverpwd);
		FindPwdEmailActivity screen = next(login, FindPwdEmailActivity.class);

		// With the field empty, the click stops at validateEmail and sends no request. Only the
		// registered address leads to a mail, which sentMails confirms at the end.
		assertEquals("请输入注册时填写的邮箱", toastAfter(() -> click(screen, R.id.findpwdemail_btn_submit)));
		type(screen, R.id.findpwdemail_et_email, "nobody@example.com");
		assertEquals("该邮箱未注册", toastAfter(() -> click(screen, R.id.findpwdemail_btn_submit)));
		type(screen, R.id.findpwdemail_et_email, "lisi@example.com");
		assertEquals("密码已发送到您的邮箱,请查收", toastAfter(() -> click(screen, R.id.findpwdemail_btn_submit)));
		assertEquals(List.of("lisi@example.com"), server.sentMails);
	}

	@Test
	public void changedUserInfoIsSavedAndComesBackAtTheNextLogin() {
		MainActivity main = logIn("lisi", "abcd1234");
		click(main, R.id.main_btn_more);
		MoreActivity more = next(main, MoreActivity.class);
		click(more, R.id.more_btn_userinfomodify);
		AlterUserInfoActivity screen = next(more, AlterUserInfoActivity.class);

		TextView account = screen.findViewById(R.id.alteruserinfo_edit_user);
		assertEquals("lisi", account.getText().toString());
		assertFalse(account.isEnabled());
		// These values come from the login reply, so they show that initViews copied the member
		// into the form.
		assertEquals("女", ((Spinner) screen.findViewById(R.id.alteruserinfo_spinner_sex)).getSelectedItem());
		assertEquals("济南", text(screen, R.id.city_text));

		type(screen, R.id.alteruserinfo_edit_company, "示例重卡服务站");
		type(screen, R.id.alteruserinfo_edit_qq, "20002");
		assertEquals("资料修改成功", toastAfter(() -> click(screen, R.id.alteruserinfo_btn_save)));
		assertEquals("示例重卡服务站", app().globalUserInfo.getCompany());

		// Replacing the in-memory member makes the second login the only source of the values. The
		// asserts therefore show that the server stored the edits and that untouched fields such
		// as sex and city survived the save.
		app().globalUserInfo = new UserInfo();
		logIn("lisi", "abcd1234");
		assertEquals("示例重卡服务站", app().globalUserInfo.getCompany());
		assertEquals("20002", app().globalUserInfo.getQq());
		assertEquals("女", app().globalUserInfo.getSex());
		assertEquals("济南", app().globalUserInfo.getCity());
	}

	@Test
	public void hotlineDialogShowsTheNumberAndItsButtonDismissesIt() {
		MoreActivity more = open(MoreActivity.class);
		click(more, R.id.more_btn_hotline);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("服务热线", ((TextView) dialog.findViewById(R.id.dialog_generic_htv_title)).getText().toString());
		assertEquals("000-00000000", ((TextView) dialog.findViewById(R.id.dialog_generic_htv_message)).getText().toString());
		TextView button = dialog.findViewById(R.id.dialog_generic_btn_button1);
		assertEquals("确认", button.getText().toString());
		// performClick runs the listener that was passed to BaseDialog.getDialog; the dialog then
		// closing shows that this listener dismisses it.
		button.performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aboutOpensFromMore() {
		MoreActivity more = open(MoreActivity.class);
		click(more, R.id.more_btn_about);
		AboutActivity about = next(more, AboutActivity.class);
		assertEquals("关于", text(about, R.id.NavigateTitle));
		assertTrue(text(about, R.id.about_txt_about).contains("专业生产制造商"));
	}
}
