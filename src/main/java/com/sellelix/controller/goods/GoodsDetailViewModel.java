/*
 * Drives a goods detail screen: onHand receives the goods object and entry type, seeds price,
 * stock and purchase limits, and fills the preview image and comment lists. getData then chains
 * network calls for questions and comment count and, on group entries, group membership, group
 * SKUs and open groups. SKU picks from the SKU view arrive in onSkuViewListener, which updates
 * price, stock, count limits and cover and records skuChoose. Each of the four purchase listeners
 * confirms login, asks the server about the purchase limit, then checks skuChoose, count and stock
 * before handing a goods list to onSkip. fromType must be delivered before bean, or the
 * group-entry limit in onHand is not applied.
 */
package com.sellelix.controller.goods;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.sellelix.R;
import com.sellelix.base.AbsVM;
import com.sellelix.bean.CommentBean;
import com.sellelix.bean.Goods;
import com.sellelix.bean.GroupBean;
import com.sellelix.bean.GroupSkuBean;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.QuestionBean;
import com.sellelix.bean.SkuBean;
import com.sellelix.bean.SkuItemBean;
import com.sellelix.bean.User;
import com.sellelix.controller.account.AccountFm;
import com.sellelix.controller.question.QuestionFm;
import com.sellelix.databinding.FmGoodsDetailBinding;
import com.sellelix.databinding.ItemGoodsDetailCommentBinding;
import com.sellelix.databinding.ItemGroupBinding;
import com.sellelix.databinding.ItemSkuHueGoodsDetailBinding;
import com.sellelix.mvvm.adapter.listview.ListViewAdapter;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.net.API;
import com.sellelix.net.HYData;
import com.sellelix.net.PageResult;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.Constants;
import com.sellelix.util.StringUtil;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CacheUtil;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.util.ILog;
import ink.itwo.common.util.IToast;
import ink.itwo.common.util.StringUtils;
import ink.itwo.common.view.Divider;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;
import ink.itwo.sku.entity.Sku;
import ink.itwo.sku.entity.TagType;
import ink.itwo.sku.entity.Tags;
import ink.itwo.sku.listener.OnSkuViewListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商品详情viewModel
 */
public class GoodsDetailViewModel extends AbsVM<GoodsDetailFm, FmGoodsDetailBinding> {
    /**
     * The goods on display, set only through onHand; the handlers below read it directly, so they
     * rely on onHand having delivered it.
     */
    @Bindable
    public Goods bean;

    /**
     * 当前所处的入口类型
     */
    public int fromType;

    /**
     * Price of the current selection: taken from the goods in onHand, then replaced per SKU in
     * onSkuViewListener, where zero-buy and VIP entries override it.
     */
    @Bindable
    public double price;
    @Bindable
    public String coverURL;//封面图
    @Bindable
    public double costPrice;
    @Bindable
    public int stock;
    /**
     * Upper bound for countView: the goods max_buy capped by stock, or the stock alone when
     * max_buy is 0.
     */
    @Bindable
    public int maxBuy;
    /**
     * The goods min_buy when positive, otherwise 1; group entries force both this and maxBuy to 1.
     */
    @Bindable
    public int minBuy;
    @Bindable
    public List<QuestionBean> questionBeans;//提问列表

    /**
     * 拼团信息
     */
    @Bindable
    public List<GroupBean> groupBeans = new ArrayList<GroupBean>() {
        {
            // Two bare GroupBean rows fill the group list until getData loads real groups; getData
            // marks loaded groups as not placeholders, and the adapter's isPlaceholder checks tell
            // the two kinds apart.
            add(new GroupBean());
            add(new GroupBean());
        }
    };
    /**
     * Set true only when getData has loaded at least one open group.
     */
    @Bindable
    public ObservableBoolean isGroupMoreEnable = new ObservableBoolean(false); //拼团更多按钮是否可用
    /**
     * Derived in getData from the is_leader and is_member flags; it stops the user from creating
     * or joining another group for this goods.
     */
    @Bindable
    public ObservableBoolean isInGroup = new ObservableBoolean(false); //是否已参加该商品的拼团

    /**
     * Opened by skuOpenClick and whenever a purchase action finds no SKU chosen; closed by
     * skuCloseClick.
     */
    @Bindable
    public ObservableBoolean skuVisible = new ObservableBoolean(false);
    /**
     * Detail page URL built in onHand from the goods id.
     */
    public ObservableField<String> webUrl = new ObservableField<>();
    /**
     * Backing list of previewAdapter; it must be initialized before previewAdapter, which takes it
     * in its own initializer.
     */
    private List<ImageBean> previewData = new ArrayList<>();
    /**
     * SKU used by every purchase action; null means the specs are not fully chosen. Set by the SKU
     * listener, or automatically when the goods have exactly one SKU.
     */
    private SkuBean skuChoose;

    public GoodsDetailViewModel(GoodsDetailFm t, FmGoodsDetailBinding bind) {
        super(t, bind);
        // Preview and comment lists share one setup: a horizontal LinearLayoutManager and a 10dp
        // divider.
        bind.recyclerViewPreview.addItemDecoration(Divider.newBuilder()
                .put(2, DeviceUtil.getDimensionPx(R.dimen.dp_10))
                .build());
        bind.recyclerViewPreview.setLayoutManager(new LinearLayoutManager(getView().getContext(), LinearLayoutManager.HORIZONTAL, false));
        // previewAdapter and commentAdapter are already built here because field initializers run
        // before the rest of the constructor body.
        previewAdapter.bindToRecyclerView(bind.recyclerViewPreview);

        bind.recyclerViewComment.addItemDecoration(Divider.newBuilder()
                .put(2, DeviceUtil.getDimensionPx(R.dimen.dp_10))
                .build());
        bind.recyclerViewComment.setLayoutManager(new LinearLayoutManager(getView().getContext(), LinearLayoutManager.HORIZONTAL, false));
        commentAdapter.bindToRecyclerView(bind.recyclerViewComment);

        //拼团列表
        bind.groupNestView.setAdapter(groupAdapter);
    }

    /*价格显示，积分商品显示为金额+积分*/
    @Bindable
    public String getPriceAndPoints() {
        // For points goods the price is split into cash plus points. With price 50, score_num 1000
        // and rate 100, the cash part is 50 - 1000/100 = 40, shown as 40 followed by +1000积分.
        if (fromType == Constants.goods_from_type_points) {
            double rate = CacheUtil.getInt("score_exchange_rate", 0);
            // A missing or zero exchange rate falls back to the plain price instead of dividing by
            // zero.
            if (rate == 0)
                return StringUtil.jointRMB(price);
            double differ = price - (bean.getScore_num() / rate);
            return StringUtil.jointRMBScale2(differ) + "+" + bean.getScore_num() + "积分";
        } else {
            return StringUtil.jointRMB(price);
        }
    }

    /*sku*/
    @Bindable
    public List<Sku> getSkuList() {
        // Converts the goods SkuBeans into Sku objects for the SKU view, filtering by entry type:
        // a zero-buy entry keeps only SKUs flagged as zero-buy, and a VIP entry hides SKUs that
        // have no price for the logged-in user's VIP tier.
        List<Sku> skuList = new ArrayList<>();
        if (bean != null && !CollectionUtil.isEmpty(bean.getSku())) {
            User user = UserCache.get();
            for (SkuBean skuBean : bean.getSku()) {
                if (fromType == Constants.goods_form_zero_buy && skuBean.getIs_zero_buy() != 1) {
                    price = 0;
                    continue;
                }
                if (user != null && UserCache.isLogin() && fromType == Constants.goods_from_vip_discount) //如果是vip商品
                {
                    if (user.getIs_gold_vip() == 1 || user.getIs_platinum_vip() == 1) {
                        // A platinum-only user skips SKUs with no platinum price, and a gold-only
                        // user skips SKUs with no gold price. Any VIP skips a SKU that has neither
                        // price, so a user holding both flags loses a SKU only when both prices
                        // are 0.
                        if ((user.getIs_platinum_vip() == 1 && user.getIs_gold_vip() != 1 && skuBean.getPlatinum_vip_price() == 0) ||
                                (user.getIs_gold_vip() == 1 && user.getIs_platinum_vip() != 1 && skuBean.getGold_vip_price() == 0)
                                || (skuBean.getGold_vip_price() == 0 && skuBean.getPlatinum_vip_price() == 0))//金牌或白金没有配置对应价格，则跳过该规格
                            continue;
                    }
                }
                final Sku sku = new Sku();
                sku.setSkuId(skuBean.getId());
                sku.setCount(skuBean.getStock());
                sku.setPrice(skuBean.getPrice());
                // A SKU without spec items is dropped even though its Sku was already built.
                if (CollectionUtil.isEmpty(skuBean.getItems()))
                    continue;
                Set<Tags> tags = new HashSet<>();
                final List<SkuItemBean> itemKey = skuBean.getItems();
                for (int i = 0, len = itemKey.size(); i < len; i++) {
                    final SkuItemBean item = itemKey.get(i);
                    Tags tag = new Tags();
                    TagType type = new TagType();
                    type.setType(item.getSpec_name());
                    // The item's position becomes the tag type's sort, so spec groups keep the
                    // order the server sent.
                    type.setSort(i);
                    tag.setType(type);
                    tag.setText(item.getSpec_value_name());
                    tags.add(tag);
                }
                sku.setTags(tags);
                skuList.add(sku);
            }
            return skuList;
        }
        return skuList;
    }

    //拼团列表更多
    public void groupListClick(View view) {
        // Passes the key groupList through onSkip, the channel this class uses for every
        // navigation.
        onSkip("groupList", "groupList");
    }

    /**
     * 关闭SKU
     */
    public View.OnClickListener skuCloseClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            skuVisible.set(false);
        }
    };

    /**
     * 打开SKU
     */
    public View.OnClickListener skuOpenClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The SKU line's top is read now, and the scroll is posted to the scroll view's queue
            // so it runs after the current click rather than inside it.
            int top = bind.skuLine.getTop();
            bind.scrollView.post(() -> bind.scrollView.scrollTo(0, top));
            skuVisible.set(true);
        }
    };

    /*立即下单*/
    public View.OnClickListener orderCommitClick = v -> {
        // Login gate followed by a purchase-limit check: checkLogin emits a string, and only
        // "success" continues; any other value becomes an empty stream, so nothing further
        // happens. The limit request runs on the io scheduler, and its result is handled on the
        // main thread. The subscription is registered with the view's lifecycle through
        // addDisposableLife.
        AccountFm.checkLogin(2, true)
                .doOnSubscribe(dis -> getView().addDisposableLife(dis))
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<Result<Integer>>>() {
                    @Override
                    public ObservableSource<Result<Integer>> apply(String s) throws Exception {
                        if (!"success".equalsIgnoreCase(s))
                            return Observable.empty();
                        return NetManager.http().create(API.class)
                                .isOverMaxBuyNum(UserCache.getId(), bean.getId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(integerResult -> {
                    // A data value of 1 lets the order continue; any other value shows the
                    // limit-reached toast.
                    if (integerResult.getData() == 1)
                        toCommit();
                    else
                        IToast.show("该商品您已达购买上限，谢谢您的支持");
                })
                .subscribe();
    };


    /*单独购买*/
    public View.OnClickListener groupSoloClick = v -> {
        // Same login and limit gate as orderCommitClick, ending in toGroupSoloCommit.
        AccountFm.checkLogin(2, true)
                .doOnSubscribe(dis -> getView().addDisposableLife(dis))
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<Result<Integer>>>() {
                    @Override
                    public ObservableSource<Result<Integer>> apply(String s) throws Exception {
                        if (!"success".equalsIgnoreCase(s))
                            return Observable.empty();
                        return NetManager.http().create(API.class)
                                .isOverMaxBuyNum(UserCache.getId(), bean.getId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(integerResult -> {
                    if (integerResult.getData() == 1)
                        toGroupSoloCommit();
                    else
                        IToast.show("该商品您已达购买上限，谢谢您的支持");
                })
                .subscribe();
    };

    /*加入购物车*/
    public View.OnClickListener addCartClick = v -> {
        // Same gate again, ending in addCart with the clicked view.
        AccountFm.checkLogin(2, true)
                .doOnSubscribe(dis -> getView().addDisposableLife(dis))
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<Result<Integer>>>() {
                    @Override
                    public ObservableSource<Result<Integer>> apply(String s) throws Exception {
                        if (!"success".equalsIgnoreCase(s))
                            return Observable.empty();
                        return NetManager.http().create(API.class)
                                .isOverMaxBuyNum(UserCache.getId(), bean.getId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(integerResult -> {
                    if (integerResult.getData() == 1)
                        addCart(v);
                    else
                        IToast.show("该商品您已达购买上限，谢谢您的支持");
                })
                .subscribe();
    };

    /*创建拼团*/
    public View.OnClickListener groupClick = v -> {
        // Same gate again, ending in groupCreate.
        AccountFm.checkLogin(2, true)
                .doOnSubscribe(dis -> getView().addDisposableLife(dis))
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<Result<Integer>>>() {
                    @Override
                    public ObservableSource<Result<Integer>> apply(String s) throws Exception {
                        if (!"success".equalsIgnoreCase(s))
                            return Observable.empty();
                        return NetManager.http().create(API.class)
                                .isOverMaxBuyNum(UserCache.getId(), bean.getId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(integerResult -> {
                    if (integerResult.getData() == 1)
                        groupCreate(v);
                    else
                        IToast.show("该商品您已达购买上限，谢谢您的支持");
                })
                .subscribe();
    };

    /*商品提问*/
    public View.OnClickListener questionClick = v -> {
        // Opens the question page for this goods, passing the current coverURL, so a SKU or
        // preview image chosen earlier becomes the question's picture.
        getView().mActivity.start(QuestionFm.newInstance(bean.getId(), -1, bean.getGoods_name(), coverURL, QuestionFm.type_goods));
    };

    /**
     * Callback from the SKU view on every tag change. A complete pick copies that SKU's stock,
     * price, limits and image into the bindable fields, while an incomplete pick falls back to
     * goods-level stock and limits.
     */
    public OnSkuViewListener onSkuViewListener = new OnSkuViewListener() {
        @Override
        public void onChange(final Set<Tags> tags, Map<String, Set<String>> disableTags, Sku sku) {
            ILog.d(sku == null); //sku为null表示规格尚未选全
            if (sku != null) {
                try {
                    int skuId = sku.getSkuId();
                    // The Sku only carries an id, so the matching SkuBean is found by scanning
                    // bean.getSku().
                    for (SkuBean skuBean : bean.getSku()) {
                        if (skuBean.getId() == skuId) {
                            if (bean == null)
                                return;
                            stock = skuBean.getStock();
                            price = skuBean.getPrice();
                            User user = UserCache.get();
                            // Tier pricing applies only to logged-in users. A zero-buy entry
                            // forces 0; on a VIP entry the platinum check runs after the gold
                            // check, so a user holding both flags ends up with the platinum price.
                            if (user != null && UserCache.isLogin())
                                if (fromType == Constants.goods_form_zero_buy)//如果是0元购，强制价格为0
                                    price = 0;
                                else if (fromType == Constants.goods_from_vip_discount) {  //如果是vip商品，已登录用户根据vip等级获取价格
                                    if (user.getIs_gold_vip() == 1)
                                        price = skuBean.getGold_vip_price();
                                    if (user.getIs_platinum_vip() == 1)
                                        price = skuBean.getPlatinum_vip_price();//白金用户获取白金价格
                                }
                            costPrice = skuBean.getMarket_price();
                            // With max_buy 0 and SKU stock 8 the limit is 8; with max_buy 2 and
                            // stock 8 it is 2. min_buy 0 becomes 1.
                            maxBuy = (bean.getMax_buy() == 0 ? skuBean.getStock() : Math.min(bean.getMax_buy(), skuBean.getStock()));
                            minBuy = bean.getMin_buy() > 0 ? bean.getMin_buy() : 1;
                            bind.countView.setMaxValue(maxBuy);
                            bind.countView.setMinValue(minBuy);
                            // These numeric ids name the bindable properties to refresh; they must
                            // match the ids the data binding layer generates for this class.
                            notifyPropertyChanged(52);
                            notifyPropertyChanged(30);
                            notifyPropertyChanged(31);
                            notifyPropertyChanged(44);
                            notifyPropertyChanged(45);
                            notifyPropertyChanged(15);

                            skuChoose = skuBean;
                            // The create-group button shows the SKU price and the solo-buy button
                            // shows its market price, both filled into string resources.
                            bind.tvToGroup.setText(String.format(getView().mActivity.getResources().getString(R.string.goods_group_create_price),
                                    String.valueOf(skuChoose.getPrice())));
                            bind.tvGroupSolo.setText(String.format(getView().mActivity.getResources().getString(R.string.goods_group_oneself_price),
                                    String.valueOf(skuChoose.getMarket_price())));
                            // The cover switches to the chosen SKU's image.
                            coverURL = skuBean.getImage_url();
                            notifyPropertyChanged(18);
                            break;
                        }
                    }
                } catch (Exception e) {
                    // A failure while matching keeps whatever fields were already assigned and
                    // only prints the trace.
                    e.printStackTrace();
                }
            } else {
                // An incomplete pick clears skuChoose, so purchase actions ask for specs again;
                // price, costPrice and cover keep their last values.
                stock = bean.getStock();
                maxBuy = (bean.getMax_buy() == 0 ? bean.getStock() : Math.min(bean.getMax_buy(), bean.getStock()));
                minBuy = bean.getMin_buy() > 0 ? bean.getMin_buy() : 1;
                bind.countView.setMaxValue(maxBuy);
                bind.countView.setMinValue(minBuy);
                notifyPropertyChanged(52);
                notifyPropertyChanged(30);
                notifyPropertyChanged(31);
                skuChoose = null;
            }
        }
    };

    /**
     * Renders groupBeans; both buttons open GroupDetailFm with the group id and the current goods,
     * and placeholder rows ignore clicks.
     */
    private ListViewAdapter<GroupBean, ItemGroupBinding> groupAdapter = new ListViewAdapter<GroupBean, ItemGroupBinding>(groupBeans,
            R.layout.item_group, 6) {
        @Override
        public void convert(ItemGroupBinding binding, final GroupBean bean) {
            super.convert(binding, bean);
            binding.tvToCheck.setOnClickListener(v -> {// 查看拼团
                if (bean.isPlaceholder())
                    return;
                // GoodsDetailViewModel.this.bean is needed because the lambda's bean parameter
                // shadows the goods field.
                GoodsDetailViewModel.this.getView().mActivity.startWithPop(GroupDetailFm.newInstance(String.valueOf(bean.getId()), null, GoodsDetailViewModel.this.bean));
            });

            binding.tvToJoin.setOnClickListener(v -> {//立即拼团
                if (bean.isPlaceholder())
                    return;
                // Joining is refused when getData found the user already leading or in a group for
                // this goods.
                if (isInGroup.get())
                    IToast.show("您已参加过该商品的拼团");
                else
                    GoodsDetailViewModel.this.getView().mActivity.startWithPop(GroupDetailFm.newInstance(String.valueOf(bean.getId()), null, GoodsDetailViewModel.this.bean));
            });

        }
    };

    /**
     * 预览图
     */
    private RecyclerViewAdapter<ImageBean, ItemSkuHueGoodsDetailBinding> previewAdapter = new RecyclerViewAdapter<ImageBean, ItemSkuHueGoodsDetailBinding>(R.layout.item_sku_hue_goods_detail,
            previewData) {
        @Override
        protected void convert(ItemSkuHueGoodsDetailBinding binding, ImageBean bean) {
            super.convert(binding, bean);
            // Tapping a preview image makes it the cover and refreshes the cover binding.
            binding.getRoot().setOnClickListener(v -> {
                GoodsDetailViewModel.this.coverURL = bean.getFull_path();
                GoodsDetailViewModel.this.notifyPropertyChanged(18);
            });
        }
    };

    /*评论*/
    private List<CommentBean> commentData = new ArrayList<>();
    /**
     * commentData is declared just above because field initializers run in textual order; declared
     * below, it would still be null when passed here.
     */
    private RecyclerViewAdapter<CommentBean, ItemGoodsDetailCommentBinding> commentAdapter = new RecyclerViewAdapter<CommentBean, ItemGoodsDetailCommentBinding>(R.layout.item_goods_detail_comment,
            commentData) {
        @Override
        protected void convert(ItemGoodsDetailCommentBinding binding, CommentBean bean) {
            super.convert(binding, bean);
        }
    };

    @Override
    protected void onHand(String key, Object object) {
        // The key "bean" is matched case-sensitively and "fromType" case-insensitively.
        if ("bean".equals(key)) {
            this.bean = (Goods) object;
            this.coverURL = bean != null && bean.getCover() != null ? bean.getCover().getFull_path() : null;
            final Map<String, Object> map = new HashMap<>();
            map.put("id", bean.getId());
            webUrl.set(StringUtils.getWebUrl("http://api.shop.example/h5/goods/detail", map));
            notifyPropertyChanged(6);
            notifyPropertyChanged(18);
            // The preview and comment lists are filled only when the goods carry entries;
            // otherwise they stay empty.
            if (!CollectionUtil.isEmpty(bean.getSku_img())) {
                previewData.addAll(bean.getSku_img());
                previewAdapter.notifyDataSetChanged();
            }
            if (!CollectionUtil.isEmpty(bean.getComment())) {
                commentData.addAll(bean.getComment());
                commentAdapter.notifyDataSetChanged();
            }
            this.price = bean.getPrice();
            this.costPrice = bean.getMarket_price();
            this.stock = bean.getStock();
            // Same limit rule as in the SKU listener, applied to goods-level stock: max_buy 0 and
            // stock 8 give 8, and min_buy 0 gives 1.
            this.maxBuy = (bean.getMax_buy() == 0 ? bean.getStock() : Math.min(bean.getMax_buy(), bean.getStock()));
            this.minBuy = bean.getMin_buy() > 0 ? bean.getMin_buy() : 1;
            // A group entry allows exactly one unit; this reads fromType, so fromType has to
            // arrive first.
            if (fromType == Constants.goods_from_type_group) //拼团入口，只能选择一个
                this.maxBuy = this.minBuy = 1;
            notifyPropertyChanged(44);
            notifyPropertyChanged(15);
            notifyPropertyChanged(52);
            notifyPropertyChanged(30);
            notifyPropertyChanged(31);
            // A goods with a single SKU is preselected, so purchase actions work without opening
            // the SKU panel.
            if (this.bean.getSku() != null && this.bean.getSku().size() == 1)
                skuChoose = this.bean.getSku().get(0);
        } else if ("fromType".equalsIgnoreCase(key))
            this.fromType = (int) object;
    }

    /**
     * Checks run in order: a SKU must be chosen, the count must be positive, and stock must cover
     * it. With stock 3 and count 5 it stops at 库存不足. The shared bean then gets amount, SKU and
     * entry type and goes to onSkip as a one-element list under orderCommit.
     */
    private void toCommit() {
        if (skuChoose == null) {
            IToast.show("请先选择规格");
            skuVisible.set(true);
            int top = bind.skuLine.getTop();
            bind.scrollView.post(() -> bind.scrollView.scrollTo(0, top));
            return;
        }
        if (bind.countView.getValue() <= 0) {
            IToast.show("请先选择数量");
            return;
        }
        if (skuChoose.getStock() < 1 || skuChoose.getStock() < bind.countView.getValue()) {
            IToast.show("库存不足");
            return;
        }
        List<Goods> list = new ArrayList<>();
        bean.setAmount(bind.countView.getValue());
        bean.setSkuChoose(skuChoose);
        bean.setFrom(fromType);
        list.add(bean);
        onSkip("orderCommit", list);
    }

    /**
     * Same checks as toCommit, but the goods' from value is not set here; the list goes out under
     * groupSolo.
     */
    private void toGroupSoloCommit() {
        if (skuChoose == null) {
            IToast.show("请先选择规格");
            skuVisible.set(true);
            int top = bind.skuLine.getTop();
            bind.scrollView.post(() -> bind.scrollView.scrollTo(0, top));
            return;
        }
        if (bind.countView.getValue() <= 0) {
            IToast.show("请先选择数量");
            return;
        }
        if (skuChoose.getStock() < 1 || skuChoose.getStock() < bind.countView.getValue()) {
            IToast.show("库存不足");
            return;
        }
        List<Goods> list = new ArrayList<>();
        bean.setAmount(bind.countView.getValue());
        bean.setSkuChoose(skuChoose);
        list.add(bean);
        onSkip("groupSolo", list);
    }

    /**
     * Zero-buy and seckill entries are refused before any other check; the remaining checks match
     * toCommit.
     */
    private void addCart(View view) {
        if (fromType == Constants.goods_form_zero_buy) {
            IToast.show("0元购商品暂不直接加入购物车");
            return;
        }
        if (fromType == Constants.goods_from_type_skill) {
            IToast.show("秒杀商品暂不支持加入购物车功能");
            return;
        }
        if (skuChoose == null) {
            IToast.show("请先选择规格");
            int top = bind.skuLine.getTop();
            bind.scrollView.post(() -> bind.scrollView.scrollTo(0, top));
            skuVisible.set(true);
            return;
        }
        if (bind.countView.getValue() <= 0) {
            IToast.show("请先选择数量");
            return;
        }
        if (skuChoose.getStock() < 1 || skuChoose.getStock() < bind.countView.getValue()) {
            IToast.show("库存不足");
            return;
        }
        // The cart request sends goods id, user id, SKU id, count and entry type. UserCache.get()
        // is reached only through addCartClick, after the login gate.
        NetManager.http().create(API.class)
                .addCard(bean.getId(), UserCache.get().getId(), skuChoose.getId(), bind.countView.getValue(), fromType)
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<String>>() {
                    @Override
                    public void onNext(Result<String> stringResult) {
                        // On success the server's message text is shown as the toast, then onSkip
                        // reports addCart.
                        IToast.show(stringResult.getData());
                        onSkip("addCart", true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are left to ResultObserver's default handling.
                        super.onError(t);
                    }
                });
    }

    /**
     * Group creation is refused first when the user is already in a group. A missing SKU only
     * opens the panel, without scrolling; the count and stock checks match toCommit.
     */
    private void groupCreate(View view) {
        if (isInGroup.get()) {
            IToast.show("您已参加过该商品的拼团");
            return;
        }
        if (skuChoose == null) {
            IToast.show("请先选择规格");
            skuVisible.set(true);
            return;
        }

        if (bind.countView.getValue() <= 0) {
            IToast.show("请先选择数量");
            return;
        }
        if (skuChoose.getStock() < 1 || skuChoose.getStock() < bind.countView.getValue()) {
            IToast.show("库存不足");
            return;
        }

        List<Goods> list = new ArrayList<>();
        bean.setAmount(bind.countView.getValue());
        bean.setSkuChoose(skuChoose);
        list.add(bean);
        onSkip("groupCreate", list);
    }

    /**
     * One chain loads everything after the goods arrive: the question list, then the comment
     * count, and for group entries only, the group membership check, group SKUs and the
     * open-groups list. Nothing loads while bean is null.
     */
    public void getData() {
        if (bean != null) {
            NetManager.http().create(API.class)
                    .questionList(1, bean.getId(), null, 1, 20)
                    .compose(NetTransformer.handle(getView()))
                    .flatMap(new Function<PageResult<QuestionBean>, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(PageResult<QuestionBean> questionBeanPageResult) throws Exception {
                            // The question list is stored and refreshed on whatever thread
                            // NetTransformer.handle delivers on.
                            questionBeans = questionBeanPageResult.getDataList();
                            notifyPropertyChanged(46);
                            return Observable.just(1);
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<Object, ObservableSource<Result<Integer>>>() {
                        @Override
                        public ObservableSource<Result<Integer>> apply(Object o) throws Exception {
                            // Runs on the io scheduler selected just above.
                            return NetManager.http().create(API.class)
                                    .commentCount(bean.getId(), 0);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<Result<Integer>, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Result<Integer> result) throws Exception {
                            // The comment count is stored on the goods object and the dependent
                            // bindings are refreshed on the main thread.
                            bean.setEvaluates(result.getData());
                            notifyPropertyChanged(44);
                            notifyPropertyChanged(15);
                            notifyPropertyChanged(6);
                            // Only group entries continue; the empty stream ends the chain for
                            // every other entry type, so group data is never requested for them.
                            if (fromType == Constants.goods_from_type_group)
                                return Observable.just(1);
                            return Observable.empty();
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<Object, ObservableSource<Result<JsonObject>>>() {
                        @Override
                        public ObservableSource<Result<JsonObject>> apply(Object o) throws Exception {
                            return NetManager.http().create(API.class)
                                    .groupCheck(UserCache.getId(), bean.getId());
                        }
                    })
                    .flatMap(new Function<Result<JsonObject>, ObservableSource<Result<GroupSkuBean>>>() {
                        @Override
                        public ObservableSource<Result<GroupSkuBean>> apply(Result<JsonObject> result) throws Exception {
                            JsonObject json = result.getData();

                            // A response without the expected flags is caught here; the chain
                            // still goes on to request group SKUs. This step and the group-SKU
                            // step run on the io scheduler selected before groupCheck.
                            try {
                                int leader_flag = json.get("is_leader").getAsInt(); //是否是团长
                                int member_flag = json.get("is_member").getAsInt(); //是否是团员

                                if (leader_flag == 1 || member_flag == 1)
                                    isInGroup.set(true);
                                else
                                    isInGroup.set(false);

                                // The membership flag is also handed to the fragment through
                                // onSkip.
                                onSkip("isInGroup", isInGroup.get());
                                notifyPropertyChanged(26);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return NetManager.http().create(API.class)
                                    .groupSku(bean.getId());
                        }
                    })
                    .flatMap(new Function<Result<GroupSkuBean>, ObservableSource<Result<HYData<GroupBean>>>>() {
                        @Override
                        public ObservableSource<Result<HYData<GroupBean>>> apply(Result<GroupSkuBean> stringResult) throws Exception {
                            // Group SKUs replace the goods' SKU list, and a single SKU is
                            // preselected as in onHand.
                            bean.setSku(stringResult.getData().getSku());
                            if (bean.getSku() != null && bean.getSku().size() == 1) {
                                skuChoose = bean.getSku().get(0);
                            }
                            notifyPropertyChanged(6);
                            notifyPropertyChanged(50);
                            return NetManager.http()
                                    .create(API.class)
                                    .groupPurchasingList(bean.getId(), UserCache.getId(), 1, 2);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<Result<HYData<GroupBean>>, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Result<HYData<GroupBean>> groupTListResult) throws Exception {
                            // A null or empty result leaves the placeholder rows and the disabled
                            // more button unchanged.
                            if (groupTListResult == null || groupTListResult.getData() == null)
                                return Observable.empty();
                            List<GroupBean> tList = groupTListResult.getData().getDataList();
                            if (CollectionUtil.isEmpty(tList))
                                return Observable.empty();

                            // Loaded groups are marked as real before replacing the list; the loop
                            // variable shadows the goods field only inside the loop.
                            for (GroupBean bean : tList)
                                bean.setPlaceholder(false);
                            groupBeans.clear();
                            groupBeans.addAll(tList);
                            isGroupMoreEnable.set(true);
                            notifyPropertyChanged(25);
                            // Pads the list to two rows: with one group returned, one placeholder
                            // is appended, giving two rows.
                            if (groupBeans.size() < 2) //不够两条数据，添加占位符
                                groupBeans.add(new GroupBean());
                            notifyPropertyChanged(23);
                            groupAdapter.notifyDataSetChanged();
                            return Observable.just(1);
                        }
                    })
                    .subscribe();
        }
    }
}
