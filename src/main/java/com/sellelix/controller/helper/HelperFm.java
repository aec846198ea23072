/*
 * Helper home screen: a hub whose tiles each open a detail fragment through mActivity.start, such
 * as orders, buyers, rankings, sources, profit, analysis, store, fans and wallet. An invite button
 * runs a flow from HelperUtil. A notice view flips through a fixed list of earnings messages.
 * Other screen data is left to HelperViewModel, built in initViewModel from this fragment and the
 * layout binding.
 */
package com.sellelix.controller.helper;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.controller.helper.vm.HelperViewModel;
import com.sellelix.controller.wallet.WalletFm;
import com.sellelix.databinding.FmHelperBinding;
import com.sellelix.util.HelperUtil;
import com.sellelix.util.rxView.RxView;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 帮客首页
 * </pre>
 */
public class HelperFm extends AbsFm<FmHelperBinding, HelperViewModel> {
    /**
     * Filled from the "banker" argument in onCreateView, and false until then.
     */
    private boolean banker = false;

    /**
     * The flag is stored in the arguments bundle so it can be read back in onCreateView.
     */
    public static HelperFm newInstance(boolean banker) {
        Bundle bundle = new Bundle();
        HelperFm HelperFm = new HelperFm();
        bundle.putBoolean("banker", banker);
        HelperFm.setArguments(bundle);
        return HelperFm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("买卖帮客").setSwipeBackEnable(true);
        // Relies on newInstance having set the arguments; without them getArguments returns null
        // and this line throws.
        banker = getArguments().getBoolean("banker");
        // 昨日订单
        findViewById(R.id.layout_yester_order).setOnClickListener(v -> mActivity.start(HelperOrderFm.newInstance(HelperOrderFm.type_yesterday)));
        // Opens the same order screen as the yesterday tile, with a different type constant passed
        // to newInstance.
        findViewById(R.id.layout_total_order).setOnClickListener(v -> mActivity.start(HelperOrderFm.newInstance(HelperOrderFm.type_all)));
        // 昨日买手
        findViewById(R.id.layout_yester_buyer).setOnClickListener(v -> mActivity.start(HelperYesterdayBuyerFm.newInstance()));
        findViewById(R.id.layout_goods_rank).setOnClickListener(v -> mActivity.start(HelperGoodsRankingFm.newInstance()));
        findViewById(R.id.layout_catalog_rank).setOnClickListener(v -> mActivity.start(HelperCatalogRankFm.newInstance()));
        // 货源
        findViewById(R.id.layout_source).setOnClickListener(v -> mActivity.start(HelperSourceFm.newInstance()));
        // 数据分析
        findViewById(R.id.layout_profit).setOnClickListener(v -> mActivity.start(HelperProfitFm.newInstance()));
        findViewById(R.id.layout_crowd).setOnClickListener(v -> mActivity.start(HelperAnalysisFm.newInstance()));
        // 店铺装饰
        findViewById(R.id.layout_store).setOnClickListener(v -> mActivity.start(HelperStoreFm.newInstance()));
        findViewById(R.id.layout_decoration).setOnClickListener(v -> mActivity.start(HelperInfoFm.newInstance()));
        // 我的粉丝
        findViewById(R.id.layout_fans).setOnClickListener(v -> mActivity.start(HelperFansFm.newInstance()));
        // 钱包
        findViewById(R.id.layout_waller).setOnClickListener(v -> mActivity.start(WalletFm.newInstance()));
        // flatMap starts HelperUtil.getHelperBecome once per click, passing the string
        // "HelperMakeMoneyFm". Clicks in quick succession each start their own inner flow.
        RxView.clicks(findViewById(R.id.tv_helper_invite)).flatMap(new Function<Object, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Object o) throws Exception {
                return HelperUtil.getHelperBecome("HelperMakeMoneyFm");
            }
        }).doOnSubscribe(disposable -> addDisposableLife(disposable)).subscribe();
        // Messages are added before startFlipping, which then cycles through them.
        bind.noticeView.addNotice(notice());
        bind.noticeView.startFlipping();
    }

    /**
     * Builds twenty fixed messages in display order; nothing here is fetched.
     */
    private List<String> notice() {
        List<String> list = new ArrayList<>();
        list.add("用户130****0001通过帮客赚取176元");
        list.add("用户小明通过帮客赚取61元");
        list.add("用户130****0002通过帮客赚取9元");
        list.add("用户130****0003通过帮客赚取77元");
        list.add("用户小红通过帮客赚取103元");
        list.add("用户130****0004通过帮客赚取34元");
        list.add("用户130****0005通过帮客赚取21元");
        list.add("用户130****0006通过帮客赚取7元");
        list.add("用户130****0007通过帮客赚取93元");
        list.add("用户130****0008通过帮客赚取39元");
        list.add("用户小刚通过帮客赚取54元");
        list.add("用户130****0009通过帮客赚取82元");
        list.add("用户小丽通过帮客赚取2元");
        list.add("用户130****0010通过帮客赚取12元");
        list.add("用户130****0011通过帮客赚取110元");
        list.add("用户小华通过帮客赚取73元");
        list.add("用户小军通过帮客赚取52元");
        list.add("用户130****0012通过帮客赚取26元");
        list.add("用户小芳通过帮客赚取41元");
        list.add("用户小强通过帮客赚取37元");
        return list;
    }

    @Override
    protected HelperViewModel initViewModel() {
        // Built with both this fragment and its layout binding.
        return new HelperViewModel(this, bind);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_helper;
    }
}
