/*
 * Shows the shopping cart as one flat list of CarExt rows, where title rows and goods rows share a
 * listId per group. CartViewModel loads pages and reports back through onSkip with named events,
 * which append rows, end load-more or stop the refresh spinner. Checkbox changes keep each group's
 * title and goods rows in step, and every check, count or data change reruns refreshPrice to
 * update totals, the select-all state and button labels. commit turns the checked goods rows into
 * Goods objects and opens the order screen with them.
 */
package com.sellelix.controller.main;

import android.view.View;
import android.widget.CompoundButton;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.CarExt;
import com.sellelix.bean.Goods;
import com.sellelix.bean.SkuBean;
import com.sellelix.bean.User;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.controller.main.vm.CartViewModel;
import com.sellelix.controller.order.OrderCommitFm;
import com.sellelix.databinding.FmMainShopCarBinding;
import com.sellelix.databinding.ItemCardBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.StringUtil;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*购物车*/
public class MainShopCarFm extends AbsFm<FmMainShopCarBinding, CartViewModel> {

    /**
     * The single list backing the adapter. refresh clears it and onSkip appends to it, so the rows
     * and their check flags live only here.
     */
    private List<CarExt> data = new ArrayList<>();
    private RecyclerViewAdapter<CarExt, ItemCardBinding> adapter = new RecyclerViewAdapter<CarExt, ItemCardBinding>(R.layout.item_card, data) {
        @Override
        protected void convert(ItemCardBinding binding, CarExt item) {
            super.convert(binding, item);

            binding.checkBoxTitle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // isPressed is true only during a touch, so check changes made in code while the
                // row is rebound are ignored.
                if (!buttonView.isPressed())
                    return;
                item.setCheck(isChecked);
                checkData(item);
            });

            binding.checkBoxGoods.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!buttonView.isPressed())
                    return;
                item.setCheck(isChecked);
                checkData(item);
            });

            // A max_buy of 0 means the stock caps the count. For example, max_buy 0 with stock 7
            // gives a maximum of 7.
            binding.countView.setMaxValue(item.getMax_buy() == 0 ? item.getStock() : item.getMax_buy());
            binding.countView.setMinValue(item.getMin_buy());
            binding.countView.setCountValueListener((count, failedReason) -> {

                // Reason 1 and reason 2 are the two refused cases reported by the count view. Any
                // other reason accepts the count, which is stored locally before editCart is sent,
                // and totals are recomputed only after the server answers.
                if (failedReason == 1) {
                    IToast.show("没有更多库存");
                } else if (failedReason == 2) {
                    IToast.show("不能更少了");
                } else {
                    item.setNum(count);
                    NetManager.http().create(API.class).editCart(item.getCart_id(), count)
                            .compose(NetTransformer.handle(MainShopCarFm.this))
                            .subscribe(new ResultObserver<Result<String>>() {
                                @Override
                                public void onNext(Result<String> result) {
                                    refreshPrice();
                                }
                            });
                }
            });

            binding.layoutGoods.setOnClickListener(v -> {
                // Rows with is_upper 0 only show a toast and do not open the goods page.
                if(item.getIs_upper() == 0){
                    IToast.show("商品已下架");
                    return;
                }

                int goodsId = item.getPivot() == null ? 0 : item.getPivot().getGoods_id();
                mActivity.start(GoodsFm.newInstance(goodsId, GoodsFm.type_oneself));
            });
        }
    };

    /**
     * For a goods row, the group's title is checked only if no unchecked goods row of that listId
     * is met, and the scan stops at the first unchecked one. For a title row, its state is copied
     * to every row with the same listId, including itself.
     */
    private void checkData(CarExt carExt) {

        if (!carExt.isTitle()) {
            boolean checkAll = true;
            CarExt titleItem = null;
            for (CarExt item : data) {
                if (item.getListId() != carExt.getListId())
                    continue;
                if (item.isTitle())
                    titleItem = item;
                if (!item.isCheck() && !item.isTitle()) {
                    checkAll = false;
                    break;
                }
            }
            //组内商品全部选中时，标题头才被选中
            if (titleItem != null)
                titleItem.setCheck(checkAll);
        } else {
            for (CarExt carBean : data) {
                if (carBean.getListId() == carExt.getListId()) {
                    carBean.setCheck(carExt.isCheck());
                }
            }
        }
        adapter.notifyDataSetChanged();

        refreshPrice();
    }

    private void refreshPrice() {
        double price = 0;
        double scorePrice = 0;
        int chooseSize = 0;
        // Collects the check state of every row, titles included. Select-all is true only when the
        // set is non-empty and holds no false, so an empty cart shows it unchecked.
        Set<Boolean> set = new HashSet<>();
        User user = UserCache.get();
        for (CarExt item : data) {
            if (!item.isTitle() && item.isCheck()) {
                chooseSize++;
            }
            set.add(item.isCheck());
            if (!item.isTitle() && item.isCheck()) {
                // Rows with points use new_price. from == 4 rows use the member price: the lower
                // of the two if the user is both gold and platinum, the platinum price if platinum
                // only, the gold price if gold only, and 0 otherwise. For example, gold only with
                // a gold price of 20 and num 3 adds 60. The user object is read only on this path.
                if (item.getScore_num() > 0) {
                    price += item.getNew_price() * item.getNum();
                } else {
                    if (item.getFrom() == 4) {
                        price += (user.getIs_gold_vip() == 1 && user.getIs_platinum_vip() == 1 ?
                                Math.min(item.getPlatinum_vip_price(),
                                        item.getGold_vip_price()) : (user.getIs_platinum_vip() == 1 ? item.getPlatinum_vip_price() :
                                user.getIs_gold_vip() == 1 ? item.getGold_vip_price() : .00)) * item.getNum();
                    }else {
                        price += item.getPrice() * item.getNum();
                    }
                }

                // Points are added only for point goods with from == 1, as score_num × num, and
                // are truncated to an int in the total text.
                if (item.getIs_score_goods() == 1 && item.getFrom() == 1) {
                    scorePrice += item.getScore_num() * item.getNum();
                }

            }
        }

        String totalPrice = StringUtil.formatRMB(price) + "元+" + (int) scorePrice + "积分";

        if (vm != null) {
            //所有条目都选中时为全选
            boolean checkAll = !set.isEmpty() && !set.contains(false);
            vm.checkAll.set(checkAll);
            vm.totalPrice.set(totalPrice);
            vm.notifyPropertyChanged(54);
            vm.notifyPropertyChanged(10);
        }

        // chooseSize counts checked goods rows only, not titles.
        bind.tvDel.setText("删除(" + chooseSize + ")");
        bind.tvCommit.setText("结算(" + chooseSize + ")");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_main_shop_car;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        bind.refreshLayout.setOnRefreshListener(() -> refresh());

        adapter.bindToRecyclerView(bind.recyclerView);
        adapter.setOnLoadMoreListener(() -> {
            if (vm != null)
                vm.getData();
        }, bind.recyclerView);
        adapter.setEmptyView(R.layout.empty_card);

        bind.tvCommit.setOnClickListener(this::commit);
        bind.cbCheckAll.setOnCheckedChangeListener(this::checkAll);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on becoming visible only when MainFm is the top fragment.
        if (mActivity.getTopFragment() instanceof MainFm) {
            refresh();
        }
    }

    private void checkAll(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed())
            return;
        if (CollectionUtil.isEmpty(data))
            return;

        // Sets title and goods rows alike, so every group's title follows the select-all box.
        for (CarExt item : data)
            item.setCheck(isChecked);

        adapter.notifyDataSetChanged();

        refreshPrice();
    }

    private void refresh() {
        // Clearing first and calling refreshPrice resets the totals to zero and the counts to 0
        // before the view model is asked to reload.
        data.clear();
        refreshPrice();
        adapter.notifyDataSetChanged();
        bind.refreshLayout.setRefreshing(true);
        vmHand("refresh", true);
    }

    @Override
    protected CartViewModel initViewModel() {
        return new CartViewModel(this, bind);
    }

    @Override
    protected void onSkip(String what, Object obj) {
        if ("onNext".equals(what)) {
            // Each page of rows is appended, then totals are recomputed to include the new rows'
            // check states.
            data.addAll((List<CarExt>) obj);
            refreshPrice();
            adapter.loadMoreComplete();
        } else if ("empty".equals(what)) {
            adapter.loadMoreEnd();
        } else if ("onError".equals(what)) {
            adapter.loadMoreFail();
        } else if ("onComplete".equals(what)) {
            bind.refreshLayout.setRefreshing(false);
        } else if ("refresh".equals(what)) {
            refresh();
        }
    }

    private void commit(View v) {
        if (CollectionUtil.isEmpty(data)) {
            IToast.show("请选择下单的商品");
            return;
        }
        ArrayList<Goods> dataList = new ArrayList<>();
        for (CarExt item : data) {
            // Skips titles and unchecked rows, so an empty or unselected cart shows the same
            // toast.
            if (item.isTitle() || !item.isCheck())
                continue;
            Goods goods = new Goods();
            goods.setGoods_name(item.getGoods_name());
            goods.setShop_id(item.getShop_id());
            goods.setShop_name(item.getShop_name());
            goods.setCartId(item.getCart_id());
            goods.setCover(item.getCover());
            goods.setIs_overseas(item.getIs_overseas());
            goods.setPointsGoods(item.getScore_num() > 0);
            goods.setScore_num(item.getScore_num());
            SkuBean skuBean = new SkuBean();
            skuBean.setSku_name(item.getSku_name());
            skuBean.setId(item.getSku_id());
            skuBean.setPlatinum_vip_price(item.getPlatinum_vip_price());
            skuBean.setGold_vip_price(item.getGold_vip_price());
            goods.setSkuChoose(skuBean);
            goods.setAmount(item.getNum());
            // Rows with from == 1 order at new_price and all others at price. This choice is made
            // on the source field, whereas refreshPrice chooses on score_num.
            if(item.getFrom() == 1) {
                skuBean.setPrice(item.getNew_price());
                goods.setPrice(item.getNew_price());
            }else {
                skuBean.setPrice(item.getPrice());
                goods.setPrice(item.getPrice());
            }
            goods.setSkuChoose(skuBean);
            goods.setId(item.getPivot() == null ? 0 : item.getPivot().getGoods_id());
            //服务要求
            goods.setService_tags(item.getService_tags());
            goods.setFrom(item.getFrom());
            dataList.add(goods);
        }
        if (CollectionUtil.isEmpty(dataList)) {
            IToast.show("请选择下单的商品");
            return;
        }
        OrderCommitFm orderCommitFm = OrderCommitFm.newInstance("cart_buy", 0, dataList, null, false);
        mActivity.start(orderCommitFm);
    }
}
