/*
 * Shows the current user's prizes and lets them claim one by picking a delivery address. Tapping
 * an item's get button records that prize in currentAwardMeBean and opens the address list in
 * choose mode. The chosen address comes back through the "BUS_ADDRESS_CHOOSE" event, which sends
 * the claim with the prize, user and address ids and then reloads. Loading goes through getData,
 * which appends server results to dataList, the list the adapter renders. refresh empties that
 * list first so a reload never doubles entries.
 */
package com.sellelix.controller.helper;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.AddressBean;
import com.sellelix.bean.AwardMeBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.user.address.AddressFm;
import com.sellelix.databinding.FmHelperAwardMeBinding;
import com.sellelix.databinding.ItemHelperAwardMeBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.common.util.LiveEventBus;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 帮客奖品
 * </pre>
 */
public class HelperAwardMeFm extends VMFragment<FmHelperAwardMeBinding, MainActivity> {
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must stay the same list object rather than be replaced.
     */
    private List<AwardMeBean> dataList = new ArrayList<>();
    private RecyclerViewAdapter<AwardMeBean, ItemHelperAwardMeBinding> adapter = new RecyclerViewAdapter<AwardMeBean, ItemHelperAwardMeBinding>
            (R.layout.item_helper_award_me, dataList) {
        @Override
        protected void convert(ItemHelperAwardMeBinding binding, AwardMeBean item) {
            super.convert(binding, item);
            // The listener is set on every bind, so it always captures the item currently shown in
            // that row.
            binding.tvGet.setOnClickListener(v -> getAward(item));
        }
    };

    /**
     * The prize the user last tapped. The address event only claims when this is set, so an
     * address chosen before any tap is ignored.
     */
    private AwardMeBean currentAwardMeBean;

    public static HelperAwardMeFm newInstance() {
        Bundle bundle = new Bundle();
        HelperAwardMeFm fragment = new HelperAwardMeFm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("帮客奖品");
        // The empty view is set before binding so a user with no prizes sees the placeholder
        // layout instead of a blank list.
        adapter.setEmptyView(R.layout.empty_helper_award_me, bind.recyclerView);
        adapter.bindToRecyclerView(bind.recyclerView);
        bind.refreshLayout.setOnRefreshListener(this::refresh);
        // Observed with this fragment as lifecycle owner, so the claim handler is tied to the
        // fragment's life. It fires when a chosen AddressBean is posted under this key.
        LiveEventBus.get().with("BUS_ADDRESS_CHOOSE", AddressBean.class).observe(this, new Observer<AddressBean>() {
            @Override
            public void onChanged(@Nullable AddressBean addressBean) {
                if (addressBean == null) {
                    return;
                }
                if (currentAwardMeBean == null) {
                    return;
                }
                NetManager.http().create(API.class)
                        .helperWeekTopGetPrize(currentAwardMeBean.getId(), UserCache.getId(), addressBean.getId())
                        .compose(NetTransformer.<Result>handle(HelperAwardMeFm.this))
                        .subscribe(new ResultObserver<Result>() {
                            @Override
                            public void onNext(Result result) {
                                // The server message is shown only when it is non-empty; the list
                                // is reloaded either way so the claimed prize's new state appears.
                                if (!TextUtils.isEmpty(result.getMsg())) {
                                    IToast.show(result.getMsg());
                                }
                                refresh();
                            }
                        });
            }
        });
        getData();
    }

    private void getAward(AwardMeBean item) {
        currentAwardMeBean = item;
        mActivity.start(AddressFm.newInstance(AddressFm.type_from_choose));
    }

    /**
     * Clears before fetching because getData appends; for example, three prizes reloaded without
     * clearing would show six rows.
     */
    private void refresh() {
        dataList.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        NetManager.http().create(API.class)
                .helperMyPrize(UserCache.getId())
                .compose(NetTransformer.<Result<List<AwardMeBean>>>handle(HelperAwardMeFm.this))
                .subscribe(new ResultObserver<Result<List<AwardMeBean>>>() {
                    @Override
                    public void onNext(Result<List<AwardMeBean>> result) {
                        List<AwardMeBean> data = result.getData();
                        if (!CollectionUtil.isEmpty(data)) {
                            dataList.addAll(data);
                        }
                        // Notified even for an empty or null response, so the empty view replaces
                        // the rows cleared in refresh.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Stops the pull-to-refresh spinner once the request completes, whether
                        // the load started from a pull or from onCreateView.
                        bind.refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_helper_award_me;
    }
}
