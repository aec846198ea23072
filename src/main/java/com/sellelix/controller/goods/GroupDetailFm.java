/*
 * Shows one purchase group and its members as a horizontal strip of head items. The fragment
 * passes groupId, orderId and goods to the view model, which fetches the group and reports back
 * through onSkip. The "member" key replaces the strip's list, "isInGroup" switches the title, and
 * "orderCommit" opens order submission for this group. The adapter is built over the data field
 * itself, so the strip updates by changing that list and notifying the adapter.
 */
package com.sellelix.controller.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.Goods;
import com.sellelix.bean.GroupMemberBean;
import com.sellelix.controller.order.OrderCommitFm;
import com.sellelix.databinding.FmGroupDetailBinding;
import com.sellelix.databinding.ItemGroupHeadBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;

import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.view.Divider;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团详情界面
 */
public class GroupDetailFm extends AbsFm<FmGroupDetailBinding, GroupDetailViewModel> {

    private String groupId;
    // 此参数为可选参数
    private String orderId;
    private Goods goods;

    /**
     * Shared with the adapter below, so it must be changed in place, not reassigned, or the
     * adapter would keep showing the old list.
     */
    private List<GroupMemberBean> data = new ArrayList<>();

    private RecyclerViewAdapter<GroupMemberBean, ItemGroupHeadBinding> adapter =
            new RecyclerViewAdapter<GroupMemberBean, ItemGroupHeadBinding>(R.layout.item_group_head, data) {
                @Override
                protected void convert(ItemGroupHeadBinding binding, GroupMemberBean item) {
                    super.convert(binding, item);
                }
            };


    public static GroupDetailFm newInstance(String groupId, String orderId, Goods goods) {

        Bundle args = new Bundle();
        GroupDetailFm fm = new GroupDetailFm();
        args.putString("groupId", groupId);
        args.putString("orderId", orderId);
        args.putParcelable("goods", goods);
        fm.setArguments(args);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("参团详情");
        groupId = getArguments().getString("groupId");
        // Null when opened from GroupListFm, which passes no order id.
        orderId = getArguments().getString("orderId");
        goods = getArguments().getParcelable("goods");
        vmHand("groupId", groupId);
        vmHand("goods", goods);
        vmHand("orderId", orderId);

        bind.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        bind.recyclerView.addItemDecoration(Divider.newBuilder().put(1, DeviceUtil.getDimensionPx(R.dimen.dp_22)).build());
        adapter.bindToRecyclerView(bind.recyclerView);
    }


    @Override
    protected GroupDetailViewModel initViewModel() {
        return new GroupDetailViewModel(this, bind);
    }

    @Override
    protected void onSkip(String key, Object object) {
        if ("member".equals(key)) {
            // Clearing first means each "member" report replaces the strip instead of appending to
            // it.
            data.clear();
            data.addAll((List<GroupMemberBean>) object);
            adapter.notifyDataSetChanged();
        } else if ("orderCommit".equals(key)) {
            // A SKU is already chosen: the order commit for this group, as the first tap opens it.
            mActivity.start(OrderCommitFm.newInstance("direct_buy", 2, (ArrayList<Goods>) object, groupId, false));
        } else if ("isInGroup".equals(key)) {
            // True picks the group-info title and false keeps the join-details title set in
            // onCreateView.
            setTitle((boolean) object ? "拼团信息" : "参团详情");
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_group_detail;
    }
}
