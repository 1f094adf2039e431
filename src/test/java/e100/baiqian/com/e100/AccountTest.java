/*
 * Drives LoginActivity, RegistActivity and ReSetPwdActivity by typing into fields and clicking
 * views, with ShopStubServer supplying accounts and sent SMS codes. Each step then waits for a
 * toast text or for a started activity. Because waitForToast clears toasts after a match, each of
 * two waits in a row needs a new toast.
 */
package e100.baiqian.com.e100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import e100.baiqian.com.e100.activity.LoginActivity;
import e100.baiqian.com.e100.activity.ReSetPwdActivity;
import e100.baiqian.com.e100.activity.RegistActivity;
import e100.baiqian.com.e100.help.LoginState;
import shopstub.ShopStubServer;

/** Jobs 3 to 5: log in, register and reset the password. */
public class AccountTest extends AppTest {
    /**
     * Sets the text directly, without key events; the view must be an EditText.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(android.app.Activity activity, int id) {
        // performClick runs the click listener on the test thread before returning.
        activity.findViewById(id).performClick();
    }

    @Test
    public void loginOpensMainAndFillsLoginState() {
        ShopStubServer.addUser("13800000010", "secret1");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_name_login, "13800000010");
        type(login, R.id.et_pwd_login, "secret1");
        click(login, R.id.bt_login_login);
        waitForStarted(MainActivity.class);
        assertTrue(LoginState.loggedIn);
        assertEquals("13800000010", LoginState.loginer.name);
        assertEquals("secret1", LoginState.loginer.pwd);
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        ShopStubServer.addUser("13800000011", "secret1");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.bt_login_login);
        waitForToast("账号或密码为空");
        type(login, R.id.et_name_login, "13800000011");
        type(login, R.id.et_pwd_login, "wrong-password");
        click(login, R.id.bt_login_login);
        waitForToast("登录失败，请检查用户名或密码");
        assertEquals(false, LoginState.loggedIn);
    }

    @Test
    public void loginLinksToRegisterAndResetAndBackCloses() {
        // Each link is clicked on its own fresh LoginActivity; the back view must finish its
        // activity.
        click(start(LoginActivity.class), R.id.tv_regist_new_login);
        waitForStarted(RegistActivity.class);
        click(start(LoginActivity.class), R.id.tv_lose_pwd_login);
        waitForStarted(ReSetPwdActivity.class);
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.rl_back_login);
        assertTrue(login.isFinishing());
    }

    /**
     * Fills the four register-layout fields in order: phone, code, password, repeated password.
     */
    private static void fillRegister(android.app.Activity activity, String phone, String code, String pwd, String repwd) {
        type(activity, R.id.et_name_regist, phone);
        type(activity, R.id.et_check_regist, code);
        type(activity, R.id.et_pwd_regist, pwd);
        type(activity, R.id.et_repwd_regist, repwd);
    }

    @Test
    public void registerWithSmsCodeOpensLogin() {
        RegistActivity regist = start(RegistActivity.class);
        type(regist, R.id.et_name_regist, "13900000001");
        // Asking for a code reads the phone field, so the phone is typed first; sentCode then
        // gives the code to enter.
        click(regist, R.id.bt_get_check_regist);
        waitForToast("验证码获取成功，请等待");
        fillRegister(regist, "13900000001", ShopStubServer.sentCode("13900000001"), "secret1", "secret1");
        ((CheckBox) regist.findViewById(R.id.cb_regist)).setChecked(true);
        click(regist, R.id.bt_regist_regist);
        waitForStarted(LoginActivity.class);
        waitForToast("注册成功，即将跳转到登录页面");
    }

    @Test
    public void registerChecksEachRuleAndShowsServerRefusals() {
        ShopStubServer.addUser("13900000002", "secret1");
        RegistActivity regist = start(RegistActivity.class);
        // 1234 fails the phone check; the next number was added as an account, so its code request
        // is refused.
        type(regist, R.id.et_name_regist, "1234");
        click(regist, R.id.bt_get_check_regist);
        waitForToast("请输入正确的手机号码");
        type(regist, R.id.et_name_regist, "13900000002");
        click(regist, R.id.bt_get_check_regist);
        waitForToast("该账号已注册，请直接登录");

        // Each row is phone, code, password, repeated password and expected toast, and breaks one
        // rule: a phone not starting with 1, a five-digit code, a five-character password, unequal
        // passwords, and finally valid fields with the agreement box unchecked.
        String[][] cases = {
                {"23900000003", "123456", "secret1", "secret1", "手机号码不符合规则"},
                {"13900000003", "12345", "secret1", "secret1", "请输入六位验证码"},
                {"13900000003", "123456", "short", "short", "请确保两次密码输入一致，且大于六位"},
                {"13900000003", "123456", "secret1", "secret2", "请确保两次密码输入一致，且大于六位"},
                {"13900000003", "123456", "secret1", "secret1", "您尚未同意注册协议"},
        };
        for (String[] c : cases) {
            fillRegister(regist, c[0], c[1], c[2], c[3]);
            click(regist, R.id.bt_regist_regist);
            waitForToast(c[4]);
        }
        ((CheckBox) regist.findViewById(R.id.cb_regist)).setChecked(true);
        click(regist, R.id.bt_regist_regist);
        waitForToast("验证码错误");
    }

    @Test
    public void resetPasswordOnRegisterLayoutOpensLogin() {
        ShopStubServer.addUser("13900000004", "oldpass");
        ReSetPwdActivity reset = start(ReSetPwdActivity.class);
        // Reset reuses the register layout: the title shows the reset text and two of its rows are
        // hidden.
        assertEquals("重置密码", ((TextView) reset.findViewById(R.id.title_regist)).getText().toString());
        assertEquals(View.GONE, reset.findViewById(R.id.ll_comment_regist).getVisibility());
        assertEquals(View.GONE, reset.findViewById(R.id.ll_check_regist).getVisibility());
        type(reset, R.id.et_name_regist, "13900000004");
        click(reset, R.id.bt_get_check_regist);
        waitForToast("验证码获取成功，请等待");
        fillRegister(reset, "13900000004", ShopStubServer.sentCode("13900000004"), "newpass", "newpass");
        // No agreement box is checked here, unlike registration.
        click(reset, R.id.bt_regist_regist);
        waitForStarted(LoginActivity.class);
        waitForToast("修改成功，即将跳转到登录页面");
    }

    @Test
    public void resetChecksFieldsAndShowsRefusals() {
        ReSetPwdActivity reset = start(ReSetPwdActivity.class);
        type(reset, R.id.et_name_regist, "13900000005");
        // No account is added for this number in this test, and the code request is expected to
        // fail.
        click(reset, R.id.bt_get_check_regist);
        waitForToast("验证码获取失败");
        // A seven-digit code gets the same six-digit toast as a short one; then a well-formed
        // 123456 reaches the server and gets the wrong-code toast.
        fillRegister(reset, "13900000005", "1234567", "secret1", "secret1");
        click(reset, R.id.bt_regist_regist);
        waitForToast("请输入六位验证码");
        fillRegister(reset, "13900000005", "123456", "secret1", "secret1");
        click(reset, R.id.bt_regist_regist);
        waitForToast("验证码错误");
    }
}
