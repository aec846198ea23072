/*
 * Shows the prize image of a HelperWeekTopBean, passed in the arguments under "bean", with rounded
 * corners, plus a close button that pops the fragment.
 */
package com.sellelix.controller.other;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.HelperWeekTopBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.mvvm.adapter.image.RoundTransform;

import ink.itwo.common.img.IMGLoad;

public class HelperAwardDialog extends BaseFragment<MainActivity> {

    private HelperWeekTopBean bean;

    public static HelperAwardDialog newInstance(HelperWeekTopBean data) {
        Bundle args = new Bundle();
        HelperAwardDialog fragment = new HelperAwardDialog();
        args.putParcelable("bean", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        // newInstance stores the bean as a Parcelable under the same key; without it this returns
        // before any view is wired, so the close button gets no listener.
        bean = (HelperWeekTopBean) getArguments().getParcelable("bean");
        if (bean == null) {
            return;
        }

        bean.isIs_this_user();

        ImageView imageView = view.findViewById(R.id.image);
        IMGLoad.with(this)
                .load(bean.getPrize())
                .transform(new RoundTransform(R.dimen.dp_19))
                .into(imageView);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        // The close icon is made visible here and pops this fragment when tapped.
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(V -> pop());
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_helper_award;
    }
}
