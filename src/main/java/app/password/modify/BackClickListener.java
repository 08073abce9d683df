/*
 * Handles the back control on the UpdatePasswordFragment screen by going up one level through the
 * fragment's navController.
 */
package app.password.modify;

import android.view.View;

import com.dorvalia.wellshop.operatepassword.modifypsw.UpdatePasswordFragment;

public final class BackClickListener implements View.OnClickListener {
  public final UpdatePasswordFragment fragment;

  public BackClickListener(UpdatePasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.navController.navigateUp();
  }
}
