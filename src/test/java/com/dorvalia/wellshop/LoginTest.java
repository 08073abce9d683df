/*
 * Robolectric tests that drive the login screen end to end: password and phone-code login,
 * remembered credentials, the terms pages, input checks, error resets, routing to the first-login
 * and weak-password screens, and the phone-number rule. They share the default SharedPreferences
 * the fragment reads, and several wait on the main looper until a screen or toast appears.
 */
package com.dorvalia.wellshop;

import static com.dorvalia.wellshop.TestSupport.SERVER;
import static com.dorvalia.wellshop.TestSupport.current;
import static com.dorvalia.wellshop.TestSupport.idleUntil;
import static com.dorvalia.wellshop.TestSupport.idleUntilToast;
import static com.dorvalia.wellshop.TestSupport.launch;
import static com.dorvalia.wellshop.TestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import app.login.ui.LoginErrorConsumer;
import app.login.ui.LoginPresenter;
import app.ui.helper.AppUtils;

import com.dorvalia.wellshop.login.LoginFragment;
import com.dorvalia.wellshop.login.OfficialTermsActivity;
import com.dorvalia.wellshop.master.MasterFragment;
import com.dorvalia.wellshop.operatepassword.forgotpsw.ForgetPasswordFragment;
import com.dorvalia.wellshop.operatepassword.modifypsw.UpdatePasswordFragment;
import com.dorvalia.wellshop.operatepassword.weakpsw.WeakPswUpdateFragment;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The same default preferences LoginFragment reads when its view is created, so a test can
     * seed them before launch or inspect them after login.
     */
    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void passwordLoginRemembersAccountAndOpensMasterPage() {
        MainActivity activity = launch();
        ((LoginFragment) current(activity)).binding.passwordLayout.rememberCheck.setChecked(true);
        login(activity, "zhangsan", "Zhangsan@2024");
        idleUntil(() -> current(activity) instanceof MasterFragment);
        // The master screen gets flag as the string "true", while the first-login route below gets
        // "false".
        assertEquals("true", current(activity).getArguments().getString("flag"));
        assertEquals("zhangsan", preferences().getString("username", null));
        assertEquals("Zhangsan@2024", preferences().getString("password", null));
        assertTrue(preferences().getBoolean("isRemember", false));
        assertTrue(preferences().getBoolean("officialTerms", false));
    }

    @Test
    public void phoneCodeLoginOpensMasterPage() {
        MainActivity activity = launch();
        LoginFragment fragment = (LoginFragment) current(activity);
        fragment.binding.officialTermsCheck.setChecked(true);
        fragment.binding.codeLayout.phoneInput.setText("13800138000");
        fragment.binding.codeLayout.sendCodeButton.performClick();
        // Idling the main looper runs the click's queued work; right after, the button must be
        // disabled and show the full 60-second countdown text.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.binding.codeLayout.sendCodeButton.isEnabled());
        assertEquals("60秒后重新获取", fragment.binding.codeLayout.sendCodeButton.getText().toString());
        idleUntilToast("验证码已发送");
        assertTrue(fragment.binding.codeLayout.loginButton.isEnabled());
        // The expected code is read from the test server's map, keyed by phone number.
        fragment.binding.codeLayout.codeInput.setText(SERVER.codes.get("13800138000"));
        fragment.binding.codeLayout.loginButton.performClick();
        idleUntil(() -> current(activity) instanceof MasterFragment);
        // a phone login is not remembered
        assertFalse(preferences().contains("username"));
    }

    @Test
    public void rememberedAccountAndTermsFillTheLoginScreenUntilRememberIsUnticked() {
        // Preferences are seeded before launch because the fragment reads them only when it
        // creates its view.
        preferences().edit().putString("username", "zhangsan").putString("password", "secret-pass")
                .putBoolean("isRemember", true).putBoolean("officialTerms", true).apply();
        MainActivity activity = launch();
        LoginFragment fragment = (LoginFragment) current(activity);
        assertEquals("zhangsan", fragment.binding.passwordLayout.accountInput.getText().toString());
        assertEquals("secret-pass", fragment.binding.passwordLayout.passwordInput.getText().toString());
        assertTrue(fragment.binding.passwordLayout.rememberCheck.isChecked());
        assertTrue(fragment.binding.officialTermsCheck.isChecked());
        // a login without "remember" keeps no password on the device
        fragment.binding.passwordLayout.rememberCheck.setChecked(false);
        login(activity, "zhangsan", "Zhangsan@2024");
        idleUntil(() -> current(activity) instanceof MasterFragment);
        // A default of null means the empty string proves the password key was rewritten. A
        // default of true for isRemember proves false was written, not just left missing.
        assertEquals("", preferences().getString("password", null));
        assertFalse(preferences().getBoolean("isRemember", true));
    }

    @Test
    public void termsPagesOpenAndClose() {
        MainActivity activity = launch();
        LoginFragment fragment = (LoginFragment) current(activity);
        // Both links are clicked, but only the intent from getNextStartedActivity is checked: it
        // must target OfficialTermsActivity, and the page must load the user-terms asset page.
        fragment.binding.privacyPolicyText.performClick();
        fragment.binding.userTermsText.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfficialTermsActivity.class.getName(), intent.getComponent().getClassName());
        OfficialTermsActivity terms = Robolectric.buildActivity(OfficialTermsActivity.class, intent).setup().get();
        WebView webView = terms.findViewById(R.id.terms_web_view);
        assertEquals("file:///android_asset/webpage/userTerms.htm", shadowOf(webView).getLastLoadedUrl());
        terms.findViewById(R.id.terms_close).performClick();
        assertTrue(terms.isFinishing());
    }

    @Test
    public void forgetPasswordOpensForgotScreen() {
        MainActivity activity = launch();
        ((LoginFragment) current(activity)).binding.passwordLayout.forgetPasswordText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof ForgetPasswordFragment);
    }

    @Test
    public void passwordLoginChecksTermsFieldsAndCaptchaBeforeCalling() {
        MainActivity activity = launch();
        LoginFragment fragment = (LoginFragment) current(activity);
        // Checks run in a fixed order, each with its own toast: terms agreement first, then empty
        // fields, then the captcha match.
        fragment.binding.passwordLayout.loginButton.performClick();
        assertEquals("请阅读并同意用户使用协议与隐私政策", ShadowToast.getTextOfLatestToast());
        fragment.binding.officialTermsCheck.setChecked(true);
        fragment.binding.passwordLayout.accountInput.setText("zhangsan");
        fragment.binding.passwordLayout.loginButton.performClick();
        assertEquals("请输入账号、密码和验证码", ShadowToast.getTextOfLatestToast());
        fragment.binding.passwordLayout.passwordInput.setText("Zhangsan@2024");
        // Appending a character guarantees a mismatch whatever the random code is.
        fragment.binding.passwordLayout.verifyCodeInput.setText(fragment.binding.passwordLayout.verifyCodeView.code + "x");
        fragment.binding.passwordLayout.loginButton.performClick();
        assertEquals("验证码有误", ShadowToast.getTextOfLatestToast());
        // the captcha ignores case
        fragment.binding.passwordLayout.verifyCodeInput.setText(fragment.binding.passwordLayout.verifyCodeView.code.toUpperCase());
        fragment.binding.passwordLayout.loginButton.performClick();
        idleUntil(() -> current(activity) instanceof MasterFragment);
    }

    @Test
    public void wrongPasswordShowsServerMessageAndNewCaptcha() {
        MainActivity activity = launch();
        LoginFragment fragment = (LoginFragment) current(activity);
        String captcha = fragment.binding.passwordLayout.verifyCodeView.code;
        login(activity, "zhangsan", "wrong-password");
        idleUntilToast("账号或密码错误");
        assertTrue(current(activity) instanceof LoginFragment);
        // A failed login regenerates the captcha, so the code differs from the one read before the
        // attempt.
        assertNotEquals(captcha, fragment.binding.passwordLayout.verifyCodeView.code);
    }

    @Test
    public void neverChangedPasswordOpensFirstLoginScreen() {
        MainActivity activity = launch();
        login(activity, "lisi", "Lisi@20240101");
        idleUntil(() -> current(activity) instanceof UpdatePasswordFragment);
        // An account whose password was never changed is routed to the first-login screen with
        // flag "false".
        assertEquals("false", current(activity).getArguments().getString("flag"));
    }

    @Test
    public void weakPasswordAsksThenOpensWeakPasswordScreen() {
        MainActivity activity = launch();
        login(activity, "wangwu", "wang123");
        // A weak password raises a dialog first; its positive button opens the weak-password
        // screen with the username as an argument.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof WeakPswUpdateFragment);
        assertEquals("wangwu", current(activity).getArguments().getString("username"));
    }

    @Test
    public void sendCodeChecksPhoneAndReportsUnknownPhone() {
        LoginFragment fragment = (LoginFragment) current(launch());
        // A five-digit number is rejected locally: a toast appears and the send button stays
        // enabled, since no countdown starts.
        fragment.binding.codeLayout.phoneInput.setText("12345");
        fragment.binding.codeLayout.sendCodeButton.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(fragment.binding.codeLayout.sendCodeButton.isEnabled());
        fragment.binding.codeLayout.phoneInput.setText("13600136000");
        fragment.binding.codeLayout.sendCodeButton.performClick();
        idleUntilToast("手机验证码发送失败");
        // An unknown phone makes sending fail, and the code login button stays disabled.
        assertFalse(fragment.binding.codeLayout.loginButton.isEnabled());
    }

    @Test
    public void codeLoginChecksTermsAndEmptyCode() {
        LoginFragment fragment = (LoginFragment) current(launch());
        // The button is force-enabled so the click reaches the terms and empty-code checks.
        fragment.binding.codeLayout.loginButton.setEnabled(true);
        fragment.binding.codeLayout.loginButton.performClick();
        assertEquals("请阅读并同意用户使用协议与隐私政策", ShadowToast.getTextOfLatestToast());
        fragment.binding.officialTermsCheck.setChecked(true);
        fragment.binding.codeLayout.loginButton.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedCallResetsCountdownAndCaptcha() {
        LoginFragment fragment = (LoginFragment) current(launch());
        String captcha = fragment.binding.passwordLayout.verifyCodeView.code;
        // Sets up a mid-countdown state, with the timer running, send disabled and login enabled,
        // so that LoginErrorConsumer's reset of each part can be observed.
        fragment.countDownTimer.start();
        fragment.binding.codeLayout.sendCodeButton.setEnabled(false);
        fragment.binding.codeLayout.loginButton.setEnabled(true);
        // A network failure must show the generic failure toast, reset the send button text and
        // enabled state, disable code login and refresh the captcha.
        new LoginErrorConsumer((LoginPresenter) fragment.presenter).accept(new IOException("offline"));
        assertEquals("操作请求失败", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", fragment.binding.codeLayout.sendCodeButton.getText().toString());
        assertTrue(fragment.binding.codeLayout.sendCodeButton.isEnabled());
        assertFalse(fragment.binding.codeLayout.loginButton.isEnabled());
        assertNotEquals(captcha, fragment.binding.passwordLayout.verifyCodeView.code);
        // an HTTP error with an empty body still tells the user
        ShadowToast.reset();
        new LoginErrorConsumer((LoginPresenter) fragment.presenter)
                .accept(new HttpException(Response.error(401, ResponseBody.create(null, ""))));
        assertEquals("操作请求失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneNumberRule() {
        // Accepted numbers are eleven digits starting 13 or 19. Rejected are prefix 120, ten
        // digits and twelve digits.
        assertTrue(AppUtils.isPhoneNumber("13800138000"));
        assertTrue(AppUtils.isPhoneNumber("19912345678"));
        assertFalse(AppUtils.isPhoneNumber("12012345678"));
        assertFalse(AppUtils.isPhoneNumber("1380013800"));
        assertFalse(AppUtils.isPhoneNumber("138001380001"));
    }
}
