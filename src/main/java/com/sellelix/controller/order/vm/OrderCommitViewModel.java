/*
 * Builds, prices and submits the order-confirmation screen. Goods passed in through onHand are
 * grouped by shop into goodList, which a RecyclerView shows between an address header and a totals
 * footer; each shop row holds a nested list with per-goods price, points and a coupon picker. The
 * payable total is first summed in onHand according to type, fromType and isGroupSolo, may be
 * lowered by a member coupon balance fetched from the server, and is rebuilt by
 * formatPaymentAmount whenever a coupon is chosen. commit checks the address, the goods and, for
 * overseas goods, whether the user has a bound card, then toCommit picks one order request from
 * type and fromType. Most successful requests hand the resulting OrderBean to onSkip under
 * "toPay"; paymentAmount, points, footMap and memberDiscountPrice are shared by the pricing
 * methods and the footer.
 */
package com.sellelix.controller.order.vm;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sellelix.R;
import com.sellelix.base.AbsVM;
import com.sellelix.base.BaseActivity;
import com.sellelix.bean.AddressBean;
import com.sellelix.bean.BankCardBean;
import com.sellelix.bean.CouponBean;
import com.sellelix.bean.Goods;
import com.sellelix.bean.OrderBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.bean.SkuBean;
import com.sellelix.bean.User;
import com.sellelix.bean.ext.StoreExt;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.UserBindBankCardFm;
import com.sellelix.controller.order.OrderCommitFm;
import com.sellelix.controller.order.OrderSuccessFm;
import com.sellelix.controller.order.coupon.CouponSelectDialog;
import com.sellelix.controller.other.WebviewFm;
import com.sellelix.databinding.FmOrderCommitBinding;
import com.sellelix.databinding.ItemOrderCommitBinding;
import com.sellelix.databinding.ItemOrderCommitFooterBinding;
import com.sellelix.databinding.ItemOrderCommitGoodsBinding;
import com.sellelix.databinding.ItemOrderCommitHeaderBinding;
import com.sellelix.dialog.RxAlertDialog;
import com.sellelix.mvvm.adapter.listview.ListViewAdapter;
import com.sellelix.mvvm.adapter.recyclerview.BaseBindingViewHolder;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.net.URL;
import com.sellelix.util.Constants;
import com.sellelix.util.StringUtil;
import com.sellelix.util.UserCache;
import com.sellelix.util.rxView.RxView;

import ink.itwo.common.util.CacheUtil;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.ILog;
import ink.itwo.common.util.IToast;
import ink.itwo.common.util.JSONUtils;
import ink.itwo.common.util.StringUtils;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class OrderCommitViewModel extends AbsVM<OrderCommitFm, FmOrderCommitBinding> {

    /**
     * Compared against Constants values to choose the price shown per goods, how the total is
     * summed, and which order request toCommit and commit send.
     */
    @Constants.IGoodsFromType
    public int fromType;
    @Bindable
    public AddressBean addressBean;
    private ArrayList<Goods> goods;
    /**
     * Matched against "direct_buy", "cart_buy" and "order_buy"; any other value makes toCommit
     * send nothing.
     */
    private String type;
    /**
     * Sent only by group, together with the chosen SKU, goods and address.
     */
    private String group_purchasing_id;

    /**
     * Set only from the member coupon response in onHand; formatPaymentAmount subtracts it again
     * on every rebuild, so the member discount stays applied after coupon changes.
     */
    double memberDiscountPrice = 0;
    /**
     * Accumulated with += in onHand, so it starts from whatever it already holds;
     * formatPaymentAmount resets it to 0 before rebuilding it from goodList.
     */
    @Bindable
    public double paymentAmount;
    /**
     * Total points needed, rebuilt from scratch by formatPoints and nonzero only in points mode.
     */
    @Bindable
    public int points;
    /**
     * Footer display strings keyed by coupon, money, member and memberEnable; memberEnable holds
     * the text "false" or "true", not a boolean, and becomes "true" only after a member discount
     * is applied.
     */
    @Bindable
    public Map<String, String> footMap = new HashMap<String, String>() {{
        put("coupon", "¥ 0.00");
        put("money", "¥ 0.00");
        put("member", "¥ 0.00");
        put("memberEnable", "false");
    }};
    //拼团商品单独购买
    private boolean isGroupSolo = false;


    /**
     * One StoreExt per shop; stays empty until the "goods" key is handled (and, with member
     * prices, until the coupon request ends), and commit refuses to submit while it is empty.
     */
    private List<StoreExt> goodList = new ArrayList<>();

    private RecyclerViewAdapter<StoreExt, ItemOrderCommitBinding> adapter
            = new RecyclerViewAdapter<StoreExt, ItemOrderCommitBinding>(R.layout.item_order_commit, goodList) {
        @Override
        protected void convert(BaseBindingViewHolder<ItemOrderCommitBinding> holder, StoreExt bean) {
            // A holder marked non-recyclable is not reused for another store, so the nested list
            // adapter built below stays with the store it was bound to.
            holder.setIsRecyclable(false);
            super.convert(holder, bean);
            ItemOrderCommitBinding itemBinding = holder.getBinding();
            // A fresh nested adapter is built on every bind over this store's goods; the price,
            // points and coupon state are redrawn from each Goods object.
            ListViewAdapter o = new ListViewAdapter<Goods, ItemOrderCommitGoodsBinding>(bean.getGoodsList(), R.layout.item_order_commit_goods, 6) {
                @Override
                public void convert(ItemOrderCommitGoodsBinding binding, Goods item) {
                    super.convert(binding, item);
                    SkuBean skuChoose = item.getSkuChoose();
                    if (skuChoose != null) {
                        String priceStr;
                        // Points goods show the cash part plus the points. With price 100,
                        // score_num 500 and a cached rate of 100, the cash part is 100 - 500 / 100
                        // = 95, followed by "+500积分". A rate of 0 shows the full price and no
                        // points text.
                        if (fromType == Constants.goods_from_type_points) {
                            // The rate is read as an int but held in a double, so the division
                            // below is done in floating point.
                            double score_exchange_rate = CacheUtil.getInt("score_exchange_rate", 0);
                            if (score_exchange_rate == 0) {
                                priceStr = StringUtil.jointRMBScale2(item.getSkuChoose().getPrice());
                            } else {
                                priceStr = StringUtil.jointRMBScale2(item.getSkuChoose().getPrice() - item.getScore_num() / score_exchange_rate)
                                        + "+" + item.getScore_num() + "积分";
                            }
                        } else if (fromType == Constants.goods_form_zero_buy) {
                            // Zero-buy goods always show a price of zero, whatever the SKU price
                            // is.
                            priceStr = StringUtil.jointRMBScale2(0);
                        } else {
                            // Cart goods show the full SKU price and add the points text only when
                            // score_num is positive; unlike points mode, nothing is taken off the
                            // cash part.
                            if ("cart_buy".equals(type)) {
                                if (item.getScore_num() > 0) {
                                    priceStr = StringUtil.jointRMBScale2(item.getSkuChoose().getPrice()) +
                                            "+" + item.getScore_num() + "积分";
                                } else {
                                    priceStr = StringUtil.jointRMBScale2(item.getSkuChoose().getPrice());
                                }
                            } else if (isGroupSolo) {
                                // A group goods bought alone is shown at the SKU market price, the
                                // same price that onHand and formatPaymentAmount use for it.
                                priceStr = StringUtil.jointRMBScale2(item.getSkuChoose().getMarket_price());
                            } else {
                                priceStr = StringUtil.jointRMBScale2(item.getSkuChoose().getPrice());
                            }
                        }
                        binding.tvPrice.setText(priceStr);
                    }
                    // Goods with a coupon available get a larger red hint; the others get a
                    // smaller black one.
                    if (item.isHaveCoupon()) {
                        binding.tvCoupon.setTextColor(Color.RED);
                        binding.tvCoupon.setTextSize(16f);
                    } else {
                        binding.tvCoupon.setTextColor(Color.BLACK);
                        binding.tvCoupon.setTextSize(14f);
                    }
                    binding.layoutPoints.setVisibility(item.isPointsGoods() ? View.VISIBLE : View.GONE);
                    // Points row shows score_num times amount, e.g. 500 points with amount 2 shows
                    // "- 1000".
                    binding.tvPoints.setText("- " + String.valueOf(item.getScore_num() * item.getAmount()));
                    binding.tvCoupon.setText(item.getCouponHint());
                    // Goods whose from value is 3 or 4 get no coupon row, so no coupon can be
                    // picked for them.
                    binding.layoutCoupon.setVisibility(item.getFrom() == 3
                            || item.getFrom() == 4 ? View.GONE : View.VISIBLE);
                    // Each bind replaces the previous subscription kept on this view. The
                    // subscription is also tied to the fragment's lifetime through addDisposableLife.
                    Object lastClick = binding.layoutCoupon.getTag();
                    if (lastClick instanceof Disposable) {
                        ((Disposable) lastClick).dispose();
                    }
                    // Each click opens the coupon dialog; the chain ends in an empty Observable,
                    // so subscribe receives nothing and the click stream stays open for later
                    // taps.
                    binding.layoutCoupon.setTag(RxView.clicks(binding.layoutCoupon)
                            .doOnSubscribe(OrderCommitViewModel.this.getView()::addDisposableLife)
                            .flatMap(new Function<Object, ObservableSource<CouponBean>>() {
                                @Override
                                public ObservableSource<CouponBean> apply(Object o) throws Exception {
                                    // The dialog is keyed by the goods id and emits the coupon the
                                    // user picks.
                                    return CouponSelectDialog.newInstance(item.getId())
                                            .observe(OrderCommitViewModel.this.getView().getActivity().getSupportFragmentManager(), "CouponSelectDialog");
                                }
                            })
                            .flatMap(new Function<CouponBean, ObservableSource<?>>() {
                                @Override
                                public ObservableSource<?> apply(CouponBean couponBean) throws Exception {
                                    // The choice is stored on the Goods first, because
                                    // formatPaymentAmount reads getCouponChoose from every goods
                                    // in goodList to rebuild the total and the coupon sum.
                                    item.setCouponChoose(couponBean);
                                    formatPaymentAmount();
                                    // formatPaymentAmount already ends by calling formatPoints, so
                                    // points are recounted twice here.
                                    formatPoints();
                                    // Redraws the list so the price, coupon hint and points
                                    // reflect the new choice.
                                    notifyDataSetChanged();

                                    return Observable.empty();
                                }
                            })
                            .subscribe());
                }
            };
            itemBinding.listView.setAdapter(o);
        }
    };
    //头视图
    private ItemOrderCommitHeaderBinding headerView;
    //尾视图
    private ItemOrderCommitFooterBinding footerView;

    public OrderCommitViewModel(OrderCommitFm fm, FmOrderCommitBinding bind) {
        super(fm, bind);


        // Binds the adapter to the RecyclerView before the header and footer views are added to
        // it.
        adapter.bindToRecyclerView(bind.recyclerView);
        //头部
        headerView = DataBindingUtil.inflate(LayoutInflater.from(getView().getContext()), R.layout.item_order_commit_header,
                null, false);
        headerView.setVariable(2, addressBean);
        // Tapping the address block emits the "address" key through onSkip; the chosen address
        // comes back through onHand under "addressBean".
        headerView.layoutAddress.setOnClickListener(v -> onSkip.put("address", ""));

        //尾部
        footerView = DataBindingUtil.inflate(LayoutInflater.from(getView().getContext()), R.layout.item_order_commit_footer,
                null, false);
        footerView.setVariable(6, footMap);
        // The cast needs the hosting activity to be a MainActivity; the agreement page opens in a
        // WebviewFm.
        footerView.tvAgreement.setOnClickListener(v -> ((MainActivity) getView().getActivity())
                .start(WebviewFm.newInstance(URL.getArticleH5("h5/article/detail/", 6), "用户购买协议")));

        adapter.addHeaderView(headerView.getRoot());
        adapter.addFooterView(footerView.getRoot());
    }

    @Override
    protected void onHand(String key, Object o) {
        // Each key stores one value. The "goods" branch reads type, fromType and isGroupSolo as
        // they stand when it runs, so those keys must be handled first for the total to use them.
        if ("fromType".equals(key)) {
            fromType = (Integer) o;
        } else if ("goods".equals(key)) {
            goods = (ArrayList<Goods>) o;
            // Keyed by the shop id as text; a HashMap gives no order, so stores in goodList need
            // not follow the order of the incoming goods, while goods keep their input order
            // inside each store.
            Map<String, StoreExt> map = new HashMap<>();
            User user = UserCache.get();
            double discountPrice = 0;
            for (Goods g : goods) {
                StoreExt ext = map.get(String.valueOf(g.getShop_id()));
                // The first goods of a shop creates its StoreExt; later goods of the same shop are
                // appended to that store's list.
                if (ext == null) {
                    ext = new StoreExt();
                }
                ext.setShopId(g.getShop_id());
                ext.setShopName(g.getShop_name());
                List<Goods> goodsList = ext.getGoodsList();
                if (goodsList == null) {
                    goodsList = new ArrayList<>();
                }
                goodsList.add(g);

                ext.setGoodsList(goodsList);
                map.put(String.valueOf(g.getShop_id()), ext);
                if ("direct_buy".equals(type)) {
                    // A goods without a chosen SKU is still grouped and shown but adds nothing to
                    // the total.
                    if (g.getSkuChoose() == null) {
                        continue;
                    }
                    if (fromType == Constants.goods_from_type_points) {
                        try {
                            double score_exchange_rate = CacheUtil.getInt("score_exchange_rate", 0);
                            // Same cash part as the row price: price 100, score 500, rate 100
                            // gives 95, which is multiplied by amount.
                            double v = score_exchange_rate == 0 ? g.getSkuChoose().getPrice()
                                    : g.getSkuChoose().getPrice() - g.getScore_num() / score_exchange_rate;
                            paymentAmount += v * g.getAmount();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (fromType == Constants.goods_from_vip_discount) {
                        // Member pricing: gold members get the gold price, platinum members the
                        // platinum price, and members with both get the lower one; e.g. gold 80
                        // and platinum 70 gives 70. Non-members keep the SKU price.
                        double price = g.getSkuChoose().getPrice();
                        if (user.getIs_gold_vip() == 1) {
                            price = g.getSkuChoose().getGold_vip_price();
                        }
                        if (user.getIs_platinum_vip() == 1) {
                            price = g.getSkuChoose().getPlatinum_vip_price();
                        }
                        if (user.getIs_platinum_vip() == 1 && user.getIs_gold_vip() == 1) {
                            price = Math.min(g.getSkuChoose().getGold_vip_price(), g.getSkuChoose().getPlatinum_vip_price());
                        }
                        // The member price is written into both the Goods and its SKU, so
                        // formatPaymentAmount, which reads those prices back, keeps the member
                        // price.
                        g.setPrice(price);
                        g.getSkuChoose().setPrice(price);
                        // discountPrice sums only member-priced goods and decides below whether
                        // the member coupon balance is requested.
                        discountPrice += price * g.getAmount();
                        paymentAmount += price * g.getAmount();

                    } else if (fromType == Constants.goods_form_zero_buy) {
                        double v = g.getSkuChoose().getPrice();
                        // Zero-buy goods add nothing to the total.
                        paymentAmount += 0 * g.getAmount();
                    } else {
                        if (isGroupSolo) {
                            // A group goods bought alone is counted at the market price instead of
                            // the SKU price.
                            paymentAmount += g.getSkuChoose().getMarket_price() * g.getAmount();
                        } else {
                            paymentAmount += g.getSkuChoose().getPrice() * g.getAmount();
                        }
                    }
                } else {
                    // Goods that are not a direct buy are priced from Goods.getPrice, except in
                    // points mode, which uses the SKU price minus the points share.
                    double price = g.getPrice();
                    if (fromType == Constants.goods_from_type_points) {
                        try {
                            double score_exchange_rate = CacheUtil.getInt("score_exchange_rate", 0);
                            double v = score_exchange_rate == 0 ? g.getSkuChoose().getPrice()
                                    : g.getSkuChoose().getPrice() - g.getScore_num() / score_exchange_rate;
                            paymentAmount += v * g.getAmount();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (g.getFrom() == 4) {
                        // from value 4 gets the same member price rule as the direct-buy branch,
                        // and that price is also added to discountPrice.
                        if (user.getIs_gold_vip() == 1) {
                            price = g.getSkuChoose().getGold_vip_price();
                        }
                        if (user.getIs_platinum_vip() == 1) {
                            price = g.getSkuChoose().getPlatinum_vip_price();
                        }
                        if (user.getIs_platinum_vip() == 1 && user.getIs_gold_vip() == 1) {
                            price = Math.min(g.getSkuChoose().getGold_vip_price(), g.getSkuChoose().getPlatinum_vip_price());
                        }
                        g.setPrice(price);
                        g.getSkuChoose().setPrice(price);
                        discountPrice += price * g.getAmount();

                        // getPrice already holds the member price set just above.
                        paymentAmount += g.getPrice() * g.getAmount();
                    } else if (g.getFrom() == 3) {
                        paymentAmount += g.getPrice() * g.getAmount();
                    } else {
                        paymentAmount += g.getPrice() * g.getAmount();
                    }
                }
            }
            // Only the member-priced branches add to discountPrice, so the member coupon balance
            // is requested only when at least one such goods has a nonzero total.
            if (discountPrice > 0) {
                // Copied into an effectively final local so the anonymous observer below can read
                // it.
                double finalDiscountPrice = discountPrice;
                NetManager.http().create(API.class)
                        .vipMyCoupon()
                        .compose(ResultTransformer.handleResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResultObserver<ResponseBody>() {
                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    Type type = new TypeToken<Result<JsonObject>>() {
                                    }.getType();
                                    // The raw body is parsed into a Result of JsonObject so the
                                    // vip_coupon_surplus field can be read.
                                    Result<JsonObject> result = (Result<JsonObject>) JSONUtils.getObj(responseBody.string(), type);
                                    String friend_invite_coupon = result.getData().get("vip_coupon_surplus").getAsString();
                                    double canConsume = Double.parseDouble(friend_invite_coupon);
                                    // The discount is the smaller of the member-priced total and
                                    // the remaining balance; with a total of 300 and a balance of
                                    // 120, 120 is taken off, so a payment of 500 becomes 380.
                                    memberDiscountPrice = Math.min(finalDiscountPrice, canConsume);
                                    paymentAmount = paymentAmount - memberDiscountPrice;
                                    footMap.put("member", StringUtil.jointRMBScale2(memberDiscountPrice));
                                    footMap.put("memberEnable", Boolean.TRUE.toString());
                                    footerView.setBean(footMap);
                                    notifyPropertyChanged(40);
                                } catch (Exception e) {
                                    // If the response cannot be read or parsed, no member discount
                                    // is applied and onComplete still fills the list.
                                    e.printStackTrace();

                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                // The footer total is written only after any member discount has
                                // been taken off.
                                footMap.put("money", StringUtil.jointRMBScale2(paymentAmount));
                                // The store list and coupon lookup are filled here only.
                                // ResultObserver.onError calls onComplete too.
                                goodList.addAll(new ArrayList(map.values()));
                                getHaveCoupon();
                                formatPoints();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ILog.d(e);
                            }

                        });

            } else {
                // Without member pricing the list and footer are filled at once, in the same steps
                // as onComplete above.
                footMap.put("money", StringUtil.jointRMBScale2(paymentAmount));
                goodList.addAll(new ArrayList(map.values()));
                getHaveCoupon();
                formatPoints();
            }
        } else if ("addressBean".equals(key)) {
            addressBean = (AddressBean) o;
            headerView.setAddressBean(addressBean);
            // Pushes the new address into the header binding so the address block is redrawn.
            headerView.notifyPropertyChanged(2);
        } else if ("type".equals(key)) {
            type = (String) o;
        } else if ("group_purchasing_id".equals(key)) {
            group_purchasing_id = (String) o;
        } else if ("isGroupSolo".equalsIgnoreCase(key)) {
            // This key alone is matched ignoring case.
            isGroupSolo = (boolean) o;
        }

    }

    /**
     * 判断商品是否有优惠券
     */
    private void getHaveCoupon() {
        // With no stores there is nothing to ask about, so no request is sent.
        if (CollectionUtil.isEmpty(goodList)) {
            return;
        }
        // Ids are collected in store order, then goods order; the response is matched back by this
        // same order.
        List<String> goodsIds = new ArrayList<>();
        for (StoreExt store : goodList) {
            List<Goods> goodsList = store.getGoodsList();
            if (CollectionUtil.isEmpty(goodsList)) {
                continue;
            }

            for (Goods goods : goodsList) {
                // Goods ids are turned into text and joined with commas for the request.
                goodsIds.add(goods.getId() + "");
            }
        }
        NetManager
                .http()
                .create(API.class)
                .couponIsHave(StringUtils.listForString(goodsIds, ","))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Result<List<Integer>>>() {
                    @Override
                    public void onNext(Result<List<Integer>> listResult) {
                        // Flags are assigned by position: the j-th value belongs to the j-th goods
                        // across all stores, and 1 means a coupon is available.
                        List<Integer> list = listResult.getData();
                        try {
                            int j = 0;
                            for (int i = 0; i < goodList.size(); i++) {
                                List<Goods> goodsList = goodList.get(i).getGoodsList();
                                for (Goods g : goodsList) {
                                    g.setHaveCoupon(list.get(j) == 1);
                                    j++;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 提交订单
     */
    private void commit(View view) {
        // An address id of 0 counts as no address.
        if (addressBean == null || addressBean.getId() == 0) {
            IToast.show("请选择收货地址");
            return;
        }
        // Submitting is refused until onHand has filled goodList.
        if (CollectionUtil.isEmpty(goodList)) {
            IToast.show("信息错误");
            return;
        }
        // Zero-buy orders skip the overseas check and go straight to their own request.
        if (fromType == Constants.goods_form_zero_buy) {
            zeroBy();
        } else {
            boolean exitsOverseas = false;
            for (StoreExt storeExt : goodList) {
                List<Goods> goodsList = storeExt.getGoodsList();
                if (CollectionUtil.isEmpty(goodsList)) {
                    continue;
                }
                for (Goods g : goodsList) {
                    // break leaves only the inner loop, but the flag stays set, so one overseas
                    // goods is enough.
                    if (g.getIs_overseas() == 1) {
                        //存在海外商品
                        exitsOverseas = true;
                        break;
                    }
                }
            }
            // Orders with overseas goods first fetch the user's withdrawal ways; an empty list
            // means no bound card.
            if (exitsOverseas) {
                //需要是否实名认证
                NetManager.http().create(API.class)
                        .withDrawWayList(UserCache.getId(), 1, 10)
                        .compose(NetTransformer.handle(getView()))
                        .subscribe(new ResultObserver<PageResult<BankCardBean>>() {
                            @Override
                            public void onNext(PageResult<BankCardBean> listResult) {
                                // With no card, a dialog offers to open the card-binding page; the
                                // order is not sent, so the user has to tap submit again
                                // afterwards.
                                if (CollectionUtil.isEmpty(listResult.getDataList())) {
                                    //没有认证
                                    RxAlertDialog.newBuilder().desStr("请先前往设置实名认证")
                                            .commitStr("去绑定")
                                            .commitCancel(true)
                                            .escStr("取消")
                                            .build()
                                            .observe(getView().getActivity().getSupportFragmentManager(), "bindBankCard")
                                            .doOnSubscribe(getView()::addDisposableLife)
                                            .doOnNext(new Consumer<Object>() {
                                                @Override
                                                public void accept(Object o) throws Exception {
                                                    boolean b = (Boolean) o;
                                                    if (b) {
                                                        ((BaseActivity) getView().getActivity()).start(UserBindBankCardFm.newInstance(false));
                                                    }
                                                }
                                            })
                                            .subscribe();

                                } else {
                                    // A non-empty list lets the order go ahead.
                                    toCommit();
                                }
                            }
                        });
            } else {
                toCommit();
            }
        }
    }

    /**
     * Chooses the request from type, then fromType; direct buys order only the first goods of the
     * first store, together with that store's message.
     */
    final void toCommit() {

        if ("direct_buy".equals(type)) {
            StoreExt storeExt = goodList.get(0);
            List<Goods> goodsList = storeExt.getGoodsList();
            if (CollectionUtil.isEmpty(goodsList)) {
                IToast.show("信息错误");
                return;
            }
            if (fromType == Constants.goods_from_type_skill) {
                skill(goodsList.get(0), storeExt.getMessage());
            } else if (Constants.goods_from_type_group == fromType) {
                if (isGroupSolo) {
                    //单购
                    direct_buy(goodsList.get(0), storeExt.getMessage());
                } else {
                    //拼团
                    group(goodsList.get(0), storeExt.getMessage());
                }
            } else {
                direct_buy(goodsList.get(0), storeExt.getMessage());
            }
        } else if ("cart_buy".equals(type)) {
            // Cart and reorder requests are built from the goods list as passed in, not from
            // goodList.
            cart_but();
        } else if ("order_buy".equals(type)) {
            order_buy();
        }
    }

    /**
     * Sends the group order with the SKU, goods, address, group id and store message.
     */
    private void group(Goods goods, String message) {
        NetManager.http().create(API.class)
                .groupOrderConfirm(UserCache.getId(), goods.getSkuChoose().getId()
                        , goods.getId(), addressBean.getId(), group_purchasing_id, message)
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<OrderBean>>() {
                    @Override
                    public void onNext(Result<OrderBean> result) {
                        ILog.d(result);
                        OrderBean data = result.getData();
                        // The returned order gets a single goods entry with this goods' id and
                        // cover before it is handed on.
                        if (data != null) {
                            OrderGoodsBean orderGoodsBean = new OrderGoodsBean();
                            orderGoodsBean.setId(goods.getId());
                            orderGoodsBean.setCover(goods.getCover());
                            List<OrderGoodsBean> orderGoodsBeans = new ArrayList<>();
                            orderGoodsBeans.add(orderGoodsBean);
                            data.setOrder_goods(orderGoodsBeans);
                        }
                        // data may be null here, and null is still handed to onSkip under "toPay".
                        onSkip.put("toPay", data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends the order for the goods' group_purchasing_goods_id and SKU; on success it only shows
     * the returned text and does not emit "toPay".
     */
    private void skill(Goods goods, String message) {
        NetManager.http().create(API.class)
                .killOrder(goods.getGroup_purchasing_goods_id(), goods.getSkuChoose().getId()
                        , addressBean.getId(), message)
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<String>>() {
                    @Override
                    public void onNext(Result<String> result) {
                        ILog.d(result);
                        ILog.d(result);
                        IToast.show(result.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends goods, SKU, amount, address, message and fromType; the coupon id is sent as text, or
     * null when none was chosen.
     */
    private void direct_buy(Goods goods, String message) {
        NetManager.http().create(API.class)
                .createOrder(UserCache.getId(), goods.getId(), goods.getSkuChoose().getId(),
                        goods.getAmount(), addressBean.getId(), message, fromType, goods.getCouponChoose() == null ? null : String.valueOf(goods.getCouponChoose().getId()))
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<OrderBean>>() {
                    @Override
                    public void onNext(Result<OrderBean> result) {
                        ILog.d(result);
                        onSkip.put("toPay", result.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Nothing is sent unless the goods list was handed in through onHand.
     */
    private void cart_but() {
        if (goods == null) {
            return;
        }
        // Two lists are built side by side so positions match: items 11, 12 and 13 with a coupon
        // of id 9 on the second give cart ids "11,12,13" and coupon ids "0,9,0".
        StringBuilder cartIds = new StringBuilder();
        StringBuilder couponIds = new StringBuilder();
        for (int i = 0; i < goods.size(); i++) {
            cartIds.append(goods.get(i).getCartId());
            CouponBean couponChoose = goods.get(i).getCouponChoose();
            // 0 fills the slot of goods with no coupon, keeping the two lists the same length.
            couponIds.append(couponChoose == null ? 0 : couponChoose.getId());
            if (i != (goods.size() - 1)) {
                cartIds.append(",");
                couponIds.append(",");
            }
        }
        ILog.d(cartIds);
        NetManager.http()
                .create(API.class)
                .cartToOrder(cartIds.toString(), UserCache.getId(), addressBean.getId(), couponIds.toString())
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<OrderBean>>() {
                    @Override
                    public void onNext(Result<OrderBean> result) {
                        ILog.d(result);
                        onSkip.put("toPay", result.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Reorders use the order id of the first goods and the message of the first store.
     */
    private void order_buy() {
        if (CollectionUtil.isEmpty(goods) || CollectionUtil.isEmpty(goodList)) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < goods.size(); i++) {
            Goods g = goods.get(i);
            CouponBean couponChoose = g.getCouponChoose();
            if (couponChoose == null) {
                continue;
            }
            // Only chosen coupons are joined, so coupons of ids 4 and 7 give "4,7"; with none
            // chosen, null is sent instead of an empty string.
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(couponChoose.getId());
        }

        NetManager.http().create(API.class)
                .orderAgain(UserCache.getId(), goods.get(0).getOrder_id(), goodList.get(0).getMessage(), addressBean.getId(), stringBuilder.length() == 0 ? null : stringBuilder.toString())
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<OrderBean>>() {
                    @Override
                    public void onNext(Result<OrderBean> result) {
                        ILog.d(result);
                        onSkip.put("toPay", result.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Zero-buy orders the first goods of the first store and, on success, opens the success page
     * directly instead of emitting "toPay".
     */
    private void zeroBy() {
        List<Goods> goodsList = goodList.get(0).getGoodsList();
        if (CollectionUtil.isEmpty(goodsList)) {
            IToast.show("信息错误");
            return;
        }
        Goods goods = goodsList.get(0);
        NetManager.http().create(API.class)
                .orderCreateZeroBuy(UserCache.getId(), goods.getSkuChoose().getId(),
                        goods.getId(), addressBean.getId())
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<OrderBean>>() {
                    @Override
                    public void onNext(Result<OrderBean> result) {
                        ILog.d("");
                        // startWithPop opens the success page with the returned order.
                        getView().mActivity.startWithPop(OrderSuccessFm.newInstance(result.getData()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ILog.d("");
                    }
                });
    }

    @Override
    protected void getInfo() {

        // The default address is fetched only while no address has been set, so an address chosen
        // earlier is not overwritten.
        if (addressBean != null) {
            return;
        }
        //默认地址
        NetManager.http().create(API.class)
                .addressDefault(UserCache.getId())
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<AddressBean>>() {
                    @Override
                    public void onNext(Result<AddressBean> result) {
                        addressBean = result.getData();
                        // Guards against the header binding not existing when the response
                        // arrives.
                        if (headerView == null) {
                            return;
                        }
                        headerView.setAddressBean(addressBean);
                        headerView.getRoot().requestLayout();
                    }
                });

    }

    /**
     * Rebuilds the total from goodList using the prices already stored on each goods, so member
     * prices written in onHand stay in effect.
     */
    private void formatPaymentAmount() {
        paymentAmount = 0;
        double coupon = 0;
        for (StoreExt s : goodList) {
            List<Goods> goodsList = s.getGoodsList();
            for (Goods g : goodsList) {
                if ("direct_buy".equals(type)) {
                    // Direct-buy goods without a chosen SKU are skipped and their coupon is not
                    // counted.
                    if (g.getSkuChoose() == null) {
                        continue;
                    }
                    if (fromType == Constants.goods_from_type_points) {
                        try {
                            double score_exchange_rate = CacheUtil.getInt("score_exchange_rate", 0);
                            double v = score_exchange_rate == 0 ? g.getSkuChoose().getPrice()
                                    : g.getSkuChoose().getPrice() - g.getScore_num() / score_exchange_rate;
                            // Each goods line loses its coupon amount once, not once per unit:
                            // price 50, amount 2 and a coupon of 30 give 70.
                            paymentAmount += v * g.getAmount() - (g.getCouponChoose() == null ? 0 : g.getCouponChoose().getCoupon_amount());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (isGroupSolo) {
                        //单式购买
                        paymentAmount += g.getSkuChoose().getMarket_price() * g.getAmount()
                                - (g.getCouponChoose() == null ? 0 : (g.getCouponChoose().getCoupon_amount()));
                    } else {
                        paymentAmount += g.getSkuChoose().getPrice() * g.getAmount()
                                - (g.getCouponChoose() == null ? 0 : (g.getCouponChoose().getCoupon_amount()));
                    }
                } else {
                    // Goods that are not a direct buy use Goods.getPrice for every fromType,
                    // points mode included.
                    paymentAmount += g.getPrice() * g.getAmount() - (g.getCouponChoose() == null ? 0 : (g.getCouponChoose().getCoupon_amount()));
                }
                if (g.getCouponChoose() != null) {
                    coupon += g.getCouponChoose().getCoupon_amount();
                }
            }
        }
        // The member discount comes off after coupons, and the total never goes below zero: 70
        // with a member discount of 20 gives 50, while 70 with 90 gives 0.
        paymentAmount -= memberDiscountPrice;
        if (paymentAmount < 0) {
            paymentAmount = 0;
        }
        // The footer coupon line is the sum of every chosen coupon amount.
        footMap.put("coupon", StringUtil.jointRMBScale2(coupon));

        notifyPropertyChanged(40);
        footerView.setBean(footMap);
        // The footer gets the updated map and a change notice so its texts are redrawn.
        footerView.notifyPropertyChanged(20);
        formatPoints();
    }

    /**
     * Submit button listener, wired to commit.
     */
    public View.OnClickListener commitClick = this::commit;

    /**
     * Outside points mode the total stays 0 but listeners are still notified.
     */
    private void formatPoints() {
        points = 0;
        if (fromType == Constants.goods_from_type_points) {
            for (StoreExt s : goodList) {
                List<Goods> goodsList = s.getGoodsList();
                if (goodsList == null) {
                    continue;
                }
                for (Goods g : goodsList) {
                    // Each goods adds score_num times amount, e.g. 500 points with amount 2 adds
                    // 1000; stores with no goods list are skipped.
                    points += g.getScore_num() * g.getAmount();
                }
            }
        }

        notifyPropertyChanged(41);
    }
}
