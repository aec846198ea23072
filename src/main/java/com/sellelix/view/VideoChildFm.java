/*
 * Fragment that plays one video in a YuouJzvdStd player. newInstance stores a VideoBean and an
 * optional cover URL in the arguments. onCreateView sets the player up with the bean's path and
 * loads a cover image into the player's thumbnail. onDestroy clears that image load, and
 * onSupportInvisible releases the players whenever the fragment is hidden.
 */
package com.sellelix.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.Jzvd;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.VideoBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.widget.YuouJzvdStd;

import ink.itwo.common.img.IMGLoad;

public class VideoChildFm extends BaseFragment<MainActivity> {

    private VideoBean bean;
    private YuouJzvdStd videoPlayer;

    public static VideoChildFm newInstance(VideoBean bean, String coverURL){
        Bundle bundle = new Bundle();
        VideoChildFm fm = new VideoChildFm();
        bundle.putParcelable("bean",bean);
        bundle.putString("coverURL",coverURL);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        bean = getArguments().getParcelable("bean");
        String coverURL = getArguments().getString("coverURL");
        if(bean==null){
            return;
        }
        // If the bean is missing this line is never reached and videoPlayer stays null, which
        // onDestroy checks for.
        videoPlayer = (YuouJzvdStd) findViewById(R.id.video_play);

        String full_path = bean.getFull_path();
        if(full_path!=null && full_path.startsWith("https")){
            full_path = full_path.replace("https","http");
        }

        videoPlayer.setUp(full_path,"",0);

        if(TextUtils.isEmpty(coverURL)){
            // The fallback uses the original path, not the rewritten one, and adds a query asking
            // the storage service for a still frame; a null path gives a URL starting with "null".
            coverURL = bean.getFull_path() + "?x-oss-process=video/snapshot,t_1,m_fast";
        }
        IMGLoad.with(this).load(coverURL).into(videoPlayer.thumbImageView);
    }

    @Override
    public void onDestroy() {
        // Guards against onCreateView having returned before the player was found.
        if(videoPlayer!=null && videoPlayer.thumbImageView != null){
            IMGLoad.with(this).clear(videoPlayer.thumbImageView);
        }
        super.onDestroy();
    }

    @Override
    public void onSupportInvisible() {
        // releaseAllVideos is static and stops every Jzvd player, not only this fragment's.
        Jzvd.releaseAllVideos();
        super.onSupportInvisible();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_child_video;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }
}
