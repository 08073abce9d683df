/*
 * Navigates up one level from WeakPswUpdateFragment through its navController when the attached
 * view is clicked, with nothing saved first.
 */
package app.password.weak;

import android.view.View;

import com.dorvalia.wellshop.operatepassword.weakpsw.WeakPswUpdateFragment;

public final class WeakPswBackClickListener implements View.OnClickListener {
  public final WeakPswUpdateFragment fragment;

  public WeakPswBackClickListener(WeakPswUpdateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.navController.navigateUp();
  }
}
