/*
 * Loads a purchase group for GroupDetailFm and drives its join and share buttons. The fragment
 * must first pass groupId, orderId and goods through onHand. getInfo then checks the user's
 * membership for the goods, and only after that fetches the group's details and builds the member
 * strip, sending results back with onSkip. joinClick makes sure a SKU is chosen before going to
 * order submission, and shareClick builds a share card from the goods and the loaded group.
 */
package com.sellelix.controller.goods;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.view.View;

import com.google.gson.JsonObject;
import com.sellelix.base.AbsVM;
import com.sellelix.bean.Goods;
import com.sellelix.bean.GroupDetailBean;
import com.sellelix.bean.GroupMemberBean;
import com.sellelix.bean.SkuBean;
import com.sellelix.bean.User;
import com.sellelix.bean.ext.ShareInfo;
import com.sellelix.controller.order.OrderCommitFm;
import com.sellelix.databinding.FmGroupDetailBinding;
import com.sellelix.dialog.ShareDialog;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.IToast;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailViewModel extends AbsVM<GroupDetailFm, FmGroupDetailBinding> {

    private String groupId;
    /**
     * 此参数为可选参数
     */
    private String orderId;
    private Goods goods;
    /**
     * Null until the SKU dialog returns a choice, after which it stays set for later taps.
     */
    private SkuBean skuChoose;
    @Bindable
    public GroupDetailBean bean;
    @Bindable
    public ObservableBoolean isInGroup = new ObservableBoolean(false);

    public GroupDetailViewModel(GroupDetailFm view, FmGroupDetailBinding bind) {
        super(view, bind);
    }

    @Override
    protected void onHand(String key, Object object) {
        if ("groupId".equals(key)) {
            groupId = (String) object;
        } else if ("orderId".equals(key)) {
            orderId = (String) object;
        } else if ("goods".equals(key)) {
            goods = (Goods) object;
        }
    }

    @Override
    protected void getInfo() {
        // With no goods neither request runs, so bean stays null and shareClick does nothing.
        if (goods == null) return;

        NetManager.http().create(API.class).groupCheck(
                UserCache.getId(),
                goods.getId()
        ).compose(NetTransformer.<Result<JsonObject>>handle(getView()))
                .flatMap(new Function<Result<JsonObject>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Result<JsonObject> result) throws Exception {
                        JsonObject data = result.getData();
                        // Any failure here, including a null data object or a missing field, is
                        // caught. The detail request still runs, and isInGroup keeps its previous
                        // value because it is set only after both fields parse.
                        try {
                            int is_leader = data.get("is_leader").getAsInt();
                            int is_member = data.get("is_member").getAsInt();
                            // Either flag equal to 1 counts as being in the group.
                            isInGroup.set(is_leader == 1 || is_member == 1);
                            onSkip("isInGroup", isInGroup.get());
                            notifyPropertyChanged(26);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The emitted value only triggers the next step.
                        return Observable.just(1);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Object, ObservableSource<Result<GroupDetailBean>>>() {
                    @Override
                    public ObservableSource<Result<GroupDetailBean>> apply(Object o) throws Exception {
                        return NetManager.http().create(API.class).groupDetail(
                                groupId,
                                orderId,
                                1
                        );
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Result<GroupDetailBean>>() {
                    @Override
                    public void onNext(Result<GroupDetailBean> result) {
                        bean = result.getData();
                        // Notifies before the null check, so bound views also see a null bean.
                        notifyPropertyChanged(6);

                        if (bean == null) return;
                        List<GroupMemberBean> member = bean.getMember();
                        if (member == null) member = new ArrayList<>();

                        // Appends person_num − member_count + 1 placeholder heads after the
                        // returned members. For example, person_num 3 and member_count 1 give len
                        // 3. When the difference plus one is zero or less, the loop does not run.
                        for (int i = 0, len = bean.getPerson_num() - bean.getMember_count() + 1; i < len; i++) {
                            if (len > 0) {
                                GroupMemberBean memberBean = new GroupMemberBean();
                                memberBean.setPlaceholder(true);
                                member.add(memberBean);
                            }
                        }
                        //item 0 代表团长
                        User users = bean.getUsers();
                        GroupMemberBean memberBean = new GroupMemberBean();
                        memberBean.setPlaceholder(false);
                        memberBean.setLeader(true);
                        if (users != null)
                            memberBean.setUsers_id(users.getId());
                        memberBean.setUsers(users);

                        // The leader entry goes in front of every member and placeholder. Its
                        // users_id is filled only when users is non-null.
                        member.add(0, memberBean);
                        onSkip("member", member);
                    }
                });
    }

    /**
     * 参团按钮
     */
    public void joinClick(View view) {
        if (goods == null) return;

        if (skuChoose == null) {
            IToast.show("请先选择规格");
            SkuDialog dialog = SkuDialog.newInstance(goods.getId());
            dialog.setCallback(new SkuDialog.SkuDialogCallback() {
                @Override
                public void onResult(SkuBean value) {
                    // The choice is kept, so a later tap skips the dialog and goes through onSkip
                    // instead.
                    skuChoose = value;
                    ArrayList<Goods> list = new ArrayList<>();
                    goods.setAmount(1);
                    goods.setSkuChoose(skuChoose);
                    list.add(goods);
                    // This first path starts order submission directly, with type 2 and this
                    // groupId, and with amount forced to 1.
                    getView().mActivity.start(OrderCommitFm.newInstance("direct_buy", 2, list, groupId,false));
                }
            });
            dialog.observe(getView().getActivity().getSupportFragmentManager(), "SkuDialog").subscribe();
        } else {
            // skuChoose is set only in the dialog callback, which already set amount to 1 on this
            // same goods object.
            ArrayList<Goods> list = new ArrayList<>();
            goods.setSkuChoose(skuChoose);
            list.add(goods);
            onSkip("orderCommit", list);
        }
    }

    /**
     * 分享
     */
    public void shareClick(View view) {
        // Both are needed: the title and image come from goods, and the link comes from the loaded
        // group's id.
        if (goods == null || bean == null) return;

        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(goods.getGoods_name());
        shareInfo.setDes("把你的心和我的心串一串，串在一起来超级低价购物吧");
        // A missing cover or path only drops the image, and the share still opens.
        try {
            shareInfo.setImage(goods.getCover().getFull_path());
        } catch (Exception e) {
            e.printStackTrace();
        }
        shareInfo.setUrl("http://h5.groupbuy.example/pages/assemble/assemble_detail.html?assembleId=" + bean.getId());

        ShareDialog.newInstance(shareInfo).observe(getView().mActivity.getSupportFragmentManager(), "ShareDialog").subscribe();
    }
}
