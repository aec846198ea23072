/*
 * Plays one video inside a pager page. The VideoBean passed in through newInstance's arguments is
 * loaded into a YuouJzvdStd player with a thumbnail, and the player's completion and progress
 * events are forwarded on LiveEventBus under "videoPlay" and "videoProgress". Visibility drives
 * playback: becoming visible taps the start button, and becoming invisible releases every Jzvd
 * video.
 */
package com.sellelix.controller.main.child;

import android.os.Bundle;
import android.view.View;

import cn.jzvd.Jzvd;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.VideoBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.widget.YuouJzvdStd;

import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.LiveEventBus;

public class ItemVideoFm extends BaseFragment<MainActivity> {

    /**
     * Stores the bean under the "bean" key, which onCreateView reads back. A null bean makes
     * onCreateView return early and leaves videoPlayer null.
     */
    public static ItemVideoFm newInstance(VideoBean videoBean) {
        Bundle args = new Bundle();
        ItemVideoFm fragment = new ItemVideoFm();
        args.putParcelable("bean", videoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_goods_vp_video;
    }

    private YuouJzvdStd videoPlayer;

    @Override
    public void onCreateView(View savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // With no arguments or no bean, no player is set up, and the null checks in onDestroy and
        // onSupportVisible then skip their work.
        VideoBean videoBean = getArguments() == null ? null : getArguments().getParcelable("bean");
        if (videoBean == null) {
            return;
        }
        videoPlayer = (YuouJzvdStd) findViewById(R.id.video_play);
        String url = videoBean.getFull_path();
        videoPlayer.setUp(url, "", 0);
        final VideoBean finalVideoBean = videoBean;
        videoPlayer.setListener(new YuouJzvdStd.OnCompleteListener() {
            @Override
            public void onComplete() {
                LiveEventBus.get().with("videoPlay").postValue(finalVideoBean);
            }

            @Override
            public void onProgress(int progress) {
                LiveEventBus.get().with("videoProgress").postValue(progress);
            }
        });
        // Loads the thumbnail from the same video URL with a snapshot query appended. The
        // transparent placeholder and error image keep the player area blank until a frame
        // arrives, or if none does.
        IMGLoad.with(this).load(videoBean.getFull_path() + "?x-oss-process=video/snapshot,t_1,m_fast").placeholder(R.mipmap.ic_transparen).error(R.mipmap.ic_transparen).into(videoPlayer.thumbImageView);


    }

    @Override
    public void onDestroy() {
        // Clears the pending or loaded thumbnail so the image request does not outlive this
        // fragment.
        if (videoPlayer != null && videoPlayer.thumbImageView != null) {
            IMGLoad.with(this).clear(videoPlayer.thumbImageView);
        }
        super.onDestroy();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (videoPlayer != null) {
            // Starts playback by simulating a tap on the start button, so the player goes through
            // its own click handling.
            videoPlayer.startButton.performClick();
        }
    }

    @Override
    public void onSupportInvisible() {
        // Releases all Jzvd players, not only this one, before the superclass handles
        // invisibility.
        Jzvd.releaseAllVideos();
        super.onSupportInvisible();
    }
}
