/*
 * Click handler that finishes OfficialTermsActivity, closing the terms page it belongs to.
 */
package app.login.ui;

import android.view.View;

import com.dorvalia.wellshop.login.OfficialTermsActivity;

public final class TermsCloseClickListener implements View.OnClickListener {
    public final OfficialTermsActivity activity;

    public TermsCloseClickListener(OfficialTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
