/*
 * Shows the members of a completed purchase group as a horizontal strip of head items. The order
 * id from newInstance is passed to the view model. A later onSkip with the key "member" replaces
 * the strip's contents. The adapter is built over the data field, so the strip updates by changing
 * that list in place and notifying the adapter.
 */
package com.sellelix.controller.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.GroupMemberBean;
import com.sellelix.databinding.FmGroupSuccessBinding;
import com.sellelix.databinding.ItemGroupHeadBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;

import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.view.Divider;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团成功界面
 */
public class GroupSuccessFm extends AbsFm<FmGroupSuccessBinding, GroupSuccessViewModel> {

    /**
     * Stored and passed on as an int, while GroupDetailFm takes its order id as a string.
     */
    private int orderId;

    /**
     * The adapter's backing list, changed in place so that the adapter keeps seeing it.
     */
    private List<GroupMemberBean> data = new ArrayList<>();

    private RecyclerViewAdapter<GroupMemberBean, ItemGroupHeadBinding> adapter =
            new RecyclerViewAdapter<GroupMemberBean, ItemGroupHeadBinding>(R.layout.item_group_head, data) {
                @Override
                protected void convert(ItemGroupHeadBinding binding, GroupMemberBean item) {
                    super.convert(binding, item);
                }
            };

    public static GroupSuccessFm newInstance(int orderId) {

        Bundle args = new Bundle();
        GroupSuccessFm fm = new GroupSuccessFm();
        args.putInt("orderId", orderId);
        fm.setArguments(args);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("拼团成功");
        orderId = getArguments().getInt("orderId");
        vmHand("orderId", orderId);

        bind.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        bind.recyclerView.addItemDecoration(Divider.newBuilder().put(1, DeviceUtil.getDimensionPx(R.dimen.dp_22)).build());
        adapter.bindToRecyclerView(bind.recyclerView);
    }


    @Override
    protected GroupSuccessViewModel initViewModel() {
        return new GroupSuccessViewModel(this, bind);
    }

    @Override
    protected void onSkip(String key, Object object) {
        if ("member".equals(key)) {
            // Clearing first means the shown members are replaced rather than added to.
            data.clear();
            data.addAll((List<GroupMemberBean>) object);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_group_success;
    }
}
