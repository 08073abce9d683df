/*
 * Tests the three ways a password changes: a forgotten one reset with a phone code, the forced
 * change on first login and the weak-password change, along with the form checks on those screens.
 * Each test that changes a password first registers its own account on the shared BackendStub
 * server through TestSupport.account, so tests cannot disturb each other. The tests drive the
 * screens through their bindings and use idleUntil while network answers arrive. They then check
 * the account the server stores and the password the app keeps in default shared preferences.
 */
package com.dorvalia.wellshop;

import static com.dorvalia.wellshop.TestSupport.SERVER;
import static com.dorvalia.wellshop.TestSupport.account;
import static com.dorvalia.wellshop.TestSupport.current;
import static com.dorvalia.wellshop.TestSupport.idleUntil;
import static com.dorvalia.wellshop.TestSupport.idleUntilToast;
import static com.dorvalia.wellshop.TestSupport.launch;
import static com.dorvalia.wellshop.TestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.databinding.WeakPswBinding;
import app.ui.main.databinding.ForgetPasswordBinding;

import com.dorvalia.wellshop.login.LoginFragment;
import com.dorvalia.wellshop.master.MasterFragment;
import com.dorvalia.wellshop.operatepassword.forgotpsw.ForgetPasswordFragment;
import com.dorvalia.wellshop.operatepassword.modifypsw.UpdatePasswordFragment;
import com.dorvalia.wellshop.operatepassword.weakpsw.WeakPswUpdateFragment;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Gives the password the app remembers for login, or null if none was ever written; after a
     * reset or a weak-password change the tests expect the empty string instead.
     */
    private static String savedPassword() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("password", null);
    }

    /**
     * Taps the forget-password link and idles so the navigation finishes before the new fragment's
     * binding is read.
     */
    private static ForgetPasswordBinding openForgotScreen(MainActivity activity) {
        ((LoginFragment) current(activity)).binding.passwordLayout.forgetPasswordText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((ForgetPasswordFragment) current(activity)).binding;
    }

    /**
     * Fills the old, new and confirm fields and returns the binding, so a test can chain
     * submitButton.performClick().
     */
    private static WeakPswBinding fill(WeakPswBinding binding, String oldPassword, String newPassword, String confirm) {
        binding.oldPasswordEdit.setText(oldPassword);
        binding.newPasswordEdit.setText(newPassword);
        binding.confirmPasswordEdit.setText(confirm);
        return binding;
    }

    @Test
    public void forgotPasswordResetsWithPhoneCode() {
        account("forgot", "13500135001", "Before@2024", "2024-01-01");
        MainActivity activity = launch();
        // A saved password is written first so that the test can see a successful reset overwrite
        // it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("password", "Before@2024").apply();
        ForgetPasswordBinding binding = openForgotScreen(activity);
        binding.phoneNumberEditText.setText("13500135001");
        binding.sendVerifyCodeTextView.performClick();
        // The code request is answered off the main thread, so the test polls for its toast; once
        // the code has gone out, the send link is disabled.
        idleUntilToast("验证码已发送");
        assertFalse(binding.sendVerifyCodeTextView.isEnabled());
        // The server keeps each generated code in codes under the phone number, so the test reads
        // it there instead of from a text message.
        binding.verifyCodeEditText.setText(SERVER.codes.get("13500135001"));
        // 11 characters, above the 10-character minimum that
        // forgotPasswordChecksCodeLengthAndMatch exercises.
        binding.psdEditText.setText("After@20241");
        binding.confirmPsdEditText.setText("After@20241");
        binding.sureTextView.performClick();
        idleUntil(() -> current(activity) instanceof LoginFragment);
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("After@20241", SERVER.accounts.get("forgot").password);
        // The reset leaves the empty string, not null, as the saved password.
        assertEquals("", savedPassword());
    }

    @Test
    public void firstLoginChangeSavesPasswordAndOpensMasterPage() {
        // With a null date the server reports passwordLastModifiedDate as null, and login then
        // leads to the update screen instead of the master page.
        account("first", "13500135002", "Initial@2024", null);
        MainActivity activity = launch();
        login(activity, "first", "Initial@2024");
        idleUntil(() -> current(activity) instanceof UpdatePasswordFragment);
        // The old password must match the one the server stores, or the change is refused.
        fill(((UpdatePasswordFragment) current(activity)).binding, "Initial@2024", "Changed@2024", "Changed@2024")
                .submitButton.performClick();
        idleUntil(() -> current(activity) instanceof MasterFragment);
        // After this path the master page gets a flag argument of "true".
        assertEquals("true", current(activity).getArguments().getString("flag"));
        assertEquals("Changed@2024", savedPassword());
        assertEquals("Changed@2024", SERVER.accounts.get("first").password);
        // The server stamps the change with today's date.
        assertEquals(LocalDate.now().toString(), SERVER.accounts.get("first").date);
        // the update screen was popped: up from the master page is the login screen
        ((MasterFragment) current(activity)).navController.navigateUp();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof LoginFragment);
    }

    @Test
    public void weakPasswordChangeSendsAccountAndReturnsToLogin() {
        // weak1 has 5 characters, below the 10 at which the server's login answer sets
        // weakPassword, so login shows a dialog instead of the master page.
        account("weak", "13500135003", "weak1", "2024-01-01");
        MainActivity activity = launch();
        login(activity, "weak", "weak1");
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Accepting the dialog leads to the weak-password screen once the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        WeakPswUpdateFragment fragment = (WeakPswUpdateFragment) current(activity);
        // A WeakPswBinding is built over the fragment's view to reach the same old, new and
        // confirm fields the update screen uses.
        fill(new WeakPswBinding(fragment.requireView()), "weak1", "Stronger@2024", "Stronger@2024").submitButton.performClick();
        idleUntil(() -> current(activity) instanceof LoginFragment);
        // Unlike the first-login change, this one sends the user back to login and clears the
        // saved password.
        assertEquals("设置成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("Stronger@2024", SERVER.accounts.get("weak").password);
        assertEquals("", savedPassword());
    }

    @Test
    public void forgotPasswordChecksCodeLengthAndMatch() {
        // No account is needed: every message here comes from checks made before any request,
        // which is why each toast can be read right after the click, without idling.
        ForgetPasswordBinding binding = openForgotScreen(launch());
        // With every field empty, the first complaint is the missing code; the phone is not
        // checked by this button.
        binding.sureTextView.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        binding.verifyCodeEditText.setText("123456");
        // Short@1 has 7 characters, under the 10-character minimum.
        binding.psdEditText.setText("Short@1");
        binding.confirmPsdEditText.setText("Short@1");
        binding.sureTextView.performClick();
        assertEquals("密码长度至少为10位", ShadowToast.getTextOfLatestToast());
        // Both have 14 characters, so the length check passes and only the mismatch is reported.
        binding.psdEditText.setText("Different@2024");
        binding.confirmPsdEditText.setText("Different@2025");
        binding.sureTextView.performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // A 3-digit phone number fails the phone check, and the send link stays enabled because no
        // code was requested.
        binding.phoneNumberEditText.setText("123");
        binding.sendVerifyCodeTextView.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(binding.sendVerifyCodeTextView.isEnabled());
    }

    @Test
    public void changeScreenChecksFormAndShowsServerError() {
        // Another account with a null date, so login lands on the update screen whose form this
        // test checks.
        account("checks", "13500135004", "Initial@2024", null);
        MainActivity activity = launch();
        login(activity, "checks", "Initial@2024");
        idleUntil(() -> current(activity) instanceof UpdatePasswordFragment);
        WeakPswBinding binding = ((UpdatePasswordFragment) current(activity)).binding;
        // An empty old password is caught on the device with an immediate toast.
        fill(binding, "", "Changed@2024", "Changed@2024").submitButton.performClick();
        assertEquals("请检查输入是否完全", ShadowToast.getTextOfLatestToast());
        fill(binding, "Initial@2024", "Changed@2024", "Changed@2025").submitButton.performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // A wrong old password passes the local checks and reaches the server, which answers 400
        // with this message. The screen stays where it is and the stored password is unchanged.
        fill(binding, "Wrong@2024", "Changed@2024", "Changed@2024").submitButton.performClick();
        idleUntilToast("原密码错误");
        assertTrue(current(activity) instanceof UpdatePasswordFragment);
        assertEquals("Initial@2024", SERVER.accounts.get("checks").password);
    }
}
