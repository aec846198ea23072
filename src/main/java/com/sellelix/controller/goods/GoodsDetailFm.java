/*
 * Shows one goods item inside a bottom sheet and routes the view model's actions to other screens.
 * newInstance packs the goods and its source type into arguments. onCreateView unpacks them, hands
 * both to the view model, wires the sheet and the clicks, and asks the view model for data. The
 * view model reports back through onSkip with a key, and each key opens an order screen, opens the
 * group list or posts an add-to-cart event. Hiding the sheet, by a tap outside or a drag, pops
 * this fragment.
 */
package com.sellelix.controller.goods;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.Goods;
import com.sellelix.controller.comment.CommentGoodsFm;
import com.sellelix.controller.order.OrderCommitFm;
import com.sellelix.controller.other.WebviewFm;
import com.sellelix.databinding.FmGoodsDetailBinding;
import com.sellelix.net.API;
import com.sellelix.net.URL;
import com.sellelix.util.Constants;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.ILog;
import ink.itwo.common.util.LiveEventBus;
import ink.itwo.net.NetManager;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 商品详情界面
 */
public class GoodsDetailFm extends AbsFm<FmGoodsDetailBinding, GoodsDetailViewModel> {
    /**
     * Assigned in onCreateView after the goods check, so it stays null when no goods argument was
     * given. The outside-tap listener reads it only on click, which comes after it is assigned.
     */
    BottomSheetBehavior behavior;

    //添加到购物车的通知
    public static final String bus_key_goods_detail_add_card = "bus_key_goods_detail_add_card";

    private Goods goods;
    @Constants.IGoodsFromType
    private int fromType;


    public static GoodsDetailFm newInstance(Goods value, @Constants.IGoodsFromType int fromType) {

        Bundle args = new Bundle();
        GoodsDetailFm fm = new GoodsDetailFm();
        args.putInt("fromType", fromType);
        args.putParcelable("goods", value);
        fm.setArguments(args);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        goods = getArguments().getParcelable("goods");
        fromType = getArguments().getInt("fromType");
        // Without goods nothing is wired: the view model gets no input, and no listeners, sheet
        // behavior or requests are set up.
        if (goods == null) return;

        vmHand("fromType", fromType);
        vmHand("bean", goods);

        bind.layoutComment.setOnClickListener(v -> {
            mActivity.start(CommentGoodsFm.newInstance(goods.getId()));
        });
        // The tap does not pop directly. The state callback below sees STATE_HIDDEN and pops, so a
        // tap outside and a downward drag end the same way.
        bind.touchOutside.setOnClickListener(v -> behavior.setState(BottomSheetBehavior.STATE_HIDDEN));

        behavior = BottomSheetBehavior.from(view.findViewById(R.id.scroll_view));
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    ILog.d(newState);
                    pop();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // Runs on the IO scheduler, and its disposable is handed to addDisposableLife on
        // subscribe, which ties the request to this fragment's lifetime.
        NetManager.http().create(API.class).goodsInfo(goods.getId(), UserCache.getId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::addDisposableLife)
                .subscribe();

        bind.tvStoreQualification.setOnClickListener(v -> {
            if (goods == null) return;

            mActivity.start(WebviewFm.newInstance(URL.getArticleH5("h5/shop/qualification/", goods.getShop_id()), "店铺资质"));
        });
        if (vm != null) {
            vm.getData();
        }
    }

    @Override
    protected GoodsDetailViewModel initViewModel() {
        return new GoodsDetailViewModel(this, bind);
    }

    @Override
    protected void onSkip(String key, Object object) {
        if ("orderCommit".equals(key)) {
            // Copied to a local so that the lambda posted below captures the value at this moment
            // rather than reading the field later.
            int fromType = this.fromType;
            ArrayList<Goods> data = (ArrayList<Goods>) object;
            mActivity.post(() -> mActivity.startWithPop(OrderCommitFm.newInstance("direct_buy", fromType, data, null,false)));
        } else if ("groupSolo".equalsIgnoreCase(key)) {
            int fromType = this.fromType;
            ArrayList<Goods> data = (ArrayList<Goods>) object;
            mActivity.startWithPop(OrderCommitFm.newInstance("direct_buy",  fromType, data,null,true));
        } else if ("addCart".equals(key)) {
            // Listeners receive the goods id, or an empty string when goods is null, and then this
            // screen closes.
            LiveEventBus.get().with(bus_key_goods_detail_add_card).postValue(goods == null ? "" : goods.getId());
            pop();
        } else if ("groupList".equals(key)) {
            //拼团列表
            mActivity.startWithPop(GroupListFm.newInstance(goods.getId(), goods));
        } else if ("groupCreate".equals(key)) {
            //开新团
            mActivity.startWithPop(OrderCommitFm.newInstance("direct_buy", fromType, (ArrayList<Goods>) object,null, false));
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_goods_detail;
    }
}
