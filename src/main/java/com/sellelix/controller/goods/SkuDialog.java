/*
 * Shows a bottom dialog where the user picks one specification of a goods item and hands the
 * chosen SkuBean back through SkuDialogCallback. convertView reads the goods id from the
 * arguments, wires the preview list, SKU selector and commit button, and then fetches the group
 * SKU data. The reply fills the selector and the preview strip. Tag clicks in the selector set or
 * clear skuChoose, and commit refuses to close until one is set.
 */
package com.sellelix.controller.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.sellelix.R;
import com.sellelix.bean.GroupSkuBean;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.SkuBean;
import com.sellelix.bean.SkuItemBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.DialogSkuBinding;
import com.sellelix.databinding.ItemSkuHueGoodsDetailBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMDialog;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;

import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.common.view.Divider;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;
import ink.itwo.sku.entity.Sku;
import ink.itwo.sku.entity.TagType;
import ink.itwo.sku.entity.Tags;
import ink.itwo.sku.listener.OnSkuViewListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商品 sku
 */
public class SkuDialog extends VMDialog<SkuBean, MainActivity, DialogSkuBinding> {

    /**
     * Read from the "goodsId" argument that newInstance writes; create the dialog through
     * newInstance, or getArguments has no bundle when convertView runs.
     */
    private int goodsId;
    private GroupSkuBean bean;
    /**
     * Backs previewAdapter directly, so it is cleared and refilled in place rather than replaced,
     * which keeps the adapter's reference valid.
     */
    private List<ImageBean> previewData = new ArrayList<>();
    /**
     * The SkuBean matching the selector's current sku, or null when the selector reports none;
     * commit reads it.
     */
    private SkuBean skuChoose;

    public SkuDialog() {
    }

    public static SkuDialog newInstance(int goodsId) {
        Bundle bundle = new Bundle();
        SkuDialog fragment = new SkuDialog();
        bundle.putInt("goodsId", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private RecyclerViewAdapter<ImageBean, ItemSkuHueGoodsDetailBinding> previewAdapter =
            new RecyclerViewAdapter<ImageBean, ItemSkuHueGoodsDetailBinding>(R.layout.item_sku_hue_goods_detail, previewData) {
                @Override
                protected void convert(ItemSkuHueGoodsDetailBinding dataBinding, ImageBean item) {
                    super.convert(dataBinding, item);
                    // Tapping a preview image shows its full path in the main cover image and
                    // leaves skuChoose unchanged.
                    dataBinding.getRoot().setOnClickListener(view -> IMGLoad.with(SkuDialog.this).load(item.getFull_path()).into(bind.ivCover));
                }
            };

    @Override
    public void convertView(View view) {

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_422))
                .setShowBottom(true);

        goodsId = getArguments().getInt("goodsId");
        bind.recyclerViewPreview.addItemDecoration(Divider.newBuilder().put(2, DeviceUtil.getDimensionPx(R.dimen.dp_10)).build());
        bind.recyclerViewPreview.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        previewAdapter.bindToRecyclerView(bind.recyclerViewPreview);
        // Min and max are both 1, so the quantity is fixed at one.
        bind.countView.setMaxValue(1);
        bind.countView.setMinValue(1);
        bind.skuView.setOnSkuViewListener(new OnSkuViewListener() {
            @Override
            public void onTagsClick(Tags tags, Map<TagType, Tags> map, Sku sku) {
                // A non-null sku is matched by id against the fetched SkuBean list, and the
                // match's image replaces the cover. A null sku clears skuChoose so that commit
                // asks for a choice again.
                if (sku != null) {
                    try {
                        int skuId = sku.getSkuId();
                        for (SkuBean skuBean : bean.getSku()) {
                            if (skuBean.getId() == skuId) {
                                if (bean == null) {
                                    return;
                                }
                                skuChoose = skuBean;
                                IMGLoad.with(SkuDialog.this).load(skuBean.getImage_url()).into(bind.ivCover);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    skuChoose = null;
                }
            }
        });
        bind.tvCommit.setOnClickListener(v -> {
            if (skuChoose == null) {
                IToast.show("请选择规格 ");
                return;
            }
            // The result is delivered only if setCallback was called; the dialog is dismissed
            // either way.
            if (callback != null) {
                callback.onResult(skuChoose);
            }
            dismissAllowingStateLoss();
        });
        // Runs after the listeners and adapter are set up, so initView in the reply updates views
        // that are already wired.
        getInfo();
    }

    private void initView() {
        if (bean == null) {
            return;
        }
        // Called only from the network reply; a null bean leaves the selector and preview
        // untouched.
        bind.skuView.setSkus(getSkuList(bean.getSku()));
        previewData.clear();
        if (bean.getSku_img() != null) {
            previewData.addAll(bean.getSku_img());
            previewAdapter.notifyDataSetChanged();
        }
        // The first preview image becomes the cover until a tag or a preview is tapped.
        if (!CollectionUtil.isEmpty(previewData)) {
            ImageBean imageBean = previewData.get(0);
            IMGLoad.with(this).load(imageBean.getFull_path()).into(bind.ivCover);
        }
    }


    private void getInfo() {
        NetManager.http().create(API.class).groupSku(goodsId)
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result<GroupSkuBean>>() {
                    @Override
                    public void onNext(Result<GroupSkuBean> result) {
                        bean = result.getData();
                        initView();
                    }
                });
    }


    private SkuDialogCallback callback;

    public void setCallback(SkuDialogCallback callback) {
        this.callback = callback;
    }

    public interface SkuDialogCallback {
        void onResult(SkuBean skuBean);
    }

    /**
     * Converts each SkuBean into the selector's Sku: its id, its stock as count, its price, and
     * one Tags per spec item whose TagType sort is the item's position. For example, items
     * [color=red, size=M] give the tags (color, sort 0, red) and (size, sort 1, M). A SkuBean with
     * no items is dropped entirely, and a null or empty input yields an empty list.
     */
    public List<Sku> getSkuList(List<SkuBean> data) {
        List<Sku> list = new ArrayList<>();
        if (CollectionUtil.isEmpty(data)) {
            return list;
        }

        for (SkuBean item : data) {
            Sku sku = new Sku();
            sku.setSkuId(item.getId());//sku 的id
            sku.setCount(item.getStock());
            sku.setPrice(item.getPrice());
            if (CollectionUtil.isEmpty(item.getItems())) {
                continue;
            }
            Set<Tags> newTags = new HashSet<>();
            List<SkuItemBean> itemBeanList = item.getItems();
            for (int i = 0; i < itemBeanList.size(); i++) {
                SkuItemBean goodsProperty = itemBeanList.get(i);
                Tags tags = new Tags();
                TagType tagType = new TagType();
                tagType.setType(goodsProperty.getSpec_name());
                tagType.setSort(i);
                tags.setType(tagType);
                tags.setText(goodsProperty.getSpec_value_name());
                newTags.add(tags);
            }
            sku.setTags(newTags);
            list.add(sku);
        }
        return list;
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_sku;
    }
}
