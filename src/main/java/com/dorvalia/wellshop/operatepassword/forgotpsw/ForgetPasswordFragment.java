/*
 * Screen for resetting a password with a phone number, a verification code and a new password
 * entered twice. onCreateView binds eight views, creates a PasswordPresenterImpl with this
 * fragment as its view, and wires the back, send-code and submit clicks to listeners that each
 * receive the fragment. A 60-second countdown relabels the send-code text every second and
 * re-enables it when done. onDestroyView cancels the timer, detaches the fragment from the
 * presenter, cancels the presenter's two disposables and drops the binding.
 */
package com.dorvalia.wellshop.operatepassword.forgotpsw;

import app.ui.helper.AppUtils;
import app.ui.main.BaseFragment;
import app.ui.main.databinding.ForgetPasswordBinding;
import app.password.forgot.BackClickListener;
import app.password.forgot.PasswordPresenter;
import app.password.forgot.PasswordPresenterImpl;
import app.password.forgot.PasswordView;
import app.password.forgot.SendCodeClickListener;
import app.password.forgot.SubmitClickListener;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvalia.wellshop.R;

public class ForgetPasswordFragment extends BaseFragment implements PasswordView {

    public ForgetPasswordBinding binding;
    public String phoneNumber;
    /**
     * Declared as the interface, but onDestroyView casts it to PasswordPresenterImpl, so it must
     * always hold that class.
     */
    public PasswordPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // Tracks the id being looked up so the exception can name the first missing view; each
        // successful lookup advances it to the next id.
        int missingId = R.id.confirm_psd_edit_text;
        EditText confirmPsdEditText = view.findViewById(R.id.confirm_psd_edit_text);
        if (confirmPsdEditText != null) {
            missingId = R.id.go_back_image_view;
            ImageView goBackImageView = view.findViewById(R.id.go_back_image_view);
            if (goBackImageView != null) {
                missingId = R.id.phone_number_edit_text;
                EditText phoneNumberEditText = view.findViewById(R.id.phone_number_edit_text);
                if (phoneNumberEditText != null) {
                    missingId = R.id.psd_edit_text;
                    EditText psdEditText = view.findViewById(R.id.psd_edit_text);
                    if (psdEditText != null) {
                        missingId = R.id.send_verify_code_text_view;
                        TextView sendVerifyCodeTextView = view.findViewById(R.id.send_verify_code_text_view);
                        if (sendVerifyCodeTextView != null) {
                            missingId = R.id.sure_text_view;
                            TextView sureTextView = view.findViewById(R.id.sure_text_view);
                            if (sureTextView != null) {
                                missingId = R.id.title_text_view;
                                TextView titleTextView = view.findViewById(R.id.title_text_view);
                                if (titleTextView != null) {
                                    missingId = R.id.verify_code_edit_text;
                                    EditText verifyCodeEditText = view.findViewById(R.id.verify_code_edit_text);
                                    if (verifyCodeEditText != null) {
                                        // The cast relies on the layout's root being a
                                        // LinearLayout.
                                        binding = new ForgetPasswordBinding((LinearLayout) view, confirmPsdEditText,
                                                goBackImageView, phoneNumberEditText, psdEditText, sendVerifyCodeTextView,
                                                sureTextView, titleTextView, verifyCodeEditText);
                                        // Created with each new view, so a recreated view gets a
                                        // fresh presenter.
                                        this.presenter = new PasswordPresenterImpl(this);
                                        binding.goBackImageView.setOnClickListener(new BackClickListener(this));
                                        binding.sendVerifyCodeTextView.setOnClickListener(new SendCodeClickListener(this));
                                        binding.sureTextView.setOnClickListener(new SubmitClickListener(this));
                                        return binding.rootView;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before binding is nulled so no onTick or onFinish runs against a null binding.
        countDownTimer.cancel();
        PasswordPresenterImpl presenterImpl = (PasswordPresenterImpl) presenter;
        // Detach this view from the presenter and release its pending work
        presenterImpl.view = null;
        // Both the send-code and reset disposables are passed together to AppUtils.cancelAll.
        AppUtils.cancelAll(presenterImpl.sendCodeDisposable, presenterImpl.resetDisposable);
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.setFragmentBarColor(this, Color.WHITE, true);
    }

    /**
     * Counts 60 000 ms with a tick every 1 000 ms; being a final field, the same timer is reused
     * for every countdown.
     */
    public final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59 999 ms left shows as 59 seconds.
            binding.sendVerifyCodeTextView.setText(requireContext().getString(R.string.counting_time_tips, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables the text so a new code can be requested.
            binding.sendVerifyCodeTextView.setText(R.string.send_verify_code_text);
            binding.sendVerifyCodeTextView.setEnabled(true);
        }
    };

}
