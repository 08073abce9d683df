/*
 * Shared helpers for every test. They start one BackendStub server when the class is first used
 * and launch MainActivity fully set up. They also find the fragment currently shown, log in
 * through the login screen and run the main looper until a condition holds. SERVER is static, so
 * its codes and accounts maps are shared by every test in the run, which is why tests that change
 * passwords create their own accounts. Class initialisation runs before any helper body, so the
 * server address property is set before the first activity is built.
 */
package com.dorvalia.wellshop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.helper.AppUtils;

import com.dorvalia.wellshop.login.LoginFragment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.BackendStub;

/** Starts the backend stand-in once, points the app at it and drives the launcher activity. */
public final class TestSupport {
    public static final BackendStub SERVER = startServer();

    private static BackendStub startServer() {
        try {
            // Port 0 lets the system pick a free port; the actual port is read back to build the
            // address.
            BackendStub server = BackendStub.start(0);
            System.setProperty("wellshop.server", "http://127.0.0.1:" + server.port() + "/");
            return server;
        } catch (IOException e) {
            // A static initialiser cannot throw a checked exception, so the failure is wrapped and
            // then fails every test that uses this class.
            throw new UncheckedIOException(e);
        }
    }

    /** A fresh account on the stand-in, so that tests which change passwords do not meet. */
    public static BackendStub.Account account(String name, String phone, String password, String date) {
        BackendStub.Account account = new BackendStub.Account();
        account.account = name;
        account.phone = phone;
        account.password = password;
        account.date = date;
        // Accounts made here always have flag true.
        account.flag = true;
        // put replaces any account already stored under the same name.
        SERVER.accounts.put(name, account);
        return account;
    }

    public static MainActivity launch() {
        // Robolectric's Toast.makeText refuses the null text that AppUtils first creates its toast with
        AppUtils.toast = Toast.makeText(RuntimeEnvironment.getApplication(), "", Toast.LENGTH_SHORT);
        // setup() takes the activity through create, start, post-create and resume, so the first
        // screen is present when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The child manager's primary navigation fragment is the destination being shown; it is
        // null if the host has none.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper until the condition holds (network answers arrive on io threads). */
    public static void idleUntil(BooleanSupplier condition) {
        // Uses a ten-second wall-clock deadline rather than Robolectric's clock because answers
        // come from real threads; the 10 ms sleep gives those threads time between idles.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // The condition is tested before this, so a condition that already holds returns
            // without any idling.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idleUntilToast(String text) {
        // Compares only the latest toast, so an earlier toast with the same text does not count.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in with account and password through the login screen (terms accepted, captcha read off its view). */
    public static void login(MainActivity activity, String account, String password) {
        LoginFragment login = (LoginFragment) current(activity);
        login.binding.officialTermsCheck.setChecked(true);
        login.binding.passwordLayout.accountInput.setText(account);
        login.binding.passwordLayout.passwordInput.setText(password);
        // Copies the code the captcha view generated so that the login screen's captcha check
        // passes.
        login.binding.passwordLayout.verifyCodeInput.setText(login.binding.passwordLayout.verifyCodeView.code);
        login.binding.passwordLayout.loginButton.performClick();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        // Idles once, which is enough for work posted to the main looper but not for network
        // answers.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
