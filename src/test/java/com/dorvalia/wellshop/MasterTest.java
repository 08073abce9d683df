/*
 * Drives the master screen under Robolectric against the BackendStub server that TestSupport
 * starts. Each test logs in through the login screen, waits until MasterFragment is the primary
 * navigation fragment, then works on its TBS WebView through the ShadowWebView recorded for the
 * system WebView inside it. The tests feed messages into the page's JavaScript bridges, call the
 * chrome client's callbacks directly and press back through the activity's dispatcher. They then
 * check views, navigation, toasts and the URLs the web view loaded. openMaster must run first in
 * every test, because web(), pressBack and the assertions all read the fields it sets.
 */
package com.dorvalia.wellshop;

import static com.dorvalia.wellshop.TestSupport.current;
import static com.dorvalia.wellshop.TestSupport.idleUntil;
import static com.dorvalia.wellshop.TestSupport.launch;
import static com.dorvalia.wellshop.TestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import app.master.ui.DebouncedMessageBridge;
import app.master.ui.NavigationMessageBridge;
import app.net.api.ApiClient;

import com.dorvalia.wellshop.login.LoginFragment;
import com.dorvalia.wellshop.master.MasterFragment;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MasterTest {
    /**
     * Set by openMaster. JUnit makes a new instance of this class for every test, so these fields
     * never carry over from one test to the next.
     */
    private MainActivity activity;
    private MasterFragment fragment;

    /**
     * Logs in with the given account and polls until navigation reaches MasterFragment. It stores
     * the fragment and also returns it, so a test may use either.
     */
    private MasterFragment openMaster() {
        activity = launch();
        login(activity, "zhangsan", "Zhangsan@2024");
        idleUntil(() -> current(activity) instanceof MasterFragment);
        fragment = (MasterFragment) current(activity);
        return fragment;
    }

    /** The system WebView that the TBS WebView wraps (its fallback mode), as Robolectric records it. */
    private ShadowWebView web() {
        // Casting getView() to android.webkit.WebView is what lets shadowOf report loaded URLs,
        // registered bridges and goBack calls for the page.
        return shadowOf((WebView) fragment.binding.webView.getView());
    }

    private void pressBack() {
        // Goes through the OnBackPressedDispatcher rather than calling the fragment directly, so
        // any callback the fragment registered decides what the press does.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Test
    public void openingLoadsWebAppAndPulsesWhileLoading() {
        openMaster();
        // The page opens at the web app's login route under the base URL. The second check shows
        // that the base URL points at the local server, whose address TestSupport wrote into a
        // system property.
        assertEquals(ApiClient.baseUrl() + "smart-app/index.html#/login", web().getLastLoadedUrl());
        assertTrue(ApiClient.baseUrl().startsWith("http://127.0.0.1:"));
        // Robolectric plays animations through while idling (and caps endless ones): each ball's pulse has run
        for (ValueAnimator pulse : fragment.binding.ballPulseView.animators) {
            assertTrue(pulse.getAnimatedFraction() > 0);
        }
        // The web view stays hidden behind the pulse until the page asks for its token, as the
        // next test shows.
        assertEquals(View.INVISIBLE, fragment.binding.webView.getVisibility());
        WebChromeClient chrome = fragment.binding.webView.webChromeClient;
        // Calling the chrome client directly stands for page progress: at 40 the bar is shown and
        // set to 40, and at 100 it is set to GONE.
        chrome.onProgressChanged(fragment.binding.webView, 40);
        assertEquals(View.VISIBLE, fragment.binding.progressBar.getVisibility());
        assertEquals(40, fragment.binding.progressBar.getProgress());
        chrome.onProgressChanged(fragment.binding.webView, 100);
        assertEquals(View.GONE, fragment.binding.progressBar.getVisibility());
    }

    @Test
    public void getTokenMessageSendsTokenThenShowsContent() {
        openMaster();
        // The token that the login step passed to MasterFragment as an argument; the bridge must
        // send back exactly this value.
        String token = fragment.getArguments().getString("token");
        ((DebouncedMessageBridge) web().getJavascriptInterface("getToken")).postMessage("ready");
        // Idling the main looper lets the bridge's work run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The token goes back by loading a javascript: URL that calls the page's callFlutter with
        // the token and 'true', both as quoted strings.
        assertEquals("javascript:callFlutter('" + token + "','true')", web().getLastLoadedUrl());
        // Right after the reply the pulse is still showing; the content appears only later, so the
        // next line polls instead of idling once.
        assertEquals(View.VISIBLE, fragment.binding.ballPulseView.getVisibility());
        idleUntil(() -> fragment.binding.webView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.binding.ballPulseView.getVisibility());
        // Once content shows, the status bar has turned gray, read through StatusBarTest's helper.
        assertEquals(Color.GRAY, StatusBarTest.statusBarColor(activity));
    }

    @Test
    public void logoutMessageReturnsToLoginAndReleasesThePage() {
        openMaster();
        ((DebouncedMessageBridge) web().getJavascriptInterface("getToken")).postMessage("ready");
        // The shadow is taken before logout so that destroy can still be checked on it after the
        // fragment has left.
        ShadowWebView web = web();
        ((NavigationMessageBridge) web.getJavascriptInterface("ffcs")).postMessage("logout");
        shadowOf(Looper.getMainLooper()).idle();
        // A logout message through the ffcs bridge must navigate back to login, dispose the
        // fragment's pending task and destroy the web view.
        assertTrue(current(activity) instanceof LoginFragment);
        assertTrue(fragment.pendingTask.isDisposed());
        assertTrue(web.wasDestroyCalled());
    }

    @Test
    public void fileChooserHandsPickedUriOrCancelToThePage() {
        openMaster();
        // Records what the page would receive from each chooser round.
        List<Uri[]> received = new ArrayList<>();
        ValueCallback<Uri[]> callback = received::add;
        // The cancel round runs first and must hand the page null. The OK round must hand it an
        // array holding the picked URI, even though both rounds return the same data.
        for (int resultCode : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            fragment.binding.webView.webChromeClient.onShowFileChooser(fragment.binding.webView, callback, new Params());
            Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
            // The chooser must be started for a result with ACTION_GET_CONTENT.
            assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
            // receiveResult delivers the result to the activity with the request code the chooser
            // was started with, which is how it reaches the fragment.
            shadowOf(activity).receiveResult(chooser, resultCode, new Intent().setData(Uri.parse("content://files/1")));
        }
        // a result with no chooser waiting (as after the screen is recreated) is ignored
        fragment.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/2")));
        assertEquals(2, received.size());
        assertNull(received.get(0));
        assertEquals(Uri.parse("content://files/1"), received.get(1)[0]);
    }

    @Test
    public void backPressedTwiceWithinTwoSecondsFinishes() {
        // The first press only warns with a toast. After 2500 ms the two-second window has closed,
        // so the second press counts as a new first press and warns again. The third press comes
        // 1500 ms after the second, inside the window, and finishes the activity.
        openMaster();
        pressBack();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        // Cleared so that the next check must see a new toast, not the earlier one.
        ShadowToast.reset();
        pressBack();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesBackInWebPagesWithQuery() {
        openMaster();
        // canGoBack alone is not enough: on the start URL, which has no query, back does not call
        // goBack. After a URL with a ?page= query is loaded, the same press calls goBack once.
        web().setCanGoBack(true);
        pressBack();
        assertEquals(0, web().getGoBackInvocations());
        fragment.binding.webView.loadUrl(ApiClient.baseUrl() + "smart-app/index.html?page=2");
        pressBack();
        assertEquals(1, web().getGoBackInvocations());
    }

    /**
     * Minimal parameters for a single image pick, handed to onShowFileChooser; createIntent gives
     * an ACTION_GET_CONTENT intent for images.
     */
    private static final class Params extends WebChromeClient.FileChooserParams {
        @Override
        public int getMode() {
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            return new String[] {"image/*"};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
    }
}
