/*
 * Shows one tab of the order list, filtered by the OrderStateEnum it is built with, and turns each
 * action the view model raises on an order into navigation. newInstance stores the state under
 * "state". onCreateView hands it to ChildOrderViewModel through vmHand. The view model then calls
 * onSkip with an action name and the OrderBean it concerns. onSkip picks the next screen from the
 * action and the order's fields: detail, reorder, comment, payment, logistics or group purchase.
 */
package com.sellelix.controller.order;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.Goods;
import com.sellelix.bean.OrderBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.bean.SkuBean;
import com.sellelix.bean.ext.OrderStateEnum;
import com.sellelix.controller.comment.CommentFm;
import com.sellelix.controller.goods.GroupDetailFm;
import com.sellelix.controller.goods.GroupSuccessFm;
import com.sellelix.controller.order.vm.ChildOrderViewModel;
import com.sellelix.databinding.FmOrderChildBinding;

import ink.itwo.common.util.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe：我的订单child
 */
public class ChildOrderFm extends AbsFm<FmOrderChildBinding, ChildOrderViewModel> {

    /**
     * 订单项的状态
     */
    public static ChildOrderFm newInstance(OrderStateEnum state) {
        // The "state" key written here must match the key onCreateView reads back from the
        // arguments.
        Bundle bundle = new Bundle();
        ChildOrderFm fragment = new ChildOrderFm();
        bundle.putSerializable("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_order_child;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        // Passes the tab's state to the view model, which decides which orders this tab loads.
        vmHand("state", getArguments().getSerializable("state"));
    }

    @Override
    protected ChildOrderViewModel initViewModel() {
        return new ChildOrderViewModel(this, bind);
    }

    //注意参数类型
    @Override
    protected void onSkip(String action, Object args) {
        // Every action expects an OrderBean as args, so a different type throws ClassCastException
        // here. A null args ignores the action.
        OrderBean bean = (OrderBean) args;
        if (bean != null) {
            if ("click".equals(action)) {
                // Only status values 1 to 5 open the detail screen. For example, status 0 or 6
                // returns without navigating.
                if (bean.getStatus() < 1 || bean.getStatus() > 5)
                    return;
                //展示详情
                mActivity.start(OrderDetailFm.newInstance(bean.getId(), bean.isIs_more_post_num()));

            }else if ("buyAgain".equals(action)){
                // 再次购买
                if (CollectionUtil.isEmpty(bean.getOrder_goods())) return;
                // Rebuilds a cart-like Goods list from the order lines. Each copies shop, name,
                // cover, SKU (name and id), quantity, price, badge flags, service tags and order
                // id, so the confirm screen can treat it as a new purchase.
                ArrayList<Goods> goods = new ArrayList<>();
                for (OrderGoodsBean goodsBean : bean.getOrder_goods()){
                    Goods goods1 = new Goods();
                    goods1.setShop_id(bean.getShop_id());
                    goods1.setShop_name(bean.getShop().getShop_name());
                    goods1.setGoods_name(goodsBean.getGoods_name());
                    // A line whose nested Goods is null is dropped, and the fields set on goods1
                    // so far are discarded. If every line is dropped, an empty list is still
                    // passed on.
                    if (goodsBean.getGoods() == null) continue;
                    goods1.setCover(goodsBean.getGoods().getCover());
                    SkuBean sku = new SkuBean();
                    sku.setSku_name(goodsBean.getSku_name());
                    sku.setId(goodsBean.getSku_id());
                    goods1.setSkuChoose(sku);
                    goods1.setAmount(goodsBean.getNum());
                    goods1.setPrice(goodsBean.getPrice());
                    goods1.setIs_first_sell(goodsBean.getGoods().getIs_first_sell());
                    goods1.setIs_low_price(goodsBean.getGoods().getIs_low_price());
                    goods1.setIs_hot(goodsBean.getGoods().getIs_hot());
                    goods1.setIs_compensate(goodsBean.getGoods().getIs_compensate());
                    goods1.setIs_genuine(goodsBean.getGoods().getIs_genuine());
                    goods1.setIs_quick_send(goodsBean.getGoods().getIs_quick_send());
                    goods1.setIs_no_reason_retreat(goodsBean.getGoods().getIs_no_reason_retreat());
                    goods1.setService_tags(goodsBean.getGoods().getService_tags());
                    goods1.setOrder_id(goodsBean.getOrder_id());
                    goods1.setIs_overseas(goodsBean.getGoods().getIs_overseas());
                    goods.add(goods1);
                }
                // Opens order confirmation as order_buy with fromType 0, no group-purchase id and
                // isGroupSolo false.
                mActivity.startWithPop(OrderCommitFm.newInstance(OrderCommitFm.order_buy, 0, goods, null, false));

            } else if ("comment".equals(action)){
                // 评价
                mActivity.startWithPop(CommentFm.newInstance(0));

            } else if ("pay".equals(action)){
                // 支付
                bean.setOrder_id(bean.getId()+"");
                // The order id is copied into the string field order_id before payment. For
                // example, id 42 becomes "42".
                mActivity.start(OrderPayFm.newInstance(bean));
            } else if ("logistics".equals(action)){
                // 物流
                // 判断是否拆单
                if (bean.isIs_more_post_num()) {
                    // Orders with several tracking numbers go to the split view. Others go
                    // straight to the single-parcel logistics screen.
                    mActivity.start(OrderSplitFm.newInstance(bean));
                }else {mActivity.start(OrderLogisticsFm.newInstance(bean));}
            } else if ("groupCheck".equals(action)){
                // 跳转拼团组
                if (bean.getIs_group_purchasing() == 0) return;
                // When is_join_group_purchasing is 0, group data comes from group_purchasing,
                // whose values are typed Integer. When it is 1, it comes from the untyped member
                // map below. Any other value does nothing.
                if (bean.getIs_join_group_purchasing() == 0){
                    HashMap<String, Integer> map = bean.getGroup_purchasing();
                    if (map != null) {
                        Integer status = map.get("group_purchasing_status");
                        // Status 1 opens the success screen for the map's order_id. Status 0 opens
                        // the group detail. Any other status does nothing.
                        if (1 == status){
                            mActivity.start(GroupSuccessFm.newInstance(map.get("order_id")));
                        }else if (status == 0){
                            // 处于拼团中 跳转到拼团详情
                            List<OrderGoodsBean> goods_beans = bean.getOrder_goods();
                            if (CollectionUtil.isEmpty(goods_beans)) return;
                            Goods goods = new Goods();
                            goods.setId(goods_beans.get(0).getGoods_id());
                            goods.setGoods_name(goods_beans.get(0).getGoods_name());
                            if (goods_beans.get(0).getGoods() != null)
                                goods.setCover(goods_beans.get(0).getGoods().getCover());
                            // The group detail screen gets null as its first argument, this
                            // order's id as a string, and a Goods built only from the first order
                            // line.
                            mActivity.start(GroupDetailFm.newInstance(null, String.valueOf(bean.getId()), goods));
                        }
                    }
                }else if (bean.getIs_join_group_purchasing() == 1){
                    HashMap<String, Object> map = bean.getGroup_purchasing_member();
                    if (CollectionUtil.isEmpty(map)) return;
                    // map.get("group_purchasing") 字段
                    Object object = map.get("group_purchasing");
                    // The member map nests the group record under "group_purchasing". Anything
                    // that is not a Map ends the action.
                    if (!(object instanceof Map)) return;
                    Object status_object = ((Map) object).get("group_purchasing_status");
                    int status = -1;
                    int group_purchasing_id = -1;
                    try {
                        // Both values are expected as Double. A null or any other type throws, is
                        // caught, and leaves the -1 default in place.
                        status = ((Double) status_object).intValue();
                        group_purchasing_id = ((Double) map.get("order_id")).intValue();
                    }catch (Exception e){
                        e.printStackTrace();
                        // 发生了问题  不处理
                    }
                    // -1 marks a value that could not be read. Navigation needs both the status
                    // and the id.
                    if (status == -1 || group_purchasing_id == -1) return;
                    if (1 == status){
                        mActivity.start(GroupSuccessFm.newInstance(group_purchasing_id));
                    }else if (status == 0){
                        // 处于拼团中 跳转到拼团详情
                        List<OrderGoodsBean> goods_beans = bean.getOrder_goods();
                        if (CollectionUtil.isEmpty(goods_beans)) return;
                        Goods goods = new Goods();
                        goods.setId(goods_beans.get(0).getGoods_id());
                        goods.setGoods_name(goods_beans.get(0).getGoods_name());
                        if (goods_beans.get(0).getGoods() != null)
                            goods.setCover(goods_beans.get(0).getGoods().getCover());
                        mActivity.start(GroupDetailFm.newInstance(null, String.valueOf(bean.getId()), goods));
                    }
                }
            }

        }
    }
}
