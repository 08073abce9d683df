/*
 * The first-login password screen. It inflates the shared password layout, keeps the binding in a
 * field that is replaced on each view creation, and wires the back listener and the submit
 * listener. The submit listener gets this fragment and a new UpdatePasswordApiHolder every time
 * the view is created.
 */
package com.dorvalia.wellshop.operatepassword.modifypsw;

import app.databinding.WeakPswBinding;
import app.password.modify.BackClickListener;
import app.password.modify.UpdatePasswordApiHolder;
import app.password.modify.UpdatePasswordClickListener;
import app.password.ui.PasswordBaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvalia.wellshop.R;

/** 首次登录修改密码 */
public class UpdatePasswordFragment extends PasswordBaseFragment {

    public WeakPswBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new WeakPswBinding(inflater.inflate(R.layout.fragment_update_password, container, false));
        binding.backImageView.setOnClickListener(new BackClickListener(this));
        binding.submitButton.setOnClickListener(new UpdatePasswordClickListener(this, new UpdatePasswordApiHolder()));
        return binding.rootView;
    }
}
