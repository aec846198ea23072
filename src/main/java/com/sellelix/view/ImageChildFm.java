/*
 * Fragment that shows one image: newInstance packs an ImageBean into the arguments under "bean",
 * and onCreateView reads it back and loads the bean's full path into R.id.image through IMGLoad.
 */
package com.sellelix.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.ImageBean;
import com.sellelix.controller.main.MainActivity;

import ink.itwo.common.img.IMGLoad;

public class ImageChildFm extends BaseFragment<MainActivity>  {

    private ImageBean bean;

    public static ImageChildFm newInstance(ImageBean bean){
        Bundle bundle = new Bundle();
        ImageChildFm fm = new ImageChildFm();
        bundle.putParcelable("bean",bean);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        // getArguments() is only set by newInstance, so a fragment created any other way has no
        // arguments and fails here.
        bean = getArguments().getParcelable("bean");
        if(bean==null){
            // A missing bean leaves the image view empty.
            return;
        }
        ImageView view1 = view.findViewById(R.id.image);
        IMGLoad.with(this).load(bean.getFull_path()).into(view1);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_child_image;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }
}
