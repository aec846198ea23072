/*
 * Loads a group's detail for the current order and turns its member list into the rows the success
 * screen shows. onHand stores the order id, and getInfo later sends it in the groupDetail request.
 * The reply becomes the bindable bean and is also reshaped into members: the leader first, then
 * the returned members, then placeholder slots. Both click handlers return to MainFm, and one of
 * them opens the order detail on the way.
 */
package com.sellelix.controller.goods;

import android.databinding.Bindable;
import android.view.View;

import com.sellelix.base.AbsVM;
import com.sellelix.bean.GroupDetailBean;
import com.sellelix.bean.GroupMemberBean;
import com.sellelix.bean.User;
import com.sellelix.controller.main.MainFm;
import com.sellelix.controller.order.OrderDetailFm;
import com.sellelix.databinding.FmGroupSuccessBinding;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;

import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

public class GroupSuccessViewModel extends AbsVM<GroupSuccessFm, FmGroupSuccessBinding> {

    /**
     * Set only through onHand; if the key "orderId" never arrives it stays 0, and getInfo and
     * orderClick then send that 0.
     */
    private int orderId;
    @Bindable
    public GroupDetailBean bean;

    public GroupSuccessViewModel(GroupSuccessFm groupSuccessFm, FmGroupSuccessBinding fmGroupSuccessBinding) {
        super(groupSuccessFm, fmGroupSuccessBinding);
    }

    @Override
    protected void onHand(String key, Object obj) {
        if ("orderId".equals(key)) {
            // This is an unboxing cast, so a null value or a non-Integer value under this key
            // throws here.
            orderId = (int) obj;
        }
    }

    @Override
    protected void getInfo() {
        NetManager.http()
                .create(API.class)
                .groupDetail(null, String.valueOf(orderId), 1)
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<GroupDetailBean>>() {
                    @Override
                    public void onNext(Result<GroupDetailBean> result) {
                        bean = result.getData();
                        // notify that the bound bean changed
                        notifyPropertyChanged(6);
                        // With no data the member list is not built, so onSkip is not called.
                        if (bean == null) {
                            return;
                        }
                        List<GroupMemberBean> member = bean.getMember();
                        if (member == null) {
                            member = new ArrayList<>();
                        }
                        // Example: person_num 5 and member_count 3 give 3 placeholder slots; when
                        // member_count exceeds person_num by one or more, i is zero or less and
                        // none are added.
                        int i = (bean.getPerson_num() - bean.getMember_count()) + 1;//显示成员
                        if (i > 0) {
                            for (int j = 0; j < i; j++) {
                                GroupMemberBean memberBean = new GroupMemberBean();
                                memberBean.setPlaceholder(true);
                                member.add(memberBean);
                            }
                        }
                        User users = bean.getUsers();//团长
                        GroupMemberBean groupMemberBean = new GroupMemberBean();
                        groupMemberBean.setPlaceholder(false);
                        groupMemberBean.setLeader(true);
                        if (users != null) {
                            groupMemberBean.setUsers_id(users.getId());
                        }
                        groupMemberBean.setUsers(users);
                        // The leader row is built even when users is null, leaving users_id unset,
                        // and is placed at index 0 ahead of members and placeholders.
                        member.add(0, groupMemberBean);
                        onSkip("member", member);
                    }
                });
    }

    public void closeClick(View view) {
        getView().mActivity.popTo(MainFm.class, false);
    }

    public void orderClick(View view) {
        getView().mActivity.startWithPopTo(
                OrderDetailFm.newInstance(orderId, false),
                MainFm.class, false);
    }
}
