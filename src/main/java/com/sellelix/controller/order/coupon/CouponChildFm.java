/*
 * A swipe-to-refresh, paged coupon list for one coupon status, chosen by the "type" argument. Each
 * refresh or visibility change clears the list, resets to page 1 and bumps loadId. getInfo then
 * fetches a page and appends it to the list the adapter shares. Responses from before the latest
 * refresh are dropped by comparing loadId. Items are stamped with the status type so the adapter
 * can style them, and only usable coupons (type 1) get a tap-to-goods action.
 */
package com.sellelix.controller.order.coupon;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.CouponBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.databinding.ItemCouponBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.ResultObserver;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.common.view.Divider;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

public class CouponChildFm extends BaseFragment<MainActivity> {

    /**
     * position is stored as the "type" argument. CouponFm passes tab index + 1, so tab 0 becomes
     * type 1.
     */
    public static CouponChildFm newInstance(int position) {
        Bundle bundle = new Bundle();
        CouponChildFm fm = new CouponChildFm();
        bundle.putInt("type", position);
        fm.setArguments(bundle);
        return fm;
    }

    private SwipeRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * Next page to request. onRefresh sets it back to 1, and onNext advances it only after a
     * non-empty page arrives.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Overwritten from the arguments in onCreateView. It is sent as the query filter and copied
     * onto each loaded bean for convert to branch on.
     */
    private int type = 1;
    /**
     * Bumped on every refresh. A response whose request began before the latest refresh is dropped.
     */
    private int loadId = 0;
    private List<CouponBean> data = new ArrayList<>();
    /**
     * The adapter renders the same list that onRefresh clears and onNext appends to, so changes to
     * data show up after the notify or load-more calls.
     */
    private RecyclerViewAdapter<CouponBean, ItemCouponBinding> adapter = new RecyclerViewAdapter<CouponBean, ItemCouponBinding>(R.layout.item_coupon, data) {
        @Override
        protected void convert(ItemCouponBinding binding, CouponBean bean) {
            super.convert(binding, bean);
            // Type 1 gets the checked background and one text color; every other type gets the
            // normal background and a second color.
            binding.layoutContain.setBackgroundResource(bean.getType() == 1 ? R.mipmap.ic_coupon_bg_check : R.mipmap.ic_coupon_bg_normal);
            binding.tvUnit.setTextColor(Color.parseColor(bean.getType() == 1 ? "#fffd064c" : "#FF999999"));
            binding.tvMoney.setTextColor(Color.parseColor(bean.getType() == 1 ? "#fffd064c" : "#FF999999"));
            binding.tvCatalog.setTextColor(Color.parseColor(bean.getType() == 1 ? "#fffd064c" : "#FF999999"));
            binding.tvCouponName.setTextColor(Color.parseColor(bean.getType() == 1 ? "#fffd064c" : "#FF999999"));
            // Type 2 gets the used icon. Any other type, including 1, gets the expiration icon.
            binding.ivHint.setImageResource(bean.getType() == 2 ? R.mipmap.ic_coupon_used : R.mipmap.ic_coupon_expiration);
            // Only type 1 rows get a tap handler on the use button.
            if (bean.getType() == 1) {
                binding.tvToUse.setOnClickListener(view -> {
                    // is_upper 0 means the goods are off the shelf: the row shows a toast and does
                    // not navigate.
                    if (bean.getGoods().getIs_upper() == 0) {
                        IToast.show("商品已下架");
                        return;
                    }
                    mActivity.start(GoodsFm.newInstance(bean.getGoods().getId(), GoodsFm.type_oneself));
                });
            }
        }
    };

    @Override
    protected int initLayoutId() {
        return R.layout.fm_coupon_child;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        type = getArguments().getInt("type");
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(Divider
                .newBuilder()
                .put(3, DeviceUtil.getDimensionPx(R.dimen.dp_16))
                .put(1, DeviceUtil.getDimensionPx(R.dimen.dp_12))
                .put(2, DeviceUtil.getDimensionPx(R.dimen.dp_12))
                .build());
        adapter.bindToRecyclerView(recyclerView);
        // Load-more calls getInfo with the current page, so it continues from the last page that
        // succeeded.
        adapter.setOnLoadMoreListener(() -> getInfo(), recyclerView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(() -> onRefresh());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Every time the fragment becomes visible, the list reloads from page 1.
        onRefresh();
    }

    /**
     * Clearing and notifying first stops old rows from showing. The loadId bump must happen before
     * getInfo so that this request carries the new id and older in-flight ones are ignored.
     */
    private void onRefresh() {
        data.clear();
        page = 1;
        loadId++;
        adapter.notifyDataSetChanged();
        getInfo();
        // The spinner is hidden again in onComplete.
        refreshLayout.setRefreshing(true);
    }

    private void getInfo() {
        // Captures the refresh generation this request belongs to.
        final int requestId = loadId;
        NetManager
                .http()
                .create(API.class)
                .couponMy(type, page, size)
                .compose(NetTransformer.<PageResult<CouponBean>>handle(this))
                .subscribe(new ResultObserver<PageResult<CouponBean>>() {
                    @Override
                    public void onNext(PageResult<CouponBean> result) {
                        // Example: a request starts at loadId 3, and a second refresh raises
                        // loadId to 4. When the first response arrives, 3 != 4, so it is discarded
                        // and cannot append stale rows.
                        if (requestId != loadId) {
                            return;
                        }
                        List<CouponBean> dataList = result.getDataList();
                        // An empty or null page ends load-more and leaves page unchanged.
                        if (CollectionUtil.isEmpty(dataList)) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        for (CouponBean bean : dataList) {
                            // Server items are tagged with this tab's type because convert decides
                            // the styling from bean.getType().
                            bean.setType(type);
                        }
                        // Example: page 1 arrives with items, so page becomes 2 and the next
                        // load-more asks for page 2.
                        page++;
                        data.addAll(dataList);
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // page is not advanced, so a retry asks for the same page again.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // onComplete is not checked against requestId, so any request that
                        // finishes stops the spinner.
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

}
