/*
 * Shows an editing screen for one text field whose title, hint and maximum length come from a
 * static table keyed by type. The caller passes the type and the current value, and the field
 * starts with that value. A counter shows the current length against the limit. Commit hands the
 * text and its InputExt to the registered InputListener and then pops the screen; setInputListener
 * must be called before commit for the text to reach anyone.
 */
package com.sellelix.controller.other;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.ext.InputExt;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmInputBinding;
import com.sellelix.mvvm.vm.VMFragment;

import ink.itwo.common.util.IToast;

import java.util.HashMap;
import java.util.Map;

public class InputFm extends VMFragment<FmInputBinding, MainActivity> {

    public static String type_store_name = "type_store_name";
    public static String type_user_name = "type_user_name";
    public static String type_store_slogan = "type_store_slogan";
    public static String type_user_sign = "type_user_sign";
    /**
     * There is one InputExt per type, created once for the class; onCreateView writes the origin
     * into that shared instance, so the value from the last screen opened for a type stays on it.
     * Each limit is 12 characters except the signature, which is 6.
     */
    private static Map<String, InputExt> map = new HashMap<String, InputExt>() {
        {
            put(type_user_name, new InputExt().setHint("请输入您的新昵称").setMaxLength(12).setTitle("修改昵称").setType(type_user_name));
            put(type_user_sign, new InputExt().setHint("请输入您的个性签名").setMaxLength(6).setTitle("个性签名").setType(type_user_sign));
            put(type_store_name, new InputExt().setHint("请输入您的小店名称").setMaxLength(12).setTitle("修改小店名称").setType(type_store_name));
            put(type_store_slogan, new InputExt().setHint("请输入您的小店广告语").setMaxLength(12).setTitle("修改小店广告语").setType(type_store_slogan));
        }
    };
    private InputListener inputListener;
    private InputExt ext;

    public static InputFm newInstance(String fromType, String origin) {
        Bundle args = new Bundle();
        InputFm fragment = new InputFm();
        args.putString("fromType", fromType);
        args.putString("origin", origin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        String fromType = getArguments().getString("fromType");
        String origin = getArguments().getString("origin");

        // An empty or unknown type returns here, before the commit listener is attached, so the
        // screen gets no title or hint from the table and commit does nothing.
        if (TextUtils.isEmpty(fromType)) return;
        ext = map.get(fromType);
        if (ext == null) return;

        setTitle(ext.getTitle());

        ext.setOrigin(origin);

        // The counter starts from the origin's length, e.g. origin "Shop" on type_store_name gives
        // 4/12, and with no origin it gives 0/12.
        String strCount = "0";
        bind.editText.setHint(ext.getHint());
        if (!TextUtils.isEmpty(origin)) {
            bind.editText.setText(origin);
            strCount = String.valueOf(origin.length());
        }
        // A LengthFilter is installed only for a positive limit, while the counter shows the limit
        // in either case.
        if (ext.getMaxLength() > 0) {
            bind.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ext.getMaxLength())});
        }

        bind.tvLimit.setText(strCount + "/" + String.valueOf(ext.getMaxLength()));
        bind.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the counter after every edit; a null Editable counts as 0.
                int length = editable == null ? 0 : editable.length();

                bind.tvLimit.setText(String.valueOf(length) + "/" + String.valueOf(ext.getMaxLength()));
            }
        });
        bind.tvCommit.setOnClickListener(this::save);
    }

    private void save(View v) {
        // Empty input shows a toast and keeps the screen open.
        if (bind.editText == null || TextUtils.isEmpty(bind.editText.getText())) {
            IToast.show("请输入");
            return;
        }

        // The listener gets the text together with the shared InputExt, which carries the type and
        // the origin; with no listener the text is dropped and the screen still pops.
        if (inputListener != null) {
            inputListener.onInput(bind.editText.getText().toString(), ext);
        }

        pop();
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_input;
    }

    /**
     * Callback for committed text, called once per successful save, before the screen pops.
     */
    public interface InputListener {
        void onInput(String input, InputExt type);
    }
}
