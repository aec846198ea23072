/*
 * Gathers, as constants, the relative API paths, the H5 page paths and the banner type codes used
 * by the app. It also holds the list of auth paths that SignInterceptor signs without a user
 * token. Paths are grouped by feature under the block labels. The one method, getArticleH5, builds
 * a full page address on a fixed host.
 */
package com.sellelix.net;

import java.util.ArrayList;
import java.util.List;

public class URL {



    //=====常量=====
    public static List<String> exclude = new ArrayList<String>() {
        {
            // SignInterceptor matches these entries against the request's URL path, which starts
            // with a slash, so they keep the leading slash that the path constants below lack. A
            // listed path is signed without the token and sent without the authorization header,
            // even while a user is logged in. The list is a public, mutable ArrayList, so adding
            // to it at run time changes signing for every later request.
            add("/api/auth/login");
            add("/api/auth/register");
            add("/api/auth/quick-login");
            add("/api/auth/weixin_login");
        }
    };
    /**
     * Banner type codes are kept as literal values with gaps between them (1, 4, 14, and 16 to
     * 18), so no new code can be inferred from its neighbours.
     */
    public static final int banner_home = 1;
    public static final int banner_title = 4;
    public static final int banner_store = 14;
    public static final int banner_point = 16;
    public static final int banner_group = 17;
    public static final int banner_skill = 18;

    //=======公共H5接口======
    public static final String h5_goods_detail = "h5/goods/detail";

    //======跟地址相关的api======
    public static final String addressAdd = "api/address/add"; //添加收货地址
    public static final String addressDefault = "api/address/address_default"; //更改默认地址
    public static final String addressEdit = "api/address/address_edit"; //编辑收货地址
    public static final String addressList = "api/address/address_list";//收货地址列表
    public static final String addressRegions = "api/address/regions"; // 获取地区
    public static final String addressDelete = "api/address/address_delete";// 删除地址

    //=====跟支付 相关API=======
    public static final String pay_notify_alipay_false = "api/pay_notify/alipay_false"; //支付宝支付失败
    /**
     * The two payment failure paths are separate endpoints under different prefixes,
     * api/pay_notify and api/pay.
     */
    public static final String pay_order_pay_false = "api/pay/order_pay_false"; //支付失败

    //====通用接口相关API
    public static final String userSign = "api/user/sign"; //用户签名
    public static final String cateList = "api/app/cate_list";//获取所有分类
    /**
     * A group buying path kept in the general block, apart from the other api/group_purchasing
     * paths further down.
     */
    public static final String grouGoodsDetail = "api/group_purchasing/get_goods_detail";//拼团页面得详情
    public static final String cataory_primary = "api/app/category";//获取一级类目列表
    public static final String cataory_child = "api/app/category_child";//获取子类目列表
    public static final String catalogBrand = "api/app/brand";//获取品牌列表
    public static final String category_list = "api/app/category_list";//获取分类列表
    public static final String catalogBrandGoodsList = "api/app/brand_goods";//获取品牌商品列表
    public static final String goodsList = "api/app/goods_list"; //获取商品列表
    public static final String goodsInfo = "api/app/goods_info";//获取商品详情
    public static final String cartList = "api/app/cart_list";//购物车列表
    public static final String categoryBrand = "api/app/category_brand";//获取分类下品牌列表
    public static final String goodsComment = "api/app/goods_comment";//商品评论列表
    public static final String addCard = "api/app/add_cart";//加入购物车
    public static final String editCart = "api/app/edit_cart";//编辑购物车
    public static final String cartCount = "api/app/cart_count";//购物车商品数量
    public static final String deleteCart = "api/app/delete_cart";//删除购物车商品
    public static final String goodsSign = "api/app/goods_sign";//商品签到
    public static final String searchList = "api/app/get_search_list";//搜索列表
    public static final String isOverMaxBuyNum = "api/app/is_over_max_buy_num";//是否超过最大购买数量
    /**
     * Unlike the h5/ paths, this one names an .html file under web/.
     */
    public static final String h5_goods_detail_share = "web/shareGoodsDetail.html";//商品详情分享h5
    /**
     * Ends with assembleId=, so the group id is appended directly; id 12 gives
     * pages/assemble/assemble_detail.html?assembleId=12.
     */
    public static final String h5_group_share = "pages/assemble/assemble_detail.html?assembleId=";//拼团分享
    /**
     * This path and the next two end with a slash so an id becomes the last segment; id 5 here
     * gives h5/article/detail/5.
     */
    public static final String h5_article_detail = "h5/article/detail/";//文章详情
    public static final String h5_activity_detail = "h5/activity-message/detail/";//活动详情 H5
    public static final String h5_store_qualification = "h5/shop/qualification/";//店铺资质 H5
    /**
     * The only H5 path here with a leading slash; joined to a base that already ends in a slash,
     * it produces a double slash.
     */
    public static final String h5_member = "/member";//会员介绍 H5

    //======跟邦客相关API======
    public static final String helperAccountInfo = "api/bangke/get_account_info";//邦客账户信息
    public static final String helperBecome = "api/bangke/become_bang_ke";// 申请成为邦客
    public static final String helperOrderInfo = "api/bangke/get_order_info";//邦客详情中的订单数量相关
    public static final String helperCheckUsers = "api/bangke/check_users_is_bang_ke";//验证用户是否为邦客
    public static final String helperCommissionGoodsList = "api/bangke/get_commission_goods_list";// 佣金商品列表
    public static final String helperStoreDetail = "api/bangke/get_small_store_detail";//邦客小店详情
    public static final String helperEditStoreDetail = "api/bangke/edit_small_store_detail";//编辑邦客小店详情
    public static final String helperGetMyFansList = "api/bangke/get_my_fans_list";//粉丝列表
    public static final String helperAllOrderList = "api/bangke/get_all_order_list";//粉丝所有订单列表
    public static final String helperYesterdayOrderList = "api/bangke/get_yesterday_order_list";//昨日新增订单
    public static final String helperYesterdayBuyerList = "api/bangke/get_yesterday_buyer_list";
    public static final String helperGetWeekTop = "api/bangke/get_week_top";
    /**
     * A v2 path sitting next to the unversioned get_week_top above; the two are separate
     * constants, so callers choose by version.
     */
    public static final String helperWeekTop = "api/v2/bangke/get_week_top";//周冠军
    public static final String helperGetHotCategoryRankingList = "api/bangke/get_hot_category_ranking_list";
    public static final String helperGetHotgoodsRankingList = "api/bangke/get_hot_goods_ranking_list";
    public static final String helperWeekTopGetPrize = "api/v2/bangke/get_prize";//周冠军  领取奖品
    public static final String bangkeProfit = "api/v2/bangke/profit";//收益
    public static final String bangkePerson = "api/v2/bangke/person";
    public static final String bangkeSource = "api/v2/bangke/source";//来源
    public static final String helperMyPrize = "api/v2/bangke/my_prize";//我的奖品
    /**
     * This path and the next two are HTML pages rather than api paths, and register.html and
     * store.html have no directory.
     */
    public static final String h5_helper_shareBanke = "pages/shareBangke.html";//邦客分享
    public static final String h5_heplper_invite = "register.html";//分享邀请码
    public static final String h5_heplper_store = "store.html";//店铺


    //====跟购物车订单相关API======
    public static final String orderList = "api/order/order_list"; //订单列表
    public static final String orderCount = "api/order/order_count"; //订单数量状态
    public static final String orderInfo = "api/order/order_info"; //订单详情
    public static final String createOrder = "api/order/create_order"; //创建订单
    public static final String cartToOrder = "api/order/cart_to_order"; //购物车中点击结算
    /**
     * The zero-price order path lives under api/v2/vip/vip_center although it is kept in the order
     * block.
     */
    public static final String orderCreateZeroBuy = "api/v2/vip/vip_center/confirm_zero_buy_order";//0元购
    public static final String orderConfirm = "api/order/order_confirm"; //确认收货
    public static final String orderCancelReason = "api/order/order_cancel_reason"; //取消订单原因列表
    public static final String cancelOrder = "api/order/cancel_order"; //取消订单
    public static final String remindSendGoods = "api/order/remind_send_goods"; //提醒发货
    public static final String orderDelete = "api/order/order_delete"; //订单删除
    public static final String orderPay = "api/pay/order_pay";//订单支付
    public static final String orderLogisticsMore = "api/logistics/logistics_more";//更多物流
    public static final String logisticsInfo = "api/logistics/logistics_info";//物流详情
    public static final String logistics = "api/logistics/new_logistics";//获取物流信息
    public static final String orderAgain = "api/order/order_again";//再次购买
    public static final String orderPushCommendGoods = "api/order/push_commend_goods";//推荐的商品
    public static final String refundReason = "api/order/get_apply_refund_reason"; //申请退款原因
    public static final String refundGoods = "api/refund/refund_goods"; //售后退货

    //=====验证相关
    public static final String login = "api/auth/login";
    public static final String checkCode = "api/code";//验证码

    // 退货与评论
    public static final String refundCancel = "api/refund/cancel_refund";// 取消退货
    public static final String myRefund = "api/refund/refund";//退货列表
    public static final String refundInfo = "api/refund/refund_info";//退货详情
    public static final String refundLogInfo = "api/refund/refund_log_info";//退货记录
    public static final String myComment = "api/app/my_comment";//我的评论
    public static final String commentList = "api/app/comment_list";//评论列表
    public static final String commentCount = "api/app/comment_count";//评论数量

    //======跟用户相关
    public static final String userMyAccount = "api/user/my_account";//我的账号
    public static final String userRealNameAuth = "api/user/real_name_auth";//实名认证
    public static final String myBank = "api/user/my_bank";//我的银行卡
    public static final String userMyWallet = "api/wallet/my_wallet";//钱包
    public static final String userWalletRecord = "api/wallet/get_detail_record_list";//钱包记录
    public static final String userCancelGood = "api/user/cancel_good"; //取消收藏
    public static final String userMyGood = "api/user/my_good"; //我的收藏
    public static final String userGoodsGood = "api/user/goods_good"; //收藏商品
    public static final String userPushId = "api/user/edit_jpush_id";//推送id
    public static final String userSignSave = "api/user/sign_save";//保存签名
    public static final String userEdit = "api/user/user_edit";//修改用户信息
    public static final String relieveBindBank = "api/user/relieve_bind_bank";//解除绑定银行卡


    //=====账号修改
    public static final String authChagePhone = "api/auth/change-phone" ;//换绑手机号
    public static final String bindMobile = "api/auth/bind-phone" ;//绑定手机号
    public static final String authMe = "api/auth/me" ;//获取登录信息
    public static final String ossGetToken = "api/oss/app/get_token" ;
    public static final String appVersion = "api/app_update/get_version" ;
    /**
     * The four api/count paths are separate endpoints; countAppOpen adds an extra add segment
     * after app_open.
     */
    public static final String countOpen = "api/count/open" ;//启动
    public static final String countClose = "api/count/close" ;//关闭
    public static final String countRetention = "api/count/retention" ;
    public static final String countAppOpen = "api/count/app_open/add" ;//统计启动

    //=====消息
    public static final String messageAtList = "api/message/get_activity_message_list";//活动消息列表
    public static final String messageLogisticsList = "api/message/get_logistics_helper_message_list";//物流助手消息列表
    public static final String messageNotifyList = "api/message/get_notice_message_list";//通知消息列表
    public static final String messageUnread = "api/message/get_unread_num";//未读消息数


    //=====首页
    public static final String adBannerV2 = "api/v2/ad/banner";
    public static final String appBannerPage = "api/app/banner_page";
    public static final String goodsIndexV2 = "api/v2/goods/index";
    public static final String appIcon = "api/app/icon";
    public static final String appBannerPageGoods = "api/app/banner_page_goods";
    public static final String banner = "api/app/banner";

    //=====发现页
    public static final String questionList = "api/v2/question/get_list";//问题列表
    public static final String questionAnswer= "api/v2/question/answer";//竞猜回答
    public static final String questionAnswerList= "api/v2/question/get_answer_list";//回答列表
    public static final String audioURL= "api/index_audio/get_audio_url";//语音播放接口

    //=====竞猜页
    public static final String questionAsk = "api/v2/question/ask";//竞猜提问

    //=====反馈
    public static final String explainItem = "api/explain/item";//说明反馈项列表
    /**
     * Logout is not in exclude, so it is signed with the token and carries the authorization
     * header while a user is logged in.
     */
    public static final String logout= "api/auth/logout";//登出




    //===登录
    public static final String wechatLogin = "api/auth/weixin_login";// 微信登录
    public static final String quickLogin = "api/auth/quick-login";// 快捷登录
    public static final String register = "api/auth/register";// 注册
    public static final String resetPassword = "api/auth/reset-password";// 重置密码

    //===积分商城
    public static final String getScoreShopList = "api/score_shop/get_goods_list";// 积分商城列表
    public static final String getScoreShopMoreList = "api/score_shop/get_more_goods_list";//积分商城更多列表
    public static final String getScoreInfo = "api/score_shop/get_score_info";//获取用户积分
    public static final String getScoreExchangeRecordList = "api/score_shop/get_exchange_record_list";//积分兑换记录

    //===开店
    public static final String openStoreMyGoods = "api/v2/open_store/my_goods";// 我的商品
    public static final String openStoreList = "api/v2/open_store/get_list";// 开放店铺
    public static final String openStoreCategoryList = "api/v2/open_store/get_category_list";// 获取分类
    public static final String openStoreLike = "api/v2/open_store/goods_to_goods";// 猜你喜欢
    public static final String openStoreAdd = "api/v2/open_store/add_goods";// 添加商品
    public static final String openStoreDelete = "api/v2/open_store/delete_goods";// 删除商品
    public static final String openStorePreBuy = "api/v2/open_store/pre_buy";// 预购
    public static final String storeApply = "api/apply_open_store/apply";// 申请开店


    //===积分
    public static final String scoreGetRegister = "api/v2/score/get_register_score";// 注册积分
    public static final String scoreGetOpenNum = "api/v2/score/get_open_app_num";// 活跃天数
    public static final String scoreGetScore = "api/v2/score/get_score";// 获取积分


    //===提现
    public static final String withdrawAli = "api/withdraw/withdraw_by_alipay";// 支付宝提现
    public static final String withdrawApply = "api/withdraw/apply";// 申请提现
    public static final String withDrawWayList = "api/withdraw/get_withdraw_way_list";// 获取提现方式



    //===商品
    public static final String appGoods = "api/app/goods";

    //===优惠券
    public static final String couponList = "api/coupon/lst";// 优惠券列表
    public static final String couponMy = "api/coupon/my_coupon";// 我的优惠券
    public static final String couponCount = "api/coupon/my_coupon_count";// 我的优惠券数量
    public static final String couponIsHave = "api/coupon/get_is_have_coupon";// 是否领过优惠券
    public static final String couponGoods = "api/coupon/goods_coupon";// 商品的优惠券列表
    public static final String couponCatalogList = "api/coupon/coupon_category";// 优惠券的分类
    public static final String couponGet = "api/coupon/get";// 领取优惠券

    //===抽奖
    public static final String prizesGetDrawList = "api/prizes/get_draw_list";// 抽奖列表
    public static final String prizesGetPrizes = "api/prizes/get_prizes";// 抽奖
    public static final String prizesSubmitPrize = "api/prizes/submit_prize";// 提交信息

    //===22-VIP
    public static final String vipCenterBuyVip= "api/v2/vip/vip_center/buy_vip";// 开通会员
    public static final String vipCenterVipGoods = "api/v2/vip/vip_center/vip_goods";// 会员产品
    public static final String vipMyCoupon = "api/v2/vip/my/coupon";// vip券

    //===23-秒杀中心
    public static final String killBrandList = "api/sec_kill/sec_kill_brand";// 品牌列表
    public static final String killGoodsList = "api/sec_kill/sec_kill_list";// 秒杀商品列表
    public static final String killOrder = "api/sec_kill/sec_kill_order";// 秒殺订单
    public static final String killGoodsInfo = "api/sec_kill/goods_info";// 商品详情

    //===24-拼团
    public static final String groupPurchasingList = "api/group_purchasing/get_group_purchasing_list";//获取拼团列表
    public static final String groupDetail = "api/group_purchasing/get_detail";//获取拼团活动详情-表头
    public static final String groupGoodsList = "api/group_purchasing/get_goods_list";//获取拼团商品列表-分组
    public static final String groupSku = "api/group_purchasing/get_sku";//获取拼团商品详情页sku
    public static final String groupOrderConfirm = "api/group_purchasing/confirm_group_purchasing";//确认开团/参团
    public static final String groupCheck = "api/group_purchasing/check";//拼团校验

    //===-帮助中心
    public static final String helpCenter = "api/help_center/get_list";//帮助中心列表

    //======获得文章的H5地址
    public static String getArticleH5(String art, int id) {
        return "http://api.shop.example/" + art + id + ".html";
    }


}
