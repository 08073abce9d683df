/*
 * The weak-password screen, on the same layout as the first-login change. Its binding stays local
 * and is handed to the submit listener together with this fragment and a new API holder, so the
 * fragment keeps no view fields.
 */
package com.dorvalia.wellshop.operatepassword.weakpsw;

import app.databinding.WeakPswBinding;
import app.password.ui.PasswordBaseFragment;
import app.password.weak.WeakPswApiHolder;
import app.password.weak.WeakPswBackClickListener;
import app.password.weak.WeakPswSubmitListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvalia.wellshop.R;

/** 弱密码修改 */
public class WeakPswUpdateFragment extends PasswordBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WeakPswBinding binding = new WeakPswBinding(inflater.inflate(R.layout.fragment_update_password, container, false));
        binding.backImageView.setOnClickListener(new WeakPswBackClickListener(this));
        binding.submitButton.setOnClickListener(new WeakPswSubmitListener(this, binding, new WeakPswApiHolder()));
        return binding.rootView;
    }
}
