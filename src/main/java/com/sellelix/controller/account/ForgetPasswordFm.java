/*
 * Hosts the forgot-password form: it inflates fm_account_forget, builds a ForgetPasswordViewModel
 * with the binding, and lets two checkboxes toggle masking of the password and confirmation
 * fields.
 */
package com.sellelix.controller.account;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.databinding.FmAccountForgetBinding;

public class ForgetPasswordFm extends AbsFm<FmAccountForgetBinding, ForgetPasswordViewModel> implements CompoundButton.OnCheckedChangeListener {
    public static ForgetPasswordFm newInstance() {
        Bundle args = new Bundle();
        ForgetPasswordFm fragment = new ForgetPasswordFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("忘记密码");
        // The fragment listens to both boxes itself and tells them apart by view id in
        // onCheckedChanged.
        bind.checkBox.setOnCheckedChangeListener(this);
        bind.checkBoxAgain.setOnCheckedChangeListener(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_account_forget;
    }

    @Override
    protected ForgetPasswordViewModel initViewModel() {
        return new ForgetPasswordViewModel(this, bind);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ignores changes not made by a press, such as setChecked from code or state restore, so
        // masking changes only on user taps.
        if (!buttonView.isPressed()) {
            return;
        }
        if(buttonView.getId() == R.id.check_box) {
            // Checked masks the text; unchecked shows it in plain form.
            bind.etPassword.setTransformationMethod(isChecked ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            bind.etPassword.postInvalidate();
            CharSequence text = bind.etPassword.getText();
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            if(text != null) {
                Selection.setSelection((Spannable) text, text.length());
            }
        } else if(buttonView.getId() == R.id.check_box_again) {
            bind.etPasswordAgain.setTransformationMethod(isChecked ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            bind.etPasswordAgain.postInvalidate();
            CharSequence text = bind.etPasswordAgain.getText();
            if(text != null) {
                Selection.setSelection((Spannable) text, text.length());
            }
        }
    }
}
