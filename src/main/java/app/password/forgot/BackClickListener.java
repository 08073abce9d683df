/*
 * Click handler that leaves the forgot-password screen by navigating up through the fragment's
 * NavController.
 */
package app.password.forgot;

import android.view.View;

import com.dorvalia.wellshop.operatepassword.forgotpsw.ForgetPasswordFragment;

public final class BackClickListener implements View.OnClickListener {

	public BackClickListener(ForgetPasswordFragment fragment){
		this.fragment = fragment;
	}

	public final ForgetPasswordFragment fragment;

	@Override
	public final void onClick(View view) {
	    this.fragment.navController.navigateUp();
	}
}
