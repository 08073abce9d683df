/*
 * Hosts a web page in a MasterWebView, shown alongside a three-animator pulsing loading view and a
 * progress bar. onCreate builds a javascript: call string from the "token" and "flag" arguments.
 * onCreateView binds the layout, registers the fragment as the web view's chrome-client host and
 * JavaScript callback, loads the login route, starts the pulse animators and installs a back-press
 * callback. onActivityResult answers a pending file-chooser request, and onDestroyView disposes
 * pendingTask and destroys the web view.
 */
package com.dorvalia.wellshop.master;

import app.ui.main.BaseFragment;
import app.ui.main.databinding.FragmentMasterBinding;
import app.master.ui.BallPulseUpdateListener;
import app.net.api.ApiClient;
import app.master.ui.MasterBackPressedCallback;
import app.master.ui.MasterHost;
import app.master.ui.MasterWebChromeClient.FragmentHost;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.tencent.smtt.sdk.ValueCallback;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvalia.wellshop.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Fragment for display master page
 */
public class MasterFragment extends BaseFragment implements MasterHost, FragmentHost {

    public static final int DEFAULT_STATE = 0;
    public FragmentMasterBinding binding;
    /**
     * Pending answer for a page's file input; onActivityResult uses it once for request code 101
     * and then clears it.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Disposed in onDestroyView if it is still active, so its work does not outlive the view.
     */
    public Disposable pendingTask;
    /**
     * Stays null when the fragment has no arguments; with token "abc" and flag "1" it reads
     * javascript:callFlutter('abc','1').
     */
    public String callFlutterScript;
    public long lastBackPressTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent, in which case no script is built.
        Bundle args = getArguments();
        if (args != null) {
            String token = args.getString("token");
            String flag = args.getString("flag");
            callFlutterScript = "javascript:callFlutter('" + token + "','" + flag + "')";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_master, container, false);
        // Holds the id currently being looked up, so the exception below names the first view that
        // is missing; each successful lookup moves it on to the next id.
        int missingId = R.id.ball_loading_view;
        BallPulseView ballPulseView = view.findViewById(R.id.ball_loading_view);
        if (ballPulseView != null) {
            missingId = R.id.progress_bar;
            ProgressBar progressBar = view.findViewById(R.id.progress_bar);
            if (progressBar != null) {
                missingId = R.id.web_view;
                MasterWebView webView = view.findViewById(R.id.web_view);
                if (webView != null) {
                    // The cast relies on the layout's root being a ConstraintLayout.
                    binding = new FragmentMasterBinding((ConstraintLayout) view, ballPulseView, progressBar, webView);
                    webView.setClientListener(this);
                    binding.webView.setJavascriptCallback(this);
                    // The page starts at the login route, a hash fragment appended to the API base
                    // URL.
                    binding.webView.loadUrl(ApiClient.baseUrl() + "smart-app/index.html#/login");
                    BallPulseView loadingView = binding.ballPulseView;
                    // Build the three pulse animators once, each with its own start delay
                    if (loadingView.animators == null) {
                        loadingView.animators = new ArrayList<>();
                        // Delays of 120, 240 and 360 ms stagger the three animators so they pulse
                        // one after another rather than in step.
                        int[] delays = {120, 240, 360};
                        for (int index = 0; index < 3; index++) {
                            // Each animator scales 1.0 down to 0.3 and back over 750 ms and
                            // repeats without end.
                            ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.3F, 1.0F);
                            animator.setDuration(750L);
                            animator.setRepeatCount(ValueAnimator.INFINITE);
                            animator.setStartDelay(delays[index]);
                            // Listeners are only stored here, keyed by animator with its index;
                            // they are attached when the animators are started below.
                            loadingView.updateListeners.put(animator, new BallPulseUpdateListener(loadingView, index));
                            loadingView.animators.add(animator);
                        }
                    }
                    ArrayList<ValueAnimator> animators = loadingView.animators;
                    if (animators != null) {
                        // Start only when the first animator is not running yet
                        Iterator<ValueAnimator> iterator = animators.iterator();
                        // Only the first animator is checked; an empty list counts as not running.
                        boolean running = iterator.hasNext() && iterator.next().isStarted();
                        if (!running) {
                            for (int index = 0; index < loadingView.animators.size(); index++) {
                                ValueAnimator animator = loadingView.animators.get(index);
                                ValueAnimator.AnimatorUpdateListener listener = loadingView.updateListeners.get(animator);
                                if (listener != null) {
                                    animator.addUpdateListener(listener);
                                }
                                animator.start();
                            }
                            loadingView.setIndicatorColor(loadingView.indicatorColor);
                        }
                    }
                    // Tying the callback to the view lifecycle owner removes it automatically when
                    // the view is destroyed.
                    requireActivity().getOnBackPressedDispatcher()
                        .addCallback(getViewLifecycleOwner(), new MasterBackPressedCallback(this, true));
                    return binding.rootView;
                }
            }
        }
        // Reached when any lookup fails; getResourceName returns the full package:type/entry name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pendingTask != null && !pendingTask.isDisposed()) {
            pendingTask.dispose();
        }
        // History and cache (true also clears disk files) are cleared and child views removed
        // before destroy, since the web view cannot be used after destroy.
        binding.webView.clearHistory();
        binding.webView.clearCache(true);
        binding.webView.removeAllViews();
        binding.webView.destroy();
        // Dropped because the views it holds are gone; code that reaches binding after this point
        // sees null.
        binding = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 101 with a pending callback is handled; other results are ignored.
        if (101 == requestCode && null != filePathCallback) {
            // a cancelled or empty pick still answers the page, so its file input can ask again
            String dataStr = Activity.RESULT_OK != resultCode || null == data ? null : data.getDataString();
            if (null != dataStr) {
                Uri uri = Uri.parse(dataStr);
                // A single picked file is passed as a one-element array.
                filePathCallback.onReceiveValue(new Uri[]{uri});
            } else {
                filePathCallback.onReceiveValue(null);
            }
            // Cleared so each callback is answered exactly once.
            filePathCallback = null;
        }
    }
}
