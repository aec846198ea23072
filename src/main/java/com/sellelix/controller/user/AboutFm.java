/*
 * Shows the about page with a fixed title and writes a fixed version label into tv_version.
 */
package com.sellelix.controller.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.controller.main.MainActivity;

public class AboutFm extends BaseFragment<MainActivity> {

    public static AboutFm newInstance() {

        Bundle args = new Bundle();

        AboutFm fragment = new AboutFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);

        setTitle("关于我们");

        // The label is a literal string, so it does not follow any build version value.
        TextView version_ = (TextView) findViewById(R.id.tv_version);
        version_.setText("Alpha  1912041");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_about;
    }
}
