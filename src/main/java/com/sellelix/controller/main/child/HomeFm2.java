/*
 * Drives a home tab with two image banners and a row of entry buttons. onCreateView wires QR
 * scanning, login-gated and plain navigation, and the banner listeners. onSkip with tag "homeBean"
 * fills dataList, notices, the income line, the user name and the avatar from a HomeBeanExt. When
 * the main banner changes page, it reads dataList to report the selected banner's id and goods to
 * the listener set through setListener, but only while the fragment is visible. A tap on the top
 * banner maps its ad_id either to a click on an existing button or to a new screen.
 */
package com.sellelix.controller.main.child;

import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.BannerBean;
import com.sellelix.bean.Goods;
import com.sellelix.bean.HomeBeanExt;
import com.sellelix.bean.IconBean;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.User;
import com.sellelix.controller.account.AccountFm;
import com.sellelix.controller.catalog.CatalogHotFm;
import com.sellelix.controller.catalog.CatalogPushFm;
import com.sellelix.controller.catalog.GoodsListFm;
import com.sellelix.controller.main.vm.HomeViewModel2;
import com.sellelix.controller.message.MessageFm;
import com.sellelix.controller.other.MemberWebViewFm;
import com.sellelix.controller.points.PointsMallFm;
import com.sellelix.controller.pre.PreGoodsFm;
import com.sellelix.controller.search.SearchFm;
import com.sellelix.databinding.FmChildHome2Binding;
import com.sellelix.util.HelperUtil;
import com.sellelix.util.StringUtil;
import com.sellelix.util.rxView.RxView;
import com.sellelix.view.HomePageTransformer;
import com.sellelix.widget.ImageBannerView;

import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.ILog;
import ink.itwo.common.util.IToast;
import ink.itwo.common.util.JSONUtils;
import ink.itwo.common.widget.vp.OnPageSelectedListener;
import ink.itwo.qrcode.RxQRCode;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFm2 extends AbsFm<FmChildHome2Binding, HomeViewModel2> {

    /**
     * Main banner page currently shown. The banner click uses the clicked item, not this
     * index. It is reset to 0 on each onSupportVisible.
     */
    private int currentPosition;
    /**
     * The top-banner page last selected. Like currentPosition, it goes back to 0 in
     * onSupportVisible, and the top-banner click handler does not read it.
     */
    private int topCurrentPosition;
    /**
     * The main banner items in display order, indexed by the page position in onPageSelected. The
     * list is cleared and refilled on each "homeBean" message.
     */
    private List<BannerBean> dataList = new ArrayList<>();
    /**
     * The notices shown in the top banner. Each one is given its relation image's full path before
     * it is displayed.
     */
    private List<BannerBean> notices = new ArrayList<>();
    /**
     * Optional; while it is null, page changes are only recorded.
     */
    private HomeResponseListener listener;

    public void setListener(HomeResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the id and the goods list of the main banner page just selected.
     */
    public interface HomeResponseListener {
        // banner 切换时的返回
        void onBannerResp(int bannerId, List<Goods> goods);
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        // 扫码
        RxView.clicks(bind.ivScan)
                .flatMap(new Function<Object, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Object o) throws Exception {
                        // Each tap on the scan icon starts a new QR scan for this fragment, and
                        // its String result flows into the next flatMap.
                        return new RxQRCode(HomeFm2.this)
                                .execute();
                    }
                })
                .flatMap(new Function<String, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(String content) throws Exception {
                        // 扫描结果 content : type=1&goods_id=18
                        Map<String, String> map = StringUtil.splitParam(content);
                        if (map != null) {
                            String type = map.get("type");
                            String id = map.get("goods_id");
                            if ("1".equals(type)) {
                                try {
                                    // A missing goods_id makes parseInt(null) throw
                                    // NumberFormatException as well, so it is caught the same way
                                    // as a non-numeric id.
                                    int gid = Integer.parseInt(id);
                                    mActivity.start(GoodsFm.newInstance(gid, GoodsFm.type_oneself));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    return Observable.empty();
                                }
                            }
                        }
                        // Both paths emit nothing, so the chain only navigates as a side effect,
                        // and subscribe() needs no consumer.
                        return Observable.empty();
                    }
                })
                .doOnSubscribe(disposable -> addDisposableLife(disposable))
                .subscribe();
        // 帮助管理
        bind.tvHelper.setOnClickListener(v -> {
            // Unlike the RxView streams, this builds a new subscription on each tap and registers
            // each one through addDisposableLife.
            HelperUtil.getHelperBecome("HelperFm")
                    .doOnSubscribe(disposable -> addDisposableLife(disposable))
                    .subscribe();
        });
        bind.tvPre.setOnClickListener(v -> mActivity.start(PreGoodsFm.newInstance()));
        // 查看会员
        bind.tvMember.setOnClickListener(v -> mActivity.start(MemberWebViewFm.newInstance()));
        // 查看积分、判断是否登录
        RxView.clicks(bind.tvPoints)
                .flatMap(new Function<Object, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Object o) throws Exception {
                        // The login check runs again on every tap. Navigation happens only when it
                        // emits "success", and the start is posted through the activity instead of
                        // being run inside the consumer.
                        return AccountFm.checkLogin(2, true);
                    }
                })
                .doOnSubscribe(disposable -> addDisposableLife(disposable))
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if ("success".equals(s)) {
                            mActivity.post(() -> mActivity.start(PointsMallFm.newInstance()));
                        }
                    }
                })
                .subscribe();
        // 消息页
        bind.ivMessage.setOnClickListener(v -> {
            // The same login gate as the points button, but built per tap like the helper entry.
            AccountFm.checkLogin(2, true)
                    .doOnSubscribe(disposable -> addDisposableLife(disposable))
                    .doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            if ("success".equals(s)) {
                                mActivity.post(() -> mActivity.start(MessageFm.newInstance()));
                            }
                        }
                    })
                    .subscribe();
        });
        // 搜索
        bind.layoutSearch.setOnClickListener(v -> mActivity.start(SearchFm.newInstance()));
        // banner 动画
        bind.bannerView.setPageTransformer(false, new HomePageTransformer());
        // banner 装载指示器
        bind.bannerView.addOnPageSelectedListener(bind.indicatorView);
        // banner 切换时回调当前 banner 的商品
        bind.bannerView.addOnPageSelectedListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                // Recorded even when hidden or without a listener.
                currentPosition = position;
                // If position has no entry in dataList, for example after an empty banner list
                // cleared it, get() throws and the catch drops the event. A banner whose
                // getGoods() is null fails the same way inside the loop, and the listener is not
                // called.
                if (listener != null && isSupportVisible()) {
                    try {
                        // The goods names are gathered only for the debug log. The listener
                        // receives the full Goods list.
                        List<String> goodsName = new ArrayList<>();
                        for (Goods goods : dataList.get(position).getGoods()) {
                            goodsName.add(goods.getGoods_name());
                        }
                        ILog.d("===>>", JSONUtils.toJson(goodsName));
                        listener.onBannerResp(dataList.get(position).getId(), dataList.get(position).getGoods());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public OnPageSelectedListener setTotalCount(int totalCount) {
                return null;
            }
        });
        bind.bannerViewTop.addOnPageSelectedListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                topCurrentPosition = position;
            }

            @Override
            public OnPageSelectedListener setTotalCount(int totalCount) {
                return null;
            }
        });
        // 点击要跳转到活动
        bind.bannerView.setOnViewPagerClickListner(new ImageBannerView.OnViewPagerClickListener<BannerBean>() {
            @Override
            public void onClick(View view, BannerBean item) {
                try {
                    // Any error is caught and the click is ignored.
                    BannerBean bean = item;
                    // Opens the hot-catalog screen with the tapped banner's id, name, ad_id and
                    // relation image. The true flag is passed as is.
                    mActivity.start(CatalogHotFm.newInstance(bean.getId(),
                            bean.getBanner_name(),
                            true,
                            bean.getAd_id(),
                            bean.getRelation_image()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 点击顶部按 ad_id 跳转
        bind.bannerViewTop.setOnViewPagerClickListner(new ImageBannerView.OnViewPagerClickListener<BannerBean>() {
            @Override
            public void onClick(View view, BannerBean item) {
                try {
                    // ad_id values 1 to 4 reuse existing buttons through performClick, so they
                    // follow those buttons' paths. For 4 this includes the login check behind the
                    // points button.
                    int ad_id = item.getAd_id();
                    if (ad_id == 1) {
                        bind.tvHelper.performClick();
                        return;
                    }

                    if (ad_id == 2) {
                        bind.tvPre.performClick();
                        return;
                    }

                    if (ad_id == 3) {
                        bind.tvMember.performClick();
                        return;
                    }

                    if (ad_id == 4) {
                        bind.tvPoints.performClick();
                        return;
                    }

                    // 7 opens the same group goods list as the group tile in MainUserFm.
                    if (ad_id == 7) {
                        // 精选拼团
                        GoodsListFm.TypeBean typeBean = new GoodsListFm.TypeBean();
                        typeBean.setTitle("\u7cbe\u9009\u62fc\u56e2");
                        typeBean.setType("group");
                        typeBean.setBannerPosition(17);
                        mActivity.start(GoodsListFm.newInstance(typeBean));
                        return;
                    }

                    // 0 does nothing. Every other value falls through to the catalog screen,
                    // including 5, 6, 8 and any value not listed.
                    if (ad_id == 0) {
                        return;
                    }

                    // The IconBean carries ad_id as its type, and only 5, 6 and 8 also get a name.
                    // For example, ad_id 9 opens CatalogPushFm with a type of 9 and no name.
                    IconBean iconBean = new IconBean();
                    iconBean.setType(ad_id);
                    if (ad_id == 5) {
                        iconBean.setIcon_name("\u7206\u54c1");
                    }
                    if (ad_id == 6) {
                        iconBean.setIcon_name("9.9\u5305\u90ae");
                    }
                    if (ad_id == 8) {
                        iconBean.setIcon_name("\u5206\u4f63");
                    }

                    mActivity.start(CatalogPushFm.newInstance(iconBean));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected HomeViewModel2 initViewModel() {
        return new HomeViewModel2(this, bind);
    }

    @Override
    public void onSupportVisible() {
        // Both positions go back to 0 each time the fragment becomes visible. The banners
        // themselves are not moved here.
        super.onSupportVisible();
        // 初始显示第一个
        currentPosition = 0;
        topCurrentPosition = 0;
    }

    @Override
    protected void onSkip(String tag, Object obj) {
        // Base handling runs first for every tag. Only "homeBean" is handled here, matched
        // case-sensitively, and obj must then be a HomeBeanExt.
        super.onSkip(tag, obj);
        if ("homeBean".equals(tag)) {
            {
                // dataList is cleared before the empty check. An empty banner list therefore
                // leaves dataList empty while the banner view keeps its previous pages.
                dataList.clear();
                HomeBeanExt homeBeanExt = (HomeBeanExt) obj;
                List<BannerBean> banners = homeBeanExt.getBanners();
                if (CollectionUtil.isEmpty(banners)) {
                    IToast.show("banner \u5217\u8868\u7a7a");
                } else {
                    dataList.addAll(banners);
                    // The main banner starts at page 0, and the indicator gets the same count
                    // before autoplay starts. For example, 4 banners give an indicator with 4
                    // positions.
                    bind.bannerView.setData(banners, 0);
                    bind.indicatorView.setTotalCount(banners.size());
                    bind.bannerView.start();
                }
                // 用户收入
                if (homeBeanExt.getUser() == null) {
                    // Without a user, a placeholder with income 0 and the app name is used. It is
                    // stored back into homeBeanExt, so the reads below need no null checks.
                    User user = new User();
                    user.setSum_income(0d);
                    user.setNick_name(getResources().getString(R.string.app_name));
                    homeBeanExt.setUser(user);
                }
                String incomeStr = "\u6536\u5165 " + StringUtil.formatRMB(homeBeanExt.getUser().getSum_income()) + " \u5143";
                bind.tvIncome.setText(incomeStr);
                bind.tvUserName.setText(homeBeanExt.getUser().getNick_name());
                // A null header leaves the avatar view as it was. Otherwise the default head icon
                // serves as both placeholder and error image.
                if (homeBeanExt.getUser().getHeader() != null) {
                    IMGLoad.with(this)
                            .load(homeBeanExt.getUser().getHeader())
                            .placeholder(R.mipmap.ic_user_head)
                            .error(R.mipmap.ic_user_head)
                            .into(bind.ivHead);
                }

                // 公告
                notices.clear();
                if (!CollectionUtil.isEmpty(homeBeanExt.getNotices())) {
                    List<BannerBean> noticeList = homeBeanExt.getNotices();
                    notices.addAll(noticeList);
                    for (BannerBean notice : notices) {
                        // A notice without a relation image keeps whatever full path it already
                        // had.
                        ImageBean imageBean = notice.getRelation_image();
                        if (imageBean == null)
                            continue;
                        notice.setFull_path(imageBean.getFull_path());
                    }
                    // Unlike the main banner, the top banner starts at notices.size() * 100, for
                    // example 300 for three notices. When notices is empty, this block is skipped
                    // and the top banner keeps its previous data.
                    bind.bannerViewTop.setData(notices, notices.size() * 100);
                    bind.bannerViewTop.start();
                }
            }
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_child_home_2;
    }
}
