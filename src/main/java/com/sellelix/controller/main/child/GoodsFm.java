/*
 * Shows one goods item as a page: arguments carry the goods id, page type, origin and list
 * position, and the loaded Goods object arrives later through onSkip with the tag goods. Once
 * goods is set, initView builds a pager of video and image fragments, refills the horizontal
 * related-goods list and prepares the scrolling comment overlay, while initRedpick sets up the red
 * packet animations, the audio disk view and the guessing dialog. Becoming visible starts a
 * one-second timer that feeds comments into the overlay and calls vm.getGoodsInfo, and becoming
 * hidden stops the timer and cancels tracked animators. Like, message and red packet taps each
 * pass AccountFm.checkLogin before acting.
 */
package com.sellelix.controller.main.child;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.CommentBean;
import com.sellelix.bean.Goods;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.VideoBean;
import com.sellelix.controller.account.AccountFm;
import com.sellelix.controller.goods.GoodsDetailFm;
import com.sellelix.controller.lucky.LuckGuessDialog;
import com.sellelix.controller.main.MainFm;
import com.sellelix.controller.main.MainHomeFm;
import com.sellelix.controller.main.vm.GoodsViewModel;
import com.sellelix.controller.message.MessageFm;
import com.sellelix.controller.search.SearchFm;
import com.sellelix.databinding.FmChildGoodsBinding;
import com.sellelix.mvvm.adapter.image.RoundTransform;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.util.Constants;
import com.sellelix.util.UserCache;
import com.sellelix.view.AnimatorFactory;
import com.sellelix.widget.CustomViewPager;

import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.CacheUtil;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.util.ILog;
import ink.itwo.common.util.IToast;
import ink.itwo.common.util.LiveEventBus;
import ink.itwo.common.view.Divider;
import ink.itwo.net.NetManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * The binding type is the one generated for the layout returned by initLayoutId.
 */
public class GoodsFm extends AbsFm<FmChildGoodsBinding, GoodsViewModel> {
    /**
     * Page types passed as the type argument; onCreateView uses the value to choose whether the
     * back arrow or the title bar is shown.
     */
    public static final int type_child = 1;//子页面
    public static final int type_oneself = 2;//独立页面

    /**
     * Backing list for mAdapter, which was built with it; initView refills this list in place
     * rather than replacing it and then notifies the adapter.
     */
    private List<ImageBean> relatedData = new ArrayList<>();
    /**
     * Animators started by initRedpick. Both onDestroyView and onSupportInvisible cancel and clear
     * them.
     */
    private List<ObjectAnimator> objectAnimators = new ArrayList<>();
    /**
     * Handle of the one-second comment timer started in onSupportVisible. It is disposed in
     * onSupportInvisible and in onDestroy.
     */
    private Disposable subscribe;
    private DanmakuContext danmakuContext;
    /**
     * In-memory overlay switch. It is seeded from CacheUtil with a default of true and flipped by
     * the switch icon. It is re-read from the cache whenever the page is hidden, which replaces
     * any tap made since.
     */
    private boolean isDanmuEnable = true;

    /**
     * Shorthand for a page with normal origin and no list position (-1).
     */
    public static GoodsFm newInstance(int goodsId, int type) {
        return newInstance(goodsId, type, Constants.goods_from_type_normal, -1);
    }

    /**
     * Same as newInstance, but records the page's position in a list, which getPosition returns
     * later.
     */
    public static GoodsFm newInstanceForPosition(int goodsId, int type, int position) {
        return newInstance(goodsId, type, Constants.goods_from_type_normal, position);
    }

    /**
     * The other factories call this one. Values go into the argument Bundle so that onCreateView
     * can read them back, including after the system recreates the fragment.
     */
    public static GoodsFm newInstance(int goodsId, int type, @Constants.IGoodsFromType int formType, int position) {
        Bundle args = new Bundle();
        GoodsFm fragment = new GoodsFm();
        args.putInt("fromType", formType);
        args.putInt("type", type);
        args.putInt("position", position);
        args.putInt("goodsId", goodsId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * These defaults are overwritten in onCreateView by argument values; Bundle.getInt returns 0
     * for a missing key.
     */
    private int type = type_child;//1 子页类型  2 独立页面
    private int goodsId;
    @Constants.IGoodsFromType
    private int fromType = Constants.goods_from_type_normal;
    private int position;

    /**
     * Each related item shows its thumbnail, or its cover when there is no thumbnail, with rounded
     * corners and a placeholder for loading and errors.
     */
    private BaseQuickAdapter mAdapter = new BaseQuickAdapter<ImageBean, BaseViewHolder>(R.layout.item_goods_related, relatedData) {
        @Override
        protected void convert(BaseViewHolder helper, ImageBean item) {
            ImageView image = helper.getView(R.id.image);
            ImageBean cover = item.getThumbnail() == null ? item.getCover() : item.getThumbnail();
            if (cover != null)
                IMGLoad.with(GoodsFm.this).load(cover.getFull_path()).placeholder(R.mipmap.ic_placeholder_black).error(R.mipmap.ic_placeholder_black).transform(new RoundTransform(R.dimen.dp_5)).into(image);
            // The listener is attached only when a pivot exists. The opened page uses
            // type_oneself, so it shows its own back arrow.
            if (item.getPivot() != null) {
                image.setOnClickListener(v -> {
                    if (item.getPivot() == null) return;
                    mActivity.start(GoodsFm.newInstance(item.getPivot().getSecond_id(), type_oneself));
                });
            }
        }
    };

    private Goods goods;

    @Override
    protected int initLayoutId() {
        return R.layout.fm_child_goods;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(viewRoot);

        // Arguments are copied into fields before any listener is set, because the lambdas below
        // read type, goodsId and fromType from these fields.
        type = getArguments().getInt("type");
        goodsId = getArguments().getInt("goodsId");
        fromType = getArguments().getInt("fromType");
        position = getArguments().getInt("position");

        // Each argument is passed on through vmHand under the same key it was stored with.
        vmHand("fromType", fromType);
        vmHand("goodsId", goodsId);
        vmHand("type", type);

        // type_child hides the back arrow and shows the title bar. Any other type shows the arrow
        // and makes the title bar invisible, so it still takes up its space.
        bind.ivBack.setVisibility(type == type_child ? View.GONE : View.VISIBLE);
        bind.layoutTitle.setVisibility(type == type_child ? View.VISIBLE : View.INVISIBLE);

        bind.ivBack.setOnClickListener(v -> pop());

        bind.layoutSearch.setOnClickListener(v -> {
            mActivity.start(SearchFm.newInstance());
        });

        // The home icon goes through the activity's back handling, while ivBack pops this fragment
        // directly.
        bind.ivHome.setOnClickListener(v -> mActivity.onBackPressedSupport());

        bind.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        bind.recyclerView.addItemDecoration(Divider.newBuilder().put(2, DeviceUtil.getDimensionPx(R.dimen.dp_10)).build());
        mAdapter.bindToRecyclerView(bind.recyclerView);

        //购物车动画
        ObjectAnimator animator = AnimatorFactory.goodsCarTranslate(bind.ivGoodsCar);
        // The spotlight is started by the add-to-cart event below. When it ends, the same cart
        // translate animator object is restarted, so it replays on every run.
        bind.spotlight.setListener(state -> {
            if (state == 3) {//结束
                if (vm != null) {
                    vm.getCartCount();
                }
                animator.start();
            }
        });

        // Both the detail area and the buy area open GoodsDetailFm on top without hiding this
        // page. They pass the current goods, which is still null until onSkip has delivered it.
        bind.viewToDetail.setOnClickListener(v -> mActivity.extraTransaction().startDontHideSelf(GoodsDetailFm.newInstance(goods, fromType)));
        bind.viewToBuy.setOnClickListener(v -> mActivity.extraTransaction().startDontHideSelf(GoodsDetailFm.newInstance(goods, fromType)));


        // Events carry a goods id. Only a page whose loaded goods has that id runs the spotlight
        // with its cover, so other GoodsFm instances observing the same key ignore the event.
        LiveEventBus.get().with("bus_key_goods_detail_add_card", Integer.class).observe(GoodsFm.this, integer -> {
            if (goods != null && goods.getId() == integer) {
                ImageBean cover = goods.getCover();
                if (cover == null) return;
                bind.spotlight.start(cover.getFull_path());
            }
        });

        isDanmuEnable = CacheUtil.is(Constants.KEY_DANMU_ENABLE, true);

        // When the overlay is enabled the icon is ic_goods_danmu_close, otherwise ic_goods_danmu.
        // The tap handler swaps the icon and the visibility first, then flips the flag.
        bind.ivDanmuSwitch.setImageResource(isDanmuEnable ? R.mipmap.ic_goods_danmu_close : R.mipmap.ic_goods_danmu);

        bind.ivDanmuSwitch.setOnClickListener(v -> {
            bind.ivDanmuSwitch.setImageResource(isDanmuEnable ? R.mipmap.ic_goods_danmu : R.mipmap.ic_goods_danmu_close);
            if (isDanmuEnable) {
                bind.danmaku.hide();
            } else {
                bind.danmaku.show();
            }
            isDanmuEnable = !isDanmuEnable;
        });

        // Showing or hiding is deferred to a later message on the view's queue instead of being
        // applied during onCreateView.
        bind.danmaku.post(() -> {
            if (isDanmuEnable) {
                bind.danmaku.show();
            } else {
                bind.danmaku.hide();
            }
        });

        bind.cbLike.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only user presses send a request. Calls to setChecked from code, including the ones
            // in this chain, return early here.
            if (!buttonView.isPressed()) return;
            AccountFm.checkLogin(2, true)
                    .flatMap(s -> {
                        // A login result other than success, or goods not yet loaded, unchecks the
                        // box and ends the chain with an empty Observable, so no request is sent.
                        if ("success".equalsIgnoreCase(s) && goods != null) {
                            return Observable.just(s);
                        } else {
                            buttonView.setChecked(false);
                            return Observable.empty();
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<String, ObservableSource<Result<String>>>() {
                        @Override
                        public ObservableSource<Result<String>> apply(String s) throws Exception {
                            if (isChecked) {
                                return NetManager.http().create(API.class).userGoodsGood(goods.getId());
                            } else {
                                return NetManager.http().create(API.class).userCancelGood(goods.getId());
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> addDisposableLife(disposable))
                    .doOnNext(result -> {
                        if (!TextUtils.isEmpty(result.getData()))
                            IToast.show(result.getData());

                        goods.setIs_good(isChecked);
                        // Worked example: with good_num 10 and good_add_num 1, liking shows 11 and
                        // unliking from 11 shows 10. With good_add_num 3, liking from 10 gives 13
                        // and a later unlike gives 12.
                        int count = isChecked ? (goods.getGood_num() + goods.getGood_add_num()) : (goods.getGood_num() - 1);
                        goods.setGood_num(count);
                        bind.tvGoodsLikeCount.setText(String.valueOf(count));
                        bind.cbLike.setChecked(isChecked);
                    })
                    .subscribe();
        });

        //得到视频的进度
        LiveEventBus.get().with("videoProgress", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer o) {
                // A null progress value is shown as 0.
                if (o == null) {
                    o = 0;
                }
                bind.videoProgressView.setProgress(o);
            }
        });

        //执行视频动画
        LiveEventBus.get().with("videoPlay", VideoBean.class).observe(this, new Observer<VideoBean>() {
            @Override
            public void onChanged(@Nullable VideoBean videoBean) {
                // This guard chain lets a page react only when the playing video's goods id and
                // full path both match this goods and its sign video. Any null along the way ends
                // the handler.
                if (videoBean == null) return;
                if (goods == null) return;
                if (videoBean.getGoodsId() != goods.getId()) return;
                if (goods.getSign_video() == null) return;
                if (videoBean.getFull_path() == null) return;
                if (!videoBean.getFull_path().equals(goods.getSign_video().getFull_path())) return;
                // The red packet switches to its disabled icon as soon as the matching video
                // plays, even if the dialog below is not shown.
                bind.ivRedPick.setVisibility(View.GONE);
                bind.ivRedPickDisable.setVisibility(View.VISIBLE);

                //事件处理
                ISupportFragment topFragment = mActivity.getTopFragment();
                try {
                    if (topFragment instanceof MainFm) {
                        MainFm mainFm = (MainFm) topFragment;
                        MainHomeFm findChildFragment = mainFm.findChildFragment(MainHomeFm.class);
                        Goods currentGoods = findChildFragment.getCurrentGoods();
                        int currentGoodsId = currentGoods.getId();
                        if (currentGoodsId != goods.getId()) return;
                    } else if (topFragment instanceof GoodsFm) {
                        if (topFragment != GoodsFm.this) return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //展示数字答题团
                if (goods.isIs_sign() && UserCache.isLogin()) {
                    LuckGuessDialog.newInstance(goods.getId())
                            .setListener(new LuckGuessDialog.LuckGuessListener() {
                                @Override
                                public void onCheckEnd(boolean isFirst) {
                                    //isFirst没有用
                                    goods.setIs_sign(false);
                                }
                            })
                            .show(mActivity.getSupportFragmentManager(), "LuckGuessDialog");
                }
            }
        });

        // The message page opens only after the login check reports success.
        bind.ivMessage.setOnClickListener(v -> {
            AccountFm.checkLogin(2, true)
                    .doOnSubscribe(disposable -> addDisposableLife(disposable))
                    .doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            if ("success".equals(s)) {
                                mActivity.start(MessageFm.newInstance());
                            }
                        }
                    })
                    .subscribe();;
        });
    }

    @Override
    protected void onSkip(String tag, Object object) {
        // onSkip handles three tags. goods_to_goods is ignored. goods stores the object and
        // rebuilds the pager, related list, overlay and red packet. toCar opens the detail page
        // the same way the buy area does.
        if ("goods_to_goods".equals(tag)) {
            return;
        }
        if ("goods".equals(tag)) {
            goods = (Goods) object;
            initView();
            initRedpick();
        } else if ("toCar".equals(tag)) {
            mActivity.extraTransaction().startDontHideSelf(GoodsDetailFm.newInstance(goods, fromType));
        }
    }

    /**
     * 初始化子部件
     */
    private void initView() {
        if (goods == null) return;
        initDanmu();

        // A pager is built only when there is a sign video or at least one image. The video, if
        // present, comes first, followed by the images in list order.
        if (goods.getSign_video() != null || !CollectionUtil.isEmpty(goods.getGoods_to_img())) {
            List<Fragment> fragments = new ArrayList<Fragment>();
            if (goods.getSign_video() != null) {
                VideoBean signVideo = goods.getSign_video();
                if (signVideo != null) {
                    signVideo.setGoodsId(goods.getId());
                }
                //视频
                ItemVideoFm videoFm = ItemVideoFm.newInstance(signVideo);
                fragments.add(videoFm);
            }
            //图片
            if (!CollectionUtil.isEmpty(goods.getGoods_to_img())) {
                List<ImageBean> images = goods.getGoods_to_img();
                for (ImageBean image : images) {
                    ItemImageFm imageFm = ItemImageFm.newInstance(image);
                    fragments.add(imageFm);
                }
            }
            if (CollectionUtil.isEmpty(fragments)) return;

            // The old pager is removed, and a new CustomViewPager is created on a later message.
            // Each pager gets a fresh id from View.generateViewId, so it never shares an id with
            // one created earlier.
            bind.frameLayoutViewPager.removeAllViews();
            bind.frameLayoutViewPager.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        CustomViewPager customViewPager = new CustomViewPager(mActivity);
                        customViewPager.setId(View.generateViewId());
                        bind.frameLayoutViewPager.addView(customViewPager);

                        customViewPager.init(getChildFragmentManager());
                        customViewPager.setData(fragments, 0);
                        // The indicator total equals the number of page fragments; for example,
                        // one video plus three images gives 4, starting at index 0.
                        bind.indicatorView.setTotalCount(fragments.size());
                    } catch (Exception e) {
                        // A failure while building the pager is printed and not rethrown.
                        e.printStackTrace();
                    }
                }
            });
        }

        //织入商品
        List<ImageBean> goodsToData = goods.getGoods_to_goods();
        // A null or empty related list keeps the previous related items, and the adapter is
        // notified in either case.
        if (!CollectionUtil.isEmpty(goodsToData)) {
            relatedData.clear();
            relatedData.addAll(goodsToData);
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 初始化红包皮
     */
    private void initRedpick() {
        if (goods == null) return;
        //如果签收的活动还有效
        bind.ivRedPick.setVisibility(goods.isIs_sign() ? View.VISIBLE : View.GONE);
        bind.videoProgressView.setVisibility(goods.isIs_sign() ? View.VISIBLE : View.GONE);
        bind.ivRedPickDisable.setVisibility(!goods.isIs_sign() ? View.VISIBLE : View.GONE);

        // Sign type 2 sets up nothing more here. Type 1 adds the shake, the tap-to-scale step and
        // the audio disk flow, and only while the sign is active.
        if (goods.getSign_type() == 2) {

        } else if (goods.getSign_type() == 1) {
            if (!goods.isIs_sign()) return;

            // The shake starts at once and is tracked, so hiding the page or destroying the view
            // cancels it.
            ObjectAnimator shakeAnimator = AnimatorFactory.signShake(bind.ivRedPick);
            objectAnimators.add(shakeAnimator);
            shakeAnimator.start();

            // The scale animator is created now but started only by the tap handler after a
            // successful login. When it ends, the packet is hidden and the disk view is shown with
            // the sign audio.
            ObjectAnimator scaleAnimator = AnimatorFactory.signScale(bind.ivRedPick);
            objectAnimators.add(scaleAnimator);
            //播放音频
            scaleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    bind.ivRedPick.setVisibility(View.GONE);
                    bind.widgetDisView.setVisibility(View.VISIBLE);
                    bind.widgetDisView.setDuration(goods.getSign_audio());
                }
            });

            bind.ivRedPick.setOnClickListener(v -> {
                // The handler reads the goods field at tap time, so it checks whichever goods
                // onSkip delivered last.
                if (goods.getSign_type() != 1) return;

                AccountFm.checkLogin(2, true)
                        .doOnSubscribe(disposable -> addDisposableLife(disposable))
                        .doOnNext(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                if ("success".equalsIgnoreCase(s)) {
                                    scaleAnimator.start();
                                }
                            }
                        })
                        .subscribe();;

            });
            // When the disk view finishes, the packet is reset to full scale and opacity but left
            // hidden, and the disabled icon is shown. The scale animator is cancelled and
            // untracked. The dialog then opens if the sign is still active, the user is logged in
            // and this page is visible.
            bind.widgetDisView.setDiskViewListener(() -> {
                //播放音频结束
                bind.widgetDisView.setVisibility(View.GONE);
                bind.ivRedPick.setVisibility(View.GONE);
                bind.ivRedPickDisable.setVisibility(View.VISIBLE);
                bind.ivRedPick.setScaleX(1f);
                bind.ivRedPick.setScaleY(1f);
                bind.ivRedPick.setAlpha(1f);
                scaleAnimator.cancel();
                objectAnimators.remove(scaleAnimator);

                if (goods.isIs_sign() && UserCache.isLogin() && isSupportVisible()) {
                    LuckGuessDialog.newInstance(goods.getId())
                            .setListener(new LuckGuessDialog.LuckGuessListener() {
                                @Override
                                public void onCheckEnd(boolean isFirst) {
                                    //isFirst没有用
                                    goods.setIs_sign(false);
                                }
                            })
                            .show(mActivity.getSupportFragmentManager(), "LuckGuessDialog");
                }

            });
        }
    }

    @Override
    public void onDestroyView() {
        // Tracked animators are cancelled and the list is emptied before the view is torn down.
        for (ObjectAnimator objectAnimator : objectAnimators) {
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
        }
        objectAnimators.clear();
        super.onDestroyView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Every second, on RxJava's default computation scheduler for interval, a call to
        // addDanmaku is posted to the overlay view 500 ms later, so each tick adds at most one
        // comment. Each visible event creates a new subscription, and onSupportInvisible disposes
        // it.
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .subscribe(aLong -> bind.danmaku.postDelayed(() -> addDanmaku(), 500));

        bind.videoProgressView.setVisibility(goods != null && goods.isIs_sign() ? View.VISIBLE : View.GONE);
        // Progress is reset to 0 on a later message each time the page becomes visible.
        bind.videoProgressView.post(() -> bind.videoProgressView.setProgress(0));

        //视频红包（有可能之前被扫了,还原）
        if (goods != null) {
            bind.ivRedPick.setVisibility(goods.isIs_sign() ? View.VISIBLE : View.GONE);
            bind.videoProgressView.setVisibility(goods.isIs_sign() ? View.VISIBLE : View.GONE);
            bind.ivRedPickDisable.setVisibility(!goods.isIs_sign() ? View.VISIBLE : View.GONE);
        }

        //获取商品的详细数据
        vm.getGoodsInfo();
    }

    @Override
    public void onSupportInvisible() {
        // Hiding the page stops what visibility started: the tracked animators, the disk view and
        // the comment timer. The overlay switch and its icon are restored from the cached setting.
        for (ObjectAnimator objectAnimator : objectAnimators) {
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
        }
        objectAnimators.clear();
        isDanmuEnable = CacheUtil.is(Constants.KEY_DANMU_ENABLE, true);
        bind.ivDanmuSwitch.setImageResource(isDanmuEnable ? R.mipmap.ic_goods_danmu_close : R.mipmap.ic_goods_danmu);

        bind.widgetDisView.stop();
        bind.widgetDisView.setVisibility(View.GONE);

        if (subscribe != null) subscribe.dispose();
        super.onSupportInvisible();
    }

    /**
     * 当前是否移除页面
     */
    public void pageOffset() {
        // Cancels any running spotlight after logging the goods name. Any exception is printed and
        // not rethrown.
        try {
            ILog.d("----->", "  --------  pageOffset   " + goods.getGoods_name());
            bind.spotlight.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the list position given at creation, or -1 for a page made through newInstance
     * without one.
     */
    public int getPosition() {
        return position;
    }

    /**
     * Updates the id through vmHand and in this field. The argument Bundle keeps the id from
     * creation.
     */
    public void setGoodsId(int goodsId) {
        vmHand("goodsId", goodsId);
        this.goodsId = goodsId;
    }

    @Override
    protected GoodsViewModel initViewModel() {
        return new GoodsViewModel(this, bind);
    }

    //初始化弹幕
    private void initDanmu() {
        if (goods == null) return;
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        // 设置弹幕滚动速度系数,只对滚动弹幕有效
        danmakuContext = DanmakuContext.create();
        // Text and scroll speed are scaled by 1.2. At most 9 comments are on screen at once, with
        // a margin of 40 between them.
        danmakuContext.setDuplicateMergingEnabled(true)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                // 设置最大行数
                .setMaximumLines(maxLinesPair)
                // 设置防弹幕重叠
                .preventOverlapping(overlappingEnablePair)

                .setMaximumVisibleSizeInScreen(9)
                .setDanmakuMargin(40);

        // The parser yields an empty collection, so nothing is preloaded and every comment comes
        // from addDanmaku. The callback starts playback once preparation finishes.
        bind.danmaku.enableDanmakuDrawingCache(true);
        bind.danmaku.setCallback(danMuCallback);
        bind.danmaku.prepare(parser, danmakuContext);
    }

    private int danmaIndex = 0;
    /**
     * Builds one right-to-left comment from the next goods comment and adds it in white at sp_12.
     * It returns without adding when the context is not created yet, when goods or its comments
     * are missing, or when the comment is blank.
     */
    private void addDanmaku() {
        if (danmakuContext == null) return;
        // The factory belongs to danmakuContext, which exists only after initDanmu has run for a
        // loaded goods.
        BaseDanmaku danmaku =  danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || bind.danmaku == null)return;
        if (goods == null)return;
        List<CommentBean> goodsDanmas = goods.getComment();
        if (CollectionUtil.isEmpty(goodsDanmas)) return;
        // danmaIndex only ever grows and is not reset when the goods changes. Once it reaches the
        // comment count, nothing more is added. A blank comment is skipped, since the index
        // advances before the check.
        if (danmaIndex >= goodsDanmas.size()) return;
        CommentBean commentBean = goodsDanmas.get(danmaIndex);
        danmaIndex ++;
        if (commentBean == null || TextUtils.isEmpty(commentBean.getContent())) return;
        danmaku.text = commentBean.getContent();
        danmaku.padding = 5;
        danmaku.priority = 0;  // 可能会被各种过滤器过滤并隐藏显示
        danmaku.isLive = false;
        // The comment is timed 1200 ms ahead of the overlay clock; for example, at 5000 ms it is
        // scheduled for 6200 ms.
        danmaku.setTime(bind.danmaku.getCurrentTime() + 1200);
        danmaku.textSize = DeviceUtil.getDimensionPx(R.dimen.sp_12);
        danmaku.textColor = Color.WHITE;
        bind.danmaku.addDanmaku(danmaku);
    }
    //初始化创建弹幕处理器
    private BaseDanmakuParser parser = new BaseDanmakuParser() {
        @Override
        protected IDanmakus parse() {
            return new Danmakus();
        }
    };
    private DrawHandler.Callback danMuCallback = new DrawHandler.Callback() {
        @Override
        public void prepared() {
            // Playback starts as soon as the view reports it is prepared.
            bind.danmaku.start();
        }

        @Override
        public void updateTimer(DanmakuTimer timer) {

        }

        @Override
        public void danmakuShown(BaseDanmaku danmaku) {

        }

        @Override
        public void drawingFinished() {
            // When drawing finishes, the overlay seeks back to time 0, so later comments are timed
            // from the restarted clock.
            bind.danmaku.seekTo(0L);
        }
    };


    @Override
    public void onPause() {
        super.onPause();
        // Pause acts only on a prepared overlay. Resume also requires the overlay to be paused.
        if (bind.danmaku != null && bind.danmaku.isPrepared()) {
            bind.danmaku.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bind.danmaku != null && bind.danmaku.isPrepared() && bind.danmaku.isPaused()) {
            bind.danmaku.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The overlay is released here and on back press. Disposing a Disposable that is already
        // disposed has no further effect.
        if (bind.danmaku != null) {
            bind.danmaku.release();
        }
        if (subscribe != null) subscribe.dispose();
    }

    //如果直接点击回退按钮
    @Override
    public boolean onBackPressedSupport() {
        // Back press releases the overlay first, then returns the base class's result for whether
        // the event was consumed.
        if (bind.danmaku != null) {
            bind.danmaku.release();
        }
        return super.onBackPressedSupport();
    }
}
