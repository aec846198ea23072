/*
 * Builds the user-center screen. onCreateView wires each tile and label of the bound layout to a
 * navigation call on the hosting activity, and most of them open a freshly built fragment with
 * fixed arguments. The two helper entries instead run HelperUtil.getHelperBecome through RxView
 * click streams, and their subscriptions go to addDisposableLife. The fragment keeps one piece of
 * state, which onSkip fills in and the settings entry reads.
 */
package com.sellelix.controller.main;

import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.User;
import com.sellelix.bean.ext.OrderStateEnum;
import com.sellelix.controller.catalog.GoodsListFm;
import com.sellelix.controller.comment.CommentFm;
import com.sellelix.controller.helper.HelperAwardMeFm;
import com.sellelix.controller.helper.HelperStoreAgreementFm;
import com.sellelix.controller.main.vm.UserViewModel;
import com.sellelix.controller.message.MessageFm;
import com.sellelix.controller.order.OrderFm;
import com.sellelix.controller.order.aftersale.AfterSaleFm;
import com.sellelix.controller.order.coupon.CouponFm;
import com.sellelix.controller.order.coupon.CouponReceiveFm;
import com.sellelix.controller.other.HelpFm;
import com.sellelix.controller.other.MemberWebViewFm;
import com.sellelix.controller.points.PointsDetailFm;
import com.sellelix.controller.user.UserInfoFm;
import com.sellelix.controller.user.UserLikeGoodsFm;
import com.sellelix.controller.user.UserSettingFm;
import com.sellelix.controller.wallet.WalletFm;
import com.sellelix.databinding.FmMainUserBinding;
import com.sellelix.util.HelperUtil;
import com.sellelix.util.rxView.RxView;

public class MainUserFm extends AbsFm<FmMainUserBinding, UserViewModel> {

    /**
     * Set only by onSkip. It stays null until a message tagged "user" arrives, and it is handed as
     * is to UserSettingFm when the settings icon is tapped.
     */
    private User user;

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        // Tapping the avatar opens the profile screen, and the points block opens the points
        // detail list. Both layoutWallet and tvWallet below lead to the same WalletFm.
        bind.ivHead.setOnClickListener(v -> mActivity.start(UserInfoFm.newInstance()));
        bind.layoutPoints.setOnClickListener(v -> mActivity.start(PointsDetailFm.newInstance()));
        // 查看全部订单
        bind.tvOrderAll.setOnClickListener(it -> mActivity.start(OrderFm.newInstance(OrderStateEnum.all)));
        // 待付款
        bind.tvUnpaid.setOnClickListener(it -> mActivity.start(OrderFm.newInstance(OrderStateEnum.unpaid)));
        // 待发货
        bind.tvWaitSend.setOnClickListener(it -> mActivity.start(OrderFm.newInstance(OrderStateEnum.waitSend)));
        // 待收货
        bind.tvWaitReceipt.setOnClickListener(it -> mActivity.start(OrderFm.newInstance(OrderStateEnum.waitReceipt)));
        // 退款
        bind.tvRefund.setOnClickListener(it -> mActivity.start(AfterSaleFm.newInstance()));
        // 查看钱包
        bind.layoutWallet.setOnClickListener(it -> mActivity.start(WalletFm.newInstance()));
        // 设置
        bind.ivSet.setOnClickListener(it -> mActivity.start(UserSettingFm.newInstance(user)));
        // 查看优惠券领取
        bind.tvCouponReceive.setOnClickListener(it -> mActivity.start(CouponReceiveFm.newInstance()));
        // 查看优惠券
        bind.tvCoupon.setOnClickListener(it -> mActivity.start(CouponFm.newInstance()));
        // 查看钱包
        bind.tvWallet.setOnClickListener(it -> mActivity.start(WalletFm.newInstance()));
        // 查看评论
        bind.tvCommet.setOnClickListener(it -> mActivity.start(CommentFm.newInstance(0)));
        // 查看足迹
        bind.layoutFootmark.setOnClickListener(it -> mActivity.start(UserLikeGoodsFm.newInstance()));
        // 查看开店须知
        bind.layoutStore.setOnClickListener(it -> mActivity.start(HelperStoreAgreementFm.newInstance()));
        // 查看会员
        bind.layoutMember.setOnClickListener(it -> mActivity.start(MemberWebViewFm.newInstance()));
        // 精选拼团
        bind.layoutGroup.setOnClickListener(it -> {
            // The group tile builds the same TypeBean that HomeFm2 builds for a top-banner ad_id
            // of 7: the same title, type "group" and banner position 17. Both entries therefore
            // open an identical goods list.
            GoodsListFm.TypeBean typeBean = new GoodsListFm.TypeBean();
            typeBean.setTitle("\u7cbe\u9009\u62fc\u56e2");
            typeBean.setType("group");
            typeBean.setBannerPosition(17);
            mActivity.start(GoodsListFm.newInstance(typeBean));
        });
        // 商品秒杀
        bind.layoutSkill.setOnClickListener(it -> {
            // The flash-sale tile fills the same three fields, but with type "skill" and banner
            // position 18.
            GoodsListFm.TypeBean typeBean = new GoodsListFm.TypeBean();
            typeBean.setTitle("\u5546\u54c1\u79d2\u6740");
            typeBean.setBannerPosition(18);
            typeBean.setType("skill");
            mActivity.start(GoodsListFm.newInstance(typeBean));
        });
        // 帮助页面
        bind.layoutHelp.setOnClickListener(it -> mActivity.start(HelpFm.newInstance()));
        // 推广赚钱
        RxView.clicks(bind.tvHelperInvite)
                .flatMap(o -> HelperUtil.getHelperBecome("HelperMakeMoneyFm"))
                .doOnSubscribe(disposable -> addDisposableLife(disposable))
                .subscribe();
        // 帮助管理
        RxView.clicks(bind.tvHelper)
                .flatMap(o -> HelperUtil.getHelperBecome("HelperFm"))
                .doOnSubscribe(disposable -> addDisposableLife(disposable))
                .subscribe();
        // 消息
        bind.ivMessage.setOnClickListener(it -> mActivity.start(MessageFm.newInstance()));
        // 奖励扶持
        bind.layoutAward.setOnClickListener(v -> mActivity.start(HelperAwardMeFm.newInstance()));
    }

    @Override
    protected UserViewModel initViewModel() {
        return new UserViewModel(this, bind);
    }

    /**
     * Asks ImmersionBar for dark status-bar text and keyboard handling for this fragment. The
     * settings only take effect at init().
     */
    @Override
    public void initImmersionBar() {
        // 状态栏深色字体
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
    }

    /** 接收用户信息 */
    @Override
    protected void onSkip(String tag, Object obj) {
        // The tag is compared ignoring case, so "User" also matches. In that case obj must be a
        // User, or the cast throws ClassCastException. Other tags are ignored, and unlike HomeFm2
        // this override does not call super.onSkip.
        if ("user".equalsIgnoreCase(tag)) {
            user = (User) obj;
        }
    }

    @Override
    protected int initLayoutId() {
        // The layout resource that matches the FmMainUserBinding type parameter passed to AbsFm.
        return R.layout.fm_main_user;
    }
}
