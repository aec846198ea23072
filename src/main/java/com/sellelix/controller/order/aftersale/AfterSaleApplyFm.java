/*
 * Lets the user pick up to six photos and a reason for a refund request, then passes the photo
 * paths on when they commit. gridData is shared by the grid adapter, the picker callback and each
 * photo's delete listener. It holds the picked paths followed by the "camera" entry, which acts as
 * the add tile and is dropped once six photos are present. The order goods and refund type arrive
 * as fragment arguments and are forwarded to AfterApplyViewModel through vmHand when the view is
 * created.
 */
package com.sellelix.controller.order.aftersale;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.databinding.FmAfterSaleApplyBinding;
import com.sellelix.dialog.OrderReasonDialog;

import ink.itwo.alioss.upIv.OSSImageView;
import ink.itwo.alioss.upIv.OSSImageViewListener;
import ink.itwo.alioss.upIv.OSSRectImageView;
import ink.itwo.common.img.DisplayImageLoader;
import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.widget.baseViewholder.CommonAdapter;
import ink.itwo.common.widget.baseViewholder.ViewHolder;
import ink.itwo.media.bean.MediaBean;
import ink.itwo.media.config.Config;
import ink.itwo.media.rx.RxMediaLoad;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleApplyFm extends AbsFm<FmAfterSaleApplyBinding, AfterApplyViewModel> {

    /**
     * Photo cap. With the camera entry the list briefly reaches maxSize + 1 entries before that
     * entry is removed.
     */
    static final int maxSize = 6;
    /**
     * Sentinel entry in gridData that marks the add-photo tile; it is stripped from the list sent
     * on commit.
     */
    static final String key_camera = "camera";
    private GridAdapter adapter;
    private List<String> gridData = new ArrayList<>();

    public static AfterSaleApplyFm newInstance(OrderGoodsBean bean,int refundType) {
        Bundle bundle = new Bundle();
        AfterSaleApplyFm fm = new AfterSaleApplyFm();
        bundle.putParcelable("bean", bean);
        bundle.putInt("refundType", refundType);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("申请退款").setSwipeBackEnable(true);
        vmHand("bean", (OrderGoodsBean) getArguments().getParcelable("bean"));
        vmHand("refundType", getArguments().getInt("refundType"));
        // Seeds the grid with only the add tile, so an empty form shows one tappable cell.
        gridData.add(key_camera);
        adapter = new GridAdapter(mActivity, gridData, R.layout.item_comment_post_image);
        bind.gridView.setAdapter(adapter);
        bind.layoutReason.setOnClickListener(v ->
                OrderReasonDialog.newInstance("AfterSaleReasonDialog")
                        .show(getChildFragmentManager(), "AfterSaleReasonDialog"));
        bind.tvCommit.setOnClickListener(v -> {
            // Works on a copy so that removing the sentinel does not also remove the add tile from
            // the visible grid.
            ArrayList<String> list = new ArrayList<>(gridData);
            list.remove(key_camera);
            vmHand("commitClick", list);
        });
    }

    @Override
    protected AfterApplyViewModel initViewModel() {
        return new AfterApplyViewModel(this, bind);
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
            gridData.remove(item);
            // Deleting a photo frees a slot, so the add tile comes back if fewer than six entries
            // remain and it is missing. For example, six photos with one deleted leaves five
            // entries, and the tile is appended at the end.
            if (gridData.size() < maxSize && !gridData.contains(key_camera)) {
                gridData.add(key_camera);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * grid item 点击事件
     */
    private class ItemClick implements View.OnClickListener {
        String item;

        private ItemClick(String item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Photo tiles ignore taps; only the add tile opens the picker.
            if (!key_camera.equals(item)) return;
            // The limit is the number of free slots. The list holds the photos plus the add tile,
            // so with 2 photos the size is 3 and 6 + 1 - 3 = 4 more may be picked.
            new RxMediaLoad(AfterSaleApplyFm.this).pick(new Config().setMimeType(1)
                    .setMaxLimit(maxSize + 1 - gridData.size())
                    .setCamera(true).setCrop(false).setGifEnable(false)
                    .setImageLoader(new DisplayImageLoader())
            ).execute().subscribe(new Observer<ArrayList<MediaBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposableLife(d);
                }

                @Override
                public void onNext(ArrayList<MediaBean> mediaBeans) {
                    if (CollectionUtil.isEmpty(mediaBeans)) return;
                    for (MediaBean mediaBean : mediaBeans) {
                        // Inserting at index 0 keeps the add tile last, but each path lands in
                        // front of the one before it, so the picked photos appear in reverse
                        // order.
                        gridData.add(0, mediaBean.getPath());
                    }
                    // Seven entries means six photos plus the add tile, so the tile is removed to
                    // stop further picks.
                    if (gridData.size() == maxSize + 1) {
                        gridData.remove(key_camera);
                    }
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

    @Override
    protected int initLayoutId() {
        return R.layout.fm_after_sale_apply;
    }

    private class GridAdapter extends CommonAdapter<String> {

        public GridAdapter(Context context, List<String> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, String item) {
            OSSRectImageView image = holder.getView(R.id.image);
            // The add tile shows the camera icon with no delete control. Photo tiles load their
            // path cropped, allow deletion and get an OSSListener bound to their own path, so its
            // clear() removes the matching entry.
            if (key_camera.equalsIgnoreCase(item)) {
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                image.setDelEnable(false);
                IMGLoad.with(AfterSaleApplyFm.this).asBitmap()
                        .centerInside().load(R.mipmap.ic_comment_camera)
                        .into(image);
            } else {
                IMGLoad.with(AfterSaleApplyFm.this).asBitmap()
                        .centerCrop().load(item).into(image);
                image.setDelEnable(true);
                image.setOSSImageViewListener(new OSSListener(image, item));
            }
            // Every tile gets a click handler, but ItemClick acts only for the add tile.
            image.setOnClickListener(new ItemClick(item));
        }
    }
}
