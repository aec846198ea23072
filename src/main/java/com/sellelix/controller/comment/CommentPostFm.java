/*
 * Builds a comment for one order goods item with up to maxSize pictures. gridData holds the picked
 * image paths followed by a "camera" tile. Tapping the tile opens the media picker, and picked
 * paths go in front of it. The tile is dropped once the grid is full and restored when a picture
 * is deleted. The submit button sends the paths without the tile to CommentPostViewModel, and its
 * "onSuccess" signal starts CommentSuccessFm.
 */
package com.sellelix.controller.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.controller.comment.vm.CommentPostViewModel;
import com.sellelix.databinding.FmCommentPostBinding;

import ink.itwo.alioss.upIv.OSSImageView;
import ink.itwo.alioss.upIv.OSSImageViewListener;
import ink.itwo.alioss.upIv.OSSRectImageView;
import ink.itwo.common.img.DisplayImageLoader;
import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.ILog;
import ink.itwo.common.widget.baseViewholder.CommonAdapter;
import ink.itwo.common.widget.baseViewholder.ViewHolder;
import ink.itwo.media.bean.MediaBean;
import ink.itwo.media.config.Config;
import ink.itwo.media.rx.RxMediaLoad;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CommentPostFm extends AbsFm<FmCommentPostBinding, CommentPostViewModel> {

    public static CommentPostFm newInstance(OrderGoodsBean goodsBean) {
        Bundle args = new Bundle();
        CommentPostFm fragment = new CommentPostFm();
        args.putParcelable("goods", goodsBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_comment_post;
    }

    private OrderGoodsBean goodsBean;

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("发表评价");
        setTitleBarText("提交", commitClick);
        goodsBean = getArguments().getParcelable("goods");
        vmHand("goods", goodsBean);
        // The grid starts with only the camera tile, added before the adapter is built over this
        // same list.
        gridData.add("camera");
        adapter = new GridAdapter(mActivity, gridData, R.layout.item_comment_post_image);
        bind.gridView.setAdapter(adapter);
    }

    /**
     * Caps the pictures at 9. The list holds maxSize + 1 entries only for the moment before the
     * tile is removed.
     */
    private int maxSize = 9;
    private List<String> gridData = new ArrayList<>();
    private View.OnClickListener commitClick = v -> {
        ILog.d(gridData);
        ILog.d(gridData);
        ILog.d(gridData);
        // Copied so the live grid keeps its camera tile. remove(Object) drops the tile, and does
        // nothing when the grid is full and the tile is already gone.
        ArrayList<String> strings = new ArrayList<>(gridData);
        strings.remove("camera");
        vmHand("commitClick", strings);
    };

    @Override
    protected CommentPostViewModel initViewModel() {
        return new CommentPostViewModel(this, bind);
    }

    @Override
    protected void onSkip(String key, Object t) {
        if ("onSuccess".equalsIgnoreCase(key)) {
            // On the view model's success signal, starts the success page with startWithPop,
            // carrying the same goods item.
            mActivity.startWithPop(CommentSuccessFm.newInstance(goodsBean));
        }
    }

    private class GridAdapter extends CommonAdapter<String> {

        public GridAdapter(Context context, List<String> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, String t) {
            OSSRectImageView imageView = (OSSRectImageView) holder.getView(R.id.image);
            // The camera tile shows a centred icon and cannot be deleted. Picture tiles are
            // cropped from their path, can be deleted, and get an OSSListener tied to that path.
            if ("camera".equalsIgnoreCase(t)) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setDelEnable(false);
                IMGLoad.with(CommentPostFm.this)
                        .asBitmap()
                        .centerInside()
                        .load(R.mipmap.ic_comment_camera)
                        .into(imageView);
            } else {
                IMGLoad.with(CommentPostFm.this)
                        .asBitmap()
                        .centerCrop()
                        .load(t)
                        .into(imageView);
                imageView.setDelEnable(true);
                imageView.setOSSImageViewListener(new OSSListener(imageView, t));
            }
            // Every tile gets a click handler, but ItemClick acts only on the camera tile.
            imageView.setOnClickListener(new ItemClick(t));
        }
    }

    private GridAdapter adapter;

    private class ItemClick implements View.OnClickListener {

        String item;

        private ItemClick(String item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if ("camera".equals(item)) {
                new RxMediaLoad(CommentPostFm.this)
                        .pick(new Config()
                                .setMimeType(1)
                                .setMaxLimit(maxSize + 1 - gridData.size())
                                .setCamera(true)
                                .setCrop(false)
                                .setGifEnable(false)
                                .setImageLoader(new DisplayImageLoader())
                        )
                        .execute()
                        .subscribe(new Observer<ArrayList<MediaBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposableLife(d);
                            }

                            @Override
                            public void onNext(ArrayList<MediaBean> medias) {
                                if (CollectionUtil.isEmpty(medias)) return;
                                for (MediaBean it : medias) {
                                    // Each path goes to index 0, which keeps the camera tile last;
                                    // paths from one pick end up in reverse order.
                                    gridData.add(0, it.getPath());
                                }
                                // Once 9 pictures plus the tile make 10 entries, the tile is
                                // removed so no more can be picked.
                                if (gridData.size() == maxSize + 1) gridData.remove("camera");
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        }
    }

    private class OSSListener extends OSSImageViewListener.SimpleOSSImageListener {

        OSSImageView imageView;
        String item;

        private OSSListener(OSSImageView imageView, String item) {
            this.imageView = imageView;
            this.item = item;
        }

        @Override
        public void clear() {
            // Removes the first entry equal to this path.
            gridData.remove(item);
            // Restores the tile when the list is below maxSize: deleting one of 9 pictures leaves
            // 8 entries, so the tile is appended and the list is back to 9.
            if (gridData.size() < maxSize && !gridData.contains("camera")) {
                gridData.add("camera");
            }
            adapter.notifyDataSetChanged();
        }
    }
}
