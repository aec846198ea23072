/*
 * A two-column category browser. The left "ruler" list shows top-level categories, and the right
 * list shows rows that each hold a grid of sub-categories. The view model delivers the top-level
 * list through onSkip("list"), which fills the ruler and then clicks its first row. Each ruler
 * click marks that row as the only checked one, clears the right column and requests the
 * category's children, appending them when the reply arrives. childRequestSeq drops replies from
 * earlier clicks, so only the latest selection fills the right column. Grid cells open the
 * second-level catalog page, and the search bar opens search.
 */
package com.sellelix.controller.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.CatalogBean;
import com.sellelix.controller.catalog.CatalogSecondFm;
import com.sellelix.controller.main.vm.CatalogViewModel;
import com.sellelix.controller.search.SearchFm;
import com.sellelix.databinding.FmMainCatalogBinding;
import com.sellelix.databinding.ItemCatalogChildBinding;
import com.sellelix.databinding.ItemCatalogChildGoodsBinding;
import com.sellelix.databinding.ItemCatalogRulerBinding;
import com.sellelix.mvvm.adapter.listview.ListViewAdapter;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.view.Divider;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MainCatalogFm extends AbsFm<FmMainCatalogBinding, CatalogViewModel> {
    @Override
    protected int initLayoutId() {
        return R.layout.fm_main_catalog;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        bind.recyclerViewIndex.setLayoutManager(new LinearLayoutManager(mActivity));
        // The ruler adapter and childAdaper are field initializers over rulerData and
        // childrenData, so they exist before this binding, and the lists are mutated in place
        // afterwards.
        rulerAdapter.bindToRecyclerView(bind.recyclerViewIndex);

        bind.recyclerViewCatalog.setLayoutManager(new LinearLayoutManager(mActivity));
        bind.recyclerViewCatalog.addItemDecoration(Divider.newBuilder()
                .put(3, DeviceUtil.getDimensionPx(R.dimen.dp_10))
                .build());
        childAdaper.bindToRecyclerView(bind.recyclerViewCatalog);

        bind.layoutSearch
                .setOnClickListener(v -> mActivity.start(SearchFm.newInstance()));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loading starts on lazy init rather than in onCreateView; the null check skips the
        // request if no view model was created.
        if (vm != null) {
            vm.getData();
        }
    }

    @Override
    protected CatalogViewModel initViewModel() {
        return new CatalogViewModel(this, bind);
    }

    @Override
    protected void onSkip(String action, Object result) {
        // Only the "list" action is handled, and its payload is cast unchecked to
        // List<CatalogBean>. Any other payload type throws ClassCastException here.
        if ("list".equalsIgnoreCase(action)) {
            List<CatalogBean> result1 = (List<CatalogBean>) result;
            rulerData.clear();
            rulerData.addAll(result1);
            rulerAdapter.notifyDataSetChanged();
            // Posting waits until the refreshed list is laid out so that the row at position 0 has
            // a view. With an empty list no view exists, so nothing is selected.
            bind.recyclerViewIndex.post(() -> {
                View viewByPosition = bind.recyclerViewIndex.getLayoutManager().findViewByPosition(0);
                if (viewByPosition != null) viewByPosition.performClick();
            });
        }
    }


    private List<CatalogBean> rulerData = new ArrayList<>();
    private RecyclerViewAdapter<CatalogBean, ItemCatalogRulerBinding> rulerAdapter
            = new RecyclerViewAdapter<CatalogBean, ItemCatalogRulerBinding>(R.layout.item_catalog_ruler, rulerData) {
        @Override
        protected void convert(ItemCatalogRulerBinding binding, CatalogBean item) {
            super.convert(binding, item);
            binding.text.setText(item.getCategory_name());
            binding.text.setChecked(item.isCheck());
            binding.getRoot().setOnClickListener(v -> {
                //清空第二列表 cataory_child
                childrenData.clear();
                childAdaper.notifyDataSetChanged();
                bind.recyclerViewCatalog.post(() -> {
                    getChild(item.getId());
                });
                // Unchecks every bean, then checks this one and rebinds the whole ruler to show
                // the single selection.
                for (CatalogBean catalogBean : rulerData) {
                    catalogBean.setCheck(false);
                }
                item.setCheck(true);
                notifyDataSetChanged();
            });
        }
    };
    private List<CatalogBean> childrenData = new ArrayList<>();

    private RecyclerViewAdapter<CatalogBean, ItemCatalogChildBinding> childAdaper = new RecyclerViewAdapter<CatalogBean, ItemCatalogChildBinding>(R.layout.item_catalog_child, childrenData) {
        @Override
        protected void convert(ItemCatalogChildBinding binding, CatalogBean item) {
            super.convert(binding, item);
            // Each child row gets a fresh grid adapter over that row's children. The inner item is
            // the grid cell's bean, which is what CatalogSecondFm receives.
            binding.gridView.setAdapter(new ListViewAdapter<CatalogBean, ItemCatalogChildGoodsBinding>(item.getChildren(), R.layout.item_catalog_child_goods, 6) {
                @Override
                public void convert(ItemCatalogChildGoodsBinding binding, CatalogBean item) {
                    super.convert(binding, item);
                    binding.getRoot().setOnClickListener(v -> mActivity.start(CatalogSecondFm.newInstance(item)));
                }
            });
        }
    };

    /**
     * Counts child requests. Each request captures the incremented value, and a reply is applied
     * only if that value is still current.
     */
    private int childRequestSeq;

    /**
     * Requests the children of categoryId on the io scheduler and applies them on the main thread.
     * For example, clicking A (seq 1) and then B (seq 2) means A's late reply sees 1 != 2 and
     * returns without touching childrenData.
     */
    private void getChild(int categoryId) {
        // 获取子一级
        final int seq = ++childRequestSeq;
        NetManager.http().create(API.class)
                .cataory_child(categoryId)
                .compose(ResultTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Result<List<CatalogBean>>>() {
                    @Override
                    public void onNext(Result<List<CatalogBean>> result) {
                        if (seq != childRequestSeq) {
                            return;
                        }
                        List<CatalogBean> childrenList = result.getData();
                        // An empty reply leaves the right column as the click cleared it.
                        if (CollectionUtil.isEmpty(childrenList)) {
                            return;
                        }
                        // The list is appended to rather than replaced because the ruler click
                        // already cleared it; scrolling back to the top shows the new category
                        // from its first row.
                        childrenData.addAll(childrenList);
                        childAdaper.notifyDataSetChanged();
                        bind.recyclerViewCatalog.scrollToPosition(0);
                    }
                });
    }
}
