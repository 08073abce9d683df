/*
 * Plain holder for the master screen: a web view plus two loading indicators, a progress bar and
 * the pulsing-ball view. It looks nothing up; the caller passes each view, and each is stored as
 * given.
 */
package app.ui.main.databinding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvalia.wellshop.master.BallPulseView;
import com.dorvalia.wellshop.master.MasterWebView;

public final class FragmentMasterBinding {
    public final ConstraintLayout rootView;
    public final BallPulseView ballPulseView;
    public final ProgressBar progressBar;
    public final MasterWebView webView;

    public FragmentMasterBinding(ConstraintLayout rootView, BallPulseView ballPulseView, ProgressBar progressBar,
                                 MasterWebView webView) {
        this.rootView = rootView;
        this.ballPulseView = ballPulseView;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
