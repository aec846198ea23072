/*
 * Declares the Retrofit service interface the app uses to reach its shop back end: each method
 * binds one endpoint path, resolved against the base URL of the Retrofit instance, to an RxJava
 * Observable of the decoded reply. Methods marked form-encoded send their arguments as an
 * application/x-www-form-urlencoded POST body, and GET methods append theirs as URL query
 * parameters. The name the server sees is the one in each parameter annotation, not the Java
 * parameter name. Most replies come wrapped in Result or PageResult; a few come back as a raw Gson
 * JsonObject or an unconverted ResponseBody. The interface holds no state, and a request is sent
 * only when the returned Observable is subscribed.
 */
package com.sellelix.net;

import com.google.gson.JsonObject;
import com.sellelix.bean.AddressBean;
import com.sellelix.bean.AwardMeBean;
import com.sellelix.bean.BankCardBean;
import com.sellelix.bean.BannerBean;
import com.sellelix.bean.BannerPageBean;
import com.sellelix.bean.BrandBean;
import com.sellelix.bean.CartBean;
import com.sellelix.bean.CatalogBean;
import com.sellelix.bean.CheckInBean;
import com.sellelix.bean.CityBean;
import com.sellelix.bean.CommentBean;
import com.sellelix.bean.CouponBean;
import com.sellelix.bean.DiscountGoods;
import com.sellelix.bean.Goods;
import com.sellelix.bean.GoodsSignBean;
import com.sellelix.bean.GroupBean;
import com.sellelix.bean.GroupDetailBean;
import com.sellelix.bean.GroupSkuBean;
import com.sellelix.bean.HelpBean;
import com.sellelix.bean.HelperFansBean;
import com.sellelix.bean.HelperGoodsRankBean;
import com.sellelix.bean.HelperIndexBean;
import com.sellelix.bean.HelperInfoBean;
import com.sellelix.bean.HelperPersonBean;
import com.sellelix.bean.HelperProfitBean;
import com.sellelix.bean.HelperStoreBean;
import com.sellelix.bean.HelperWeekTopBean;
import com.sellelix.bean.HelperWeekTopBean2;
import com.sellelix.bean.HelperYesterdayBuyerBean;
import com.sellelix.bean.HotCategoryRankingBean;
import com.sellelix.bean.IconBean;
import com.sellelix.bean.LogisticsParentBean;
import com.sellelix.bean.LuckGoodsBean;
import com.sellelix.bean.MessageAtBean;
import com.sellelix.bean.MessageLogisticsBean;
import com.sellelix.bean.MessageNotifyBean;
import com.sellelix.bean.MyCommentBean;
import com.sellelix.bean.OrderBean;
import com.sellelix.bean.OrderCountBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.bean.PointsBean;
import com.sellelix.bean.PreGoodsBean;
import com.sellelix.bean.QuestionBean;
import com.sellelix.bean.RefundBean;
import com.sellelix.bean.RefundLogBean;
import com.sellelix.bean.SearchResultBean;
import com.sellelix.bean.User;
import com.sellelix.bean.UserExt;
import com.sellelix.bean.VersionBean;
import com.sellelix.bean.WalletRecordBean;
import com.sellelix.bean.ext.BankCardExt;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * api
 * */

public interface API {

    //region goods商品相关接口

    @FormUrlEncoded
    @POST("api/app/goods")
    Observable<PageResult<Goods>> appGoods(@Field("page") int page,
                                           @Field("size") int size,
                                           @Field("user_id") String user_id);
    /**
     * Sends the same paging fields as appGoods plus banner_id. user_id and banner_id are strings,
     * so Retrofit drops either one from the form body when it is null instead of sending it.
     */
    @FormUrlEncoded
    @POST("api/v2/goods/index")
    Observable<PageResult<Goods>> goodsIndexV2(@Field("page") int page,
                                           @Field("size") int size,
                                           @Field("user_id") String user_id,
                                               @Field("banner_id") String bannerId
                                               );

    /**
     * brand_id is sent as a single string field, and Retrofit neither splits nor joins it. type
     * and sort_type are plain ints whose meanings are set by the server.
     */
    @FormUrlEncoded
    @POST("api/app/goods_list")
    Observable<PageResult<Goods>> goodsList(@Field("type") int type,
                                            @Field("brand_id") String brand_ids,
                                            @Field("sort_type") int sort_type,
                                            @Field("page") int page,
                                            @Field("size") int size);

    /**
     * This POST takes no arguments and is not form-encoded, so it carries an empty body and only
     * the path selects the data.
     */
    @POST("api/app/icon")
    Observable<Result<List<IconBean>>> appIcon();

    /**
     * goods_id and user_id are both ints here, unlike appGoods where user_id is a string. An int
     * cannot be null, so a caller with no user still has to send some number.
     */
    @FormUrlEncoded
    @POST("api/app/goods_info")
    Observable<Result<Goods>> goodsInfo(@Field("goods_id") int goods_id,
                                        @Field("user_id") int userId);

    /**
     * Sends the same two form fields as goodsInfo to a separate path and returns a list of
     * GoodsSignBean for that goods.
     */
    @FormUrlEncoded
    @POST("api/app/goods_sign")
    Observable<Result<List<GoodsSignBean>>> goodsSign(@Field("goods_id") int goods_id,
                                                      @Field("user_id") int userId);

    /**
     * As a GET, both ids travel in the URL in declaration order, e.g. ?users_id=7&goods_id=3. The
     * reply carries a single Integer whose meaning is set by the server.
     */
    @GET("api/app/is_over_max_buy_num")
    Observable<Result<Integer>> isOverMaxBuyNum(@Query("users_id") int userId,
                                                @Query("goods_id") int goods_id);
    /**
     * Sends position and version as form ints and returns a banner list from a v2 path, not from
     * the api/app paths used by the other goods calls.
     */
    @FormUrlEncoded
    @POST("api/v2/ad/banner")
    Observable<Result<List<BannerBean>>> banner(@Field("position") int position,
                                                @Field("version") int version);

    /**
     * Paged list on the sec_kill path. The pageSize argument is sent under the wire name size, so
     * the Java name and the field name differ.
     */
    @FormUrlEncoded
    @POST("api/sec_kill/sec_kill_list")
    Observable<PageResult<Goods>> killGoodsList(@Field("brand_id") String brandId,
                                                @Field("sort_type") int sortType,
                                                @Field("page") int page,
                                                @Field("size") int pageSize);

    /**
     * Sends a single form field, goods_id, and returns the coupons the server lists for that
     * goods.
     */
    @FormUrlEncoded
    @POST("api/coupon/goods_coupon")
    Observable<Result<List<CouponBean>>> couponGoods(@Field("goods_id") int goods_id);

    //endregion

    //region category分类相关

    @FormUrlEncoded
    @POST("api/app/category_child")
    Observable<Result<List<CatalogBean>>> cataory_child(@Field("category_id") int category_id);

    /**
     * POST with no arguments and an empty body, returning a list of CatalogBean.
     */
    @POST("api/app/category")
    Observable<Result<List<CatalogBean>>> cataory_primary();

    /**
     * Has the same shape as cataory_primary on a different path. Both return
     * Result<List<CatalogBean>>, so the same parsing serves either reply.
     */
    @POST("api/app/category_list")
    Observable<Result<List<CatalogBean>>> categoryList();

    /**
     * Declares ArrayList rather than List, so the result can be handed straight to code that needs
     * an ArrayList.
     */
    @FormUrlEncoded
    @POST("api/app/cate_list")
    Observable<Result<ArrayList<CatalogBean>>> cateList(@Field("type") int type);


    /**
     * Brand list for the sec_kill section. It takes no arguments, so the POST body is empty.
     */
    @POST("api/sec_kill/sec_kill_brand")
    Observable<Result<ArrayList<BrandBean>>> killBrandList();


    //endregion

    //region brand 品牌相关

    @FormUrlEncoded
    @POST("api/app/category_brand")
    Observable<Result<ArrayList<BrandBean>>> categoryBrand(@Field("type") int type);

    /**
     * users_id is a String here while category_id is an int, so only the user id can be left null,
     * and Retrofit then omits it from the form.
     */
    @FormUrlEncoded
    @POST("api/app/brand")
    Observable<Result<ArrayList<BrandBean>>> catalogBrand(@Field("category_id") int category_id,
                                                          @Field("users_id") String userId);


    /**
     * Fields go out in declaration order as brand_id, category_id, sort_type, page and size. The
     * Java parameter sortId fills sort_type.
     */
    @FormUrlEncoded
    @POST("api/app/brand_goods")
    Observable<PageResult<Goods>> catalogBrandGoodsList(@Field("brand_id") String brandIds,
                                                        @Field("category_id") int category_id,
                                                        @Field("sort_type") int sortId,
                                                        @Field("page") int page_index,
                                                        @Field("size") int page_size);
    //endregion

    //region app banner

    @FormUrlEncoded
    @POST("api/app/banner_page")
    Observable<Result<BannerPageBean>> appBannerPage(@Field("banner_id") int banner_id);

    /**
     * Paged goods for a banner page, keyed by category_id rather than banner_id. page_index and
     * page_size are sent as page and size.
     */
    @FormUrlEncoded
    @POST("api/app/banner_page_goods")
    Observable<PageResult<Goods>> appBannerPageGoods(@Field("category_id") int category_id,
                                                     @Field("page") int page_index,
                                                     @Field("size") int page_size);

    //endregion

    //region sec  秒杀

    @FormUrlEncoded
    @POST("api/sec_kill/goods_info")
    Observable<Result<Goods>> killGoodsInfo(@Field("sec_kill_goods_id") int goods_id);

    /**
     * The Java parameter sku_id is sent as sec_kill_sku_id, and the first argument travels as
     * group_purchasing_goods_id. A null buyer_message is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/sec_kill/sec_kill_order")
    Observable<Result<String>> killOrder(@Field("group_purchasing_goods_id") int group_purchasing_goods_id,
                                         @Field("sec_kill_sku_id") int sku_id,
                                         @Field("address_id") int address_id,
                                         @Field("buyer_message") String buyer_message);
    //endregion

    //region 版本相关


    @GET("api/app_update/get_version")
    Observable<Result<VersionBean>> appVersion(@Query("version") String version,
                                               @Query("type") int type);
    //endregion

    //region user用户相关接口

    @FormUrlEncoded
    @POST("api/user/cancel_good")
    Observable<Result<String>> userCancelGood(@Field("goods_id") int goods_id);

    /**
     * Returns a raw Result, so the payload type is unchecked. sex is an int field, and headerIcon
     * is sent under the name header.
     */
    @FormUrlEncoded
    @POST("api/user/user_edit")
    Observable<Result> userEdit(@Field("user_id") int user_id,
                                @Field("nick_name") String nick_name,
                                @Field("sex") int sex,
                                @Field("sign") String sign,
                                @Field("header") String headerIcon);

    /**
     * Takes the same single goods_id field as userCancelGood, sent to the goods_good path.
     */
    @FormUrlEncoded
    @POST("api/user/goods_good")
    Observable<Result<String>> userGoodsGood(@Field("goods_id") int goods_id);

    /**
     * Sends an empty POST with no user id among the arguments and returns a User.
     */
    @POST("api/user/my_account")
    Observable<Result<User>> userMyAccount();

    /**
     * Paged goods list. No user id field is sent, only page and size.
     */
    @FormUrlEncoded
    @POST("api/user/my_good")
    Observable<PageResult<Goods>> userMyGood(@Field("page") int page_index,
                                             @Field("size") int page_size);

    /**
     * All four fields are strings, and any null one is skipped rather than sent empty, so checking
     * for missing values falls to the server.
     */
    @FormUrlEncoded
    @POST("api/user/real_name_auth")
    Observable<Result<String>> userRealNameAuth(@Field("account") String account,
                                                @Field("user_name") String user_name,
                                                @Field("card_no") String card_no,
                                                @Field("tel") String tel);

    /**
     * Sends an empty POST body and returns a CheckInBean. It has the same reply type as
     * userSignSave, so only the path tells the two apart.
     */
    @POST("api/user/sign")
    Observable<Result<CheckInBean>> userSign();

    /**
     * Returns the same CheckInBean reply type as userSign, from the sign_save path.
     */
    @POST("api/user/sign_save")
    Observable<Result<CheckInBean>> userSignSave();

    /**
     * Sends users_id as an int and jpush_id as a string. A null push id is dropped, leaving only
     * users_id in the body.
     */
    @FormUrlEncoded
    @POST("api/user/edit_jpush_id")
    Observable<Result> userPushId(@Field("users_id") int userId,
                                  @Field("jpush_id") String pushId);

    /**
     * GET paging here uses the query name pageSize rather than size, e.g.
     * ?users_id=7&page=1&pageSize=20.
     */
    @GET("api/withdraw/get_withdraw_way_list")
    Observable<PageResult<BankCardBean>> withDrawWayList(@Query("users_id") int userId,
                                                         @Query("page") int page,
                                                         @Query("pageSize") int pageSize);

    /**
     * Sends users_id, name and account as form fields. The Integer reply's meaning is set by the
     * server.
     */
    @FormUrlEncoded
    @POST("api/withdraw/withdraw_by_alipay")
    Observable<Result<Integer>> withdrawAli(@Field("users_id") int userId,
                                            @Field("name") String name,
                                            @Field("account") String account);

    /**
     * amount is a double that Retrofit turns into text, so 12.5 goes out as amount=12.5. way_id is
     * an int id.
     */
    @FormUrlEncoded
    @POST("api/withdraw/apply")
    Observable<Result> withdrawApply(@Field("users_id") int userId,
                                     @Field("amount") double amount,
                                     @Field("way_id") int wayId);

    //endregion

    //region 优惠券相关接口

    @POST("api/coupon/coupon_category")
    Observable<Result<List<CatalogBean>>> couponCatalogList();

    /**
     * Paged coupons per category. The Java name page_index is sent as page.
     */
    @FormUrlEncoded
    @POST("api/coupon/lst")
    Observable<PageResult<CouponBean>> couponList(@Field("category_id") int category_id,
                                                  @Field("page") int page_index,
                                                  @Field("size") int size);

    /**
     * type is sent as an int filter, and the Java parameter pager_index is sent as page.
     */
    @FormUrlEncoded
    @POST("api/coupon/my_coupon")
    Observable<PageResult<CouponBean>> couponMy(@Field("type") int type,
                                                @Field("page") int pager_index,
                                                @Field("size") int size);

    /**
     * Sends an empty POST. The counts come back as an untyped JsonObject, so callers read its
     * fields by name.
     */
    @POST("api/coupon/my_coupon_count")
    Observable<Result<JsonObject>> couponCount();

    /**
     * Sends one coupon_id form field. The Integer reply's meaning is set by the server.
     */
    @FormUrlEncoded
    @POST("api/coupon/get")
    Observable<Result<Integer>> couponGet(@Field("coupon_id") int coupon_id);

    //endregion

    //region carts购物车相关接口

    @FormUrlEncoded
    @POST("api/app/cart_count")
    Observable<Result<Integer>> cartCount(@Field("user_id") int user_id);

    /**
     * Sends user_id, page and size as form fields and returns CartBean rows as a page.
     */
    @FormUrlEncoded
    @POST("api/app/cart_list")
    Observable<PageResult<CartBean>> cartList(@Field("user_id") int user_id,
                                              @Field("page") int page,
                                              @Field("size") int page_size);

    /**
     * All five fields are ints, none nullable, so sku_id and from must each be given some number.
     * goods_count is sent as num.
     */
    @FormUrlEncoded
    @POST("api/app/add_cart")
    Observable<Result<String>> addCard(@Field("goods_id") int goods_id,
                                       @Field("user_id") int user_id,
                                       @Field("sku_id") int sku_id,
                                       @Field("num") int goods_count,
                                       @Field("from") int from);

    /**
     * cart_id is a String here but an int in editCart. The whole string is sent as one
     * form-encoded value, without being split or joined.
     */
    @FormUrlEncoded
    @POST("api/app/delete_cart")
    Observable<Result<String>> deleteCart(@Field("cart_id") String cart_id);

    /**
     * Sends one cart_id and a quantity. goods_count goes out as num.
     */
    @FormUrlEncoded
    @POST("api/app/edit_cart")
    Observable<Result<String>> editCart(@Field("cart_id") int cart_id, @Field("num") int goods_count);

    /**
     * cart_id and goods_coupon_id are strings, so either may be left null and is then omitted. The
     * reply is an OrderBean.
     */
    @FormUrlEncoded
    @POST("api/order/cart_to_order")
    Observable<Result<OrderBean>> cartToOrder(@Field("cart_id") String cart_id,
                                              @Field("user_id") int user_id,
                                              @Field("address_id") int address_id,
                                              @Field("goods_coupon_id") String goods_coupon_id);

    //endregion

    //region count统计相关接口

    @FormUrlEncoded
    @POST("api/count/open")
    Observable<Result<Integer>> countOpen(@Field("users_id") int user_id);

    /**
     * Sends one users_id form field and returns a raw Result with an untyped payload.
     */
    @FormUrlEncoded
    @POST("api/count/retention")
    Observable<Result> countRetention(@Field("users_id") int user_id);

    /**
     * uuid and users_id are both strings here, so a caller can pass null for users_id and send
     * only uuid.
     */
    @FormUrlEncoded
    @POST("api/count/app_open/add")
    Observable<Result> countAppOpen(@Field("uuid") String uuid, @Field("users_id") String user_id);

    /**
     * Sends users_id and id as form ints. The reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("api/count/close")
    Observable<Result> countClose(@Field("users_id") int user_id, @Field("id") int id);
    //endregion

    //region order订单相关接口

    @FormUrlEncoded
    @POST("api/order/order_list")
    Observable<PageResult<OrderBean>> orderList(@Field("user_id") int user_id, @Field("status") int status,
                                                @Field("size") int size, @Field("page") int page,
                                                @Field("center") int center);

    /**
     * Sends eight fields in the listed order. buyer_message and goods_coupon_id are the only
     * nullable ones and are omitted when null.
     */
    @FormUrlEncoded
    @POST("api/order/create_order")
    Observable<Result<OrderBean>> createOrder(
            @Field("user_id") int user_id,
            @Field("goods_id") int goods_id,
            @Field("sku_id") int sku_id,
            @Field("num") int num,
            @Field("address_id") int address_id,
            @Field("buyer_message") String buyer_message,
            @Field("from") int from,
            @Field("goods_coupon_id") String goods_coupon_id);

    /**
     * Sends user_id, order_id and cancel_reason. A null cancel_reason is omitted from the body.
     */
    @FormUrlEncoded
    @POST("api/order/cancel_order")
    Observable<Result<String>> cancelOrder(@Field("user_id") int userId,
                                           @Field("order_id") int order_id,
                                           @Field("cancel_reason") String cancelReason);

    /**
     * Sends an empty POST and returns an OrderCountBean.
     */
    @POST("api/order/order_count")
    Observable<Result<OrderCountBean>> orderCount();

    /**
     * Returns a list of plain strings with no ids attached.
     */
    @POST("api/order/order_cancel_reason")
    Observable<Result<List<String>>> orderCancelReason();

    /**
     * Has the same shape as orderCancelReason: a list of strings, here from the refund path.
     */
    @POST("api/order/get_apply_refund_reason")
    Observable<Result<List<String>>> refundReason();

    /**
     * order_id is a String here while most other order calls take an int, so a non-numeric value
     * can be passed as is.
     */
    @FormUrlEncoded
    @POST("api/order/order_info")
    Observable<Result<OrderBean>> orderInfo(@Field("user_id") int userId,
                                            @Field("order_id") String order_id);

    /**
     * Sends user_id and order_id as ints. The reply is a string from the server.
     */
    @FormUrlEncoded
    @POST("api/order/order_delete")
    Observable<Result<String>> orderDelete(@Field("user_id") int userId,
                                           @Field("order_id") int order_id);

    /**
     * Sends the same two fields as orderDelete, to the order_confirm path.
     */
    @FormUrlEncoded
    @POST("api/order/order_confirm")
    Observable<Result<String>> orderConfirm(@Field("user_id") int userId,
                                            @Field("order_id") int order_id);

    /**
     * Keyed by order_goods_id rather than order_id, plus the is_new int.
     */
    @FormUrlEncoded
    @POST("api/logistics/logistics_info")
    Observable<Result<LogisticsParentBean>> logisticsInfo(@Field("order_goods_id") int order_goods_id,
                                                          @Field("is_new") int isNew);

    /**
     * Uses the same reply type and is_new flag as logisticsInfo but is keyed by order_id, so one
     * parser serves both replies.
     */
    @FormUrlEncoded
    @POST("api/logistics/new_logistics")
    Observable<Result<LogisticsParentBean>> logistics(@Field("order_id") int order_id,
                                                      @Field("is_new") int isNew);

    /**
     * Gson fills the Map from the JSON object, one entry per property name, each holding its own
     * list; e.g. {"a":[...],"b":[...]} gives the two keys a and b.
     */
    @FormUrlEncoded
    @POST("api/logistics/logistics_more")
    Observable<Result<Map<String, List<OrderGoodsBean>>>> orderLogisticsMore(@Field("order_id") String order_id);

    /**
     * Sends user_id and order_id as form fields to the remind path.
     */
    @FormUrlEncoded
    @POST("api/order/remind_send_goods")
    Observable<Result<String>> remindSendGoods(@Field("user_id") int userId,
                                               @Field("order_id") int order_id);

    /**
     * The coupon is sent as coupon_id here, while createOrder and cartToOrder name it
     * goods_coupon_id.
     */
    @FormUrlEncoded
    @POST("api/order/order_again")
    Observable<Result<OrderBean>> orderAgain(@Field("user_id") int userId,
                                             @Field("order_id") int order_id,
                                             @Field("buyer_message") String buyer_message,
                                             @Field("address_id") int address_id,
                                             @Field("coupon_id") String coupon_id
    );

    /**
     * GET with paging. The reply wraps HYData of Goods inside Result, and order_id is a string, so
     * a null value drops it from the URL.
     */
    @GET("api/order/push_commend_goods")
    Observable<Result<HYData<Goods>>> orderPushCommendGoods(@Query("users_id") int users_id,
                                                            @Query("order_id") String order_id,
                                                            @Query("page") int page,
                                                            @Query("pageSize") int pageSize);

    /**
     * The whole path comes from the caller and, because encoded is set, is inserted without
     * escaping: "api/pay/x" posts to api/pay/x under the base URL with its slashes intact. Each
     * map entry becomes a form field with its value turned to text, and Retrofit throws on a null
     * key or value. The reply is a bare JsonObject with no Result wrapper.
     */
    @FormUrlEncoded
    @POST("{path}")
    Observable<JsonObject> orderPay(@Path(value = "path", encoded = true) String path, @FieldMap Map<String, Object> parmars);

    //endregion

    //region award中奖纪录相关接口

    @FormUrlEncoded
    @POST("api/prizes/get_draw_list")
    Observable<Result<List<OrderBean>>> prizesGetDrawList(@Field("user_id") int user_id);

    /**
     * Sends user_id and goods_id and returns an ArrayList of LuckGoodsBean.
     */
    @FormUrlEncoded
    @POST("api/prizes/get_prizes")
    Observable<Result<ArrayList<LuckGoodsBean>>> prizesGetPrizes(@Field("user_id") int user_id,
                                                                 @Field("goods_id") int goods_id);

    /**
     * Sends the same two fields as prizesGetPrizes. The reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("api/prizes/submit_prize")
    Observable<Result> prizesSubmitPrize(@Field("user_id") int user_id,
                                         @Field("goods_id") int goods_id);

    //endregion

    //region 短信验证码相关接口


    @FormUrlEncoded
    @POST("api/code")
    Observable<Result> checkCode(@Field("phone") String phone,
                                 @Field("scene") String scene);

    //endregion

    //region 登录注册退出相关接口


    @FormUrlEncoded
    @POST("api/auth/weixin_login")
    Observable<Result<UserExt>> wechatLogin(@Field("code") String code);

    /**
     * Sends user_name and code as strings. A successful reply carries a UserExt, like login and
     * register.
     */
    @FormUrlEncoded
    @POST("api/auth/quick-login")
    Observable<Result<UserExt>> quickLogin(@Field("user_name") String user_name,
                                           @Field("code") String code);

    /**
     * Because this is a form POST, user_name and password are sent in the request body, not the
     * URL.
     */
    @FormUrlEncoded
    @POST("api/auth/login")
    Observable<Result<UserExt>> login(@Field("user_name") String user_name,
                                      @Field("password") String password);

    /**
     * Adds code to the login fields. The reply type is UserExt, the same as login.
     */
    @FormUrlEncoded
    @POST("api/auth/register")
    Observable<Result<UserExt>> register(@Field("user_name") String user_name,
                                         @Field("password") String password,
                                         @Field("code") String code);

    /**
     * Sends the same three fields as register, but to the reset path and with an untyped Result as
     * the reply.
     */
    @FormUrlEncoded
    @POST("api/auth/reset-password")
    Observable<Result> resetPassword(@Field("user_name") String user_name,
                                     @Field("password") String password,
                                     @Field("code") String code);

    /**
     * Sends user_name, code and a third field, cache_id. A null cache_id is omitted.
     */
    @FormUrlEncoded
    @POST("api/auth/bind-phone")
    Observable<Result<UserExt>> bindMobile(@Field("user_name") String user_name,
                                           @Field("code") String code,
                                           @Field("cache_id") String cache_id);

    /**
     * Sends the id under the field name user_id. The reply is untyped.
     */
    @FormUrlEncoded
    @POST("api/auth/logout")
    Observable<Result> logout(@Field("user_id") int id);

    /**
     * Sends an empty POST and returns a User, the same type as userMyAccount.
     */
    @POST("api/auth/me")
    Observable<Result<User>> authMe();

    /**
     * Returns User rather than the UserExt that the login calls return.
     */
    @FormUrlEncoded
    @POST("api/auth/change-phone")
    Observable<Result<User>> authChagePhone(@Field("user_name") String user_name,
                                            @Field("code") String code);
    //endregion

    //region 评论相关接口


    @FormUrlEncoded
    @POST("api/app/goods_comment")
    Observable<Result<String>> goodsComment(@Field("order_id") int order_id,
                                            @Field("user_id") int user_id,
                                            @Field("goods_id") int goods_id,
                                            @Field("comment") String comment,
                                            @Field("service_credit") float service_credit,
                                            @Field("post_credit") float post_credit,
                                            @Field("type") int type,
                                            @Field("image_id") String imgIds);

    /**
     * Fields go out in the order goods_id, type, size, page, with page_index sent as page.
     */
    @FormUrlEncoded
    @POST("api/app/comment_list")
    Observable<PageResult<CommentBean>> commentList(
            @Field("goods_id") int goods_id,
            @Field("type") int type,
            @Field("size") int size,
            @Field("page") int page_index);

    /**
     * Sends user_id plus paging. page_index goes out as page.
     */
    @FormUrlEncoded
    @POST("api/app/my_comment")
    Observable<PageResult<MyCommentBean>> myComment(@Field("user_id") int user_id,
                                                    @Field("page") int page_index,
                                                    @Field("size") int size);

    /**
     * Sends the same goods_id and type pair as commentList but returns only an Integer.
     */
    @FormUrlEncoded
    @POST("api/app/comment_count")
    Observable<Result<Integer>> commentCount(@Field("goods_id") int goods_id,
                                             @Field("type") int type);


    //endregion

    //region refund退款相关接口

    @FormUrlEncoded
    @POST("api/refund/refund")
    Observable<PageResult<RefundBean>> myRefund(@Field("page") int page_index,
                                                @Field("size") int size);

    /**
     * Sends a single refund_id and returns one RefundBean.
     */
    @FormUrlEncoded
    @POST("api/refund/refund_info")
    Observable<Result<RefundBean>> refundInfo(@Field("refund_id") int refund_id);

    /**
     * Sends a refund_id form field. The reply is untyped.
     */
    @FormUrlEncoded
    @POST("api/refund/cancel_refund")
    Observable<Result> refundCancel(@Field("refund_id") int refund_id);

    /**
     * Every field is a String, so each may be null and is then left out. order_id and
     * order_goods_id are both strings here.
     */
    @FormUrlEncoded
    @POST("api/refund/refund_goods")
    Observable<Result<String>> refundGoods(@Field("order_id") String order_id,
                                           @Field("reason") String reason,
                                           @Field("explain") String explain,
                                           @Field("image_id") String image_id,
                                           @Field("refund_type") String refund_type,
                                           @Field("order_goods_id") String order_goods_id,
                                           @Field("goods_type") String goods_type);

    /**
     * Sends one refund_id and returns a list of RefundLogBean.
     */
    @FormUrlEncoded
    @POST("api/refund/refund_log_info")
    Observable<Result<List<RefundLogBean>>> refundLogInfo(@Field("refund_id") int refund_id);
    //endregion

    //region address地址相关接口

    @FormUrlEncoded
    @POST("api/address/address_list")
    Observable<Result<List<AddressBean>>> addressList(@Field("user_id") int user_id);

    /**
     * Sends an empty POST and returns the regions as a list of CityBean.
     */
    @POST("api/address/regions")
    Observable<Result<List<CityBean>>> addressRegions();


    /**
     * Sends one user_id field and returns a single AddressBean.
     */
    @FormUrlEncoded
    @POST("api/address/address_default")
    Observable<Result<AddressBean>> addressDefault(@Field("user_id") int user_id);


    /**
     * Sends the same fields as addressAdd plus a leading address_id. is_default is an int.
     */
    @FormUrlEncoded
    @POST("api/address/address_edit")
    Observable<Result<String>> addressEdit(@Field("address_id") int address_id,
                                           @Field("user_id") int user_id,
                                           @Field("province_id") int province_id,
                                           @Field("city_id") int city_id,
                                           @Field("district_id") int district_id,
                                           @Field("address") String address,
                                           @Field("name") String name,
                                           @Field("tel") String tel,
                                           @Field("is_default") int is_default);

    /**
     * Sends the field users_id, whereas addressList and addressAdd send user_id.
     */
    @FormUrlEncoded
    @POST("api/address/address_delete")
    Observable<Result> addressDelete(@Field("users_id") int user_id,
                                     @Field("address_id") int address_id);

    /**
     * province_id, city_id and district_id are ints. Text fields that are null are dropped from
     * the form.
     */
    @FormUrlEncoded
    @POST("api/address/add")
    Observable<Result<String>> addressAdd(@Field("user_id") int user_id,
                                          @Field("province_id") int province_id,
                                          @Field("city_id") int city_id,
                                          @Field("district_id") int district_id,
                                          @Field("address") String address,
                                          @Field("name") String name,
                                          @Field("tel") String tel,
                                          @Field("is_default") int is_default);

    //endregion

    //region 积分商城相关接口
    @GET("api/score_shop/get_score_info")
    Observable<Result<PointsBean>> getScoreInfo(@Query("users_id") int users_id,
                                                @Query("page") int page,
                                                @Query("pageSize") int pageSize);

    /**
     * Returns the bare JsonObject with no Result wrapper, so no Result fields are decoded for the
     * caller.
     */
    @GET("api/score_shop/get_goods_list")
    Observable<JsonObject> getScoreShopList(@Query("users_id") int users_id,
                                            @Query("page") int page,
                                            @Query("pageSize") int pageSize);

    /**
     * Result wraps a JsonObject, leaving the payload untyped for the caller.
     */
    @GET("api/score_shop/get_exchange_record_list")
    Observable<Result<JsonObject>> getScoreExchangeRecordList(@Query("users_id") int users_id,
                                                              @Query("page") int page,
                                                              @Query("pageSize") int pageSize);

    /**
     * brand_id is a string that may be null, in which case it is left out of the query string.
     */
    @GET("api/score_shop/get_more_goods_list")
    Observable<Result<SearchResultBean>> getScoreShopMoreList(@Query("users_id") int users_id,
                                                              @Query("brand_id") String brand_id,
                                                              @Query("sort_type") int sort_type,
                                                              @Query("page") int page,
                                                              @Query("pageSize") int pageSize);

    //endregion

    //region 搜索相关接口

    @GET("api/app/get_search_list")
    Observable<Result<SearchResultBean>> searchList(@Query("keywords") String goods_name,
                                                    @Query("brand_id") String brand_id,
                                                    @Query("sort_type") int sort_type, @Query("page") int page,
                                                    @Query("pageSize") int pageSize);

    //endregion

    //region 消息接口

    @GET("api/message/get_logistics_helper_message_list")
    Observable<Result<HYData<MessageLogisticsBean>>> messageLogisticsList(
            @Query("users_id") int users_id,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * Uses the same paging query as messageLogisticsList and returns notice messages.
     */
    @GET("api/message/get_notice_message_list")
    Observable<Result<HYData<MessageNotifyBean>>> messageNotifyList(
            @Query("users_id") int users_id,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * Uses the same paging query shape again and returns MessageAtBean rows.
     */
    @GET("api/message/get_activity_message_list")
    Observable<Result<HYData<MessageAtBean>>> messageAtList(
            @Query("users_id") int users_id,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * Returns unread counts as an untyped JsonObject inside Result.
     */
    @GET("api/message/get_unread_num")
    Observable<Result<JsonObject>> messageUnread(@Query("users_id") int users_id);
    //endregion

    //region wallet钱包接口

    @GET("api/wallet/get_detail_record_list")
    Observable<Result<HYData<WalletRecordBean>>> userWalletRecord(
            @Query("users_id") int users_id,
            @Query("type") int type,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * Returns the wallet data as an untyped JsonObject inside Result.
     */
    @GET("api/wallet/my_wallet")
    Observable<Result<JsonObject>> userMyWallet(@Query("users_id") int users_id);
    //endregion

    //region help帮助接口

    @GET("api/help_center/get_list")
    Observable<Result<HYData<HelpBean>>> helpCenter(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    //endregion

    //region 设置接口

    @GET("api/index_audio/get_audio_url")
    Observable<Result<String>> audioURL(@Query("users_id") int users_id);

    /**
     * GET with no arguments, returning BankCardExt from the bean.ext package.
     */
    @GET("api/user/my_bank")
    Observable<Result<BankCardExt>> myBank();

    /**
     * Sends an empty POST. The reply is untyped.
     */
    @POST("api/user/relieve_bind_bank")
    Observable<Result> relieveBindBank();

    /**
     * The Java parameter item is sent as type, e.g. ?type=abc. A null value drops it.
     */
    @GET("api/explain/item")
    Observable<Result<JsonObject>> explainItem(@Query("type") String item);

    //endregion

    //region 帮客相关

    @GET("api/bangke/get_account_info")
    Observable<Result<HelperIndexBean>> helperAccountInfo(@Query("users_id") int user_id);

    /**
     * Returns the same HelperIndexBean type as helperAccountInfo, from a different path.
     */
    @GET("api/bangke/get_order_info")
    Observable<Result<HelperIndexBean>> helperOrderInfo(@Query("users_id") int user_id);

    /**
     * Sends users_id, page and pageSize as query parameters and returns orders as a PageResult.
     */
    @GET("api/bangke/get_yesterday_order_list")
    Observable<PageResult<OrderBean>> helperYesterdayOrderList(
            @Query("users_id") int users_id,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * Uses the same query shape as helperYesterdayOrderList, on the all-orders path.
     */
    @GET("api/bangke/get_all_order_list")
    Observable<PageResult<OrderBean>> helperAllOrderList(
            @Query("users_id") int users_id,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * Returns a PageResult but sends no page or pageSize, so the server alone decides the page.
     */
    @GET("api/bangke/get_my_fans_list")
    Observable<PageResult<HelperFansBean>> helperGetMyFansList(@Query("users_id") int users_id);

    /**
     * Sends users_id and returns a HelperInfoBean.
     */
    @GET("api/bangke/get_small_store_detail")
    Observable<Result<HelperInfoBean>> helperStoreDetail(@Query("users_id") int users_id);

    /**
     * avatar, title and slogan are strings and are omitted when null.
     */
    @FormUrlEncoded
    @POST("api/bangke/edit_small_store_detail")
    Observable<Result> helperEditStoreDetail(@Field("users_id") int users_id,
                                             @Field("avatar") String avatar,
                                             @Field("title") String title,
                                             @Field("slogan") String slogan);

    /**
     * Returns an untyped Result, so any answer lies in its fields.
     */
    @FormUrlEncoded
    @POST("api/bangke/check_users_is_bang_ke")
    Observable<Result> helperCheckUsers(@Field("users_id") int users_id);

    /**
     * Sends the same users_id field as helperCheckUsers, but the reply carries a String.
     */
    @FormUrlEncoded
    @POST("api/bangke/become_bang_ke")
    Observable<Result<String>> helperBecome(@Field("users_id") int users_id);

    /**
     * Sends the query names brand_id, sort_type, page and pageSize, filled from brand_ids,
     * sort_type, page_index and page_size.
     */
    @GET("api/bangke/get_commission_goods_list")
    Observable<Result<HelperStoreBean>> helperCommissionGoodsList(@Query("brand_id") String brand_ids,
                                                                  @Query("sort_type") int sort_type,
                                                                  @Query("page") int page_index,
                                                                  @Query("pageSize") int page_size);

    /**
     * Takes no arguments, so it sends no user id, and returns a page of HelperWeekTopBean.
     */
    @GET("api/bangke/get_week_top")
    Observable<PageResult<HelperWeekTopBean>> helperGetWeekTop();

    /**
     * The v2 path takes users_id and returns a single HelperWeekTopBean2 rather than a page.
     */
    @GET("api/v2/bangke/get_week_top")
    Observable<Result<HelperWeekTopBean2>> helperWeekTop(@Query("users_id") int users_id);


    /**
     * Sends paging parameters only, with no user id.
     */
    @GET("api/bangke/get_hot_category_ranking_list")
    Observable<PageResult<HotCategoryRankingBean>> helperGetHotCategoryRankingList(@Query("page") int page,
                                                                                   @Query("pageSize") int pageSize);

    /**
     * Sends paging parameters only, in the same query shape as the category ranking.
     */
    @GET("api/bangke/get_hot_goods_ranking_list")
    Observable<PageResult<HelperGoodsRankBean>> helperGetHotgoodsRankingList(@Query("page") int page,
                                                                             @Query("pageSize") int pageSize);


    /**
     * Sends users_id plus paging and returns a page of HelperYesterdayBuyerBean.
     */
    @GET("api/bangke/get_yesterday_buyer_list")
    Observable<PageResult<HelperYesterdayBuyerBean>> helperYesterdayBuyerList(
            @Query("users_id") int users_id,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * Sends three int form fields: id, users_id and address_id.
     */
    @FormUrlEncoded
    @POST("api/v2/bangke/get_prize")
    Observable<Result> helperWeekTopGetPrize(@Field("id") int id,
                                             @Field("users_id") int users_id,
                                             @Field("address_id") int address_id);

    /**
     * Sends users_id and returns a list of AwardMeBean.
     */
    @GET("api/v2/bangke/my_prize")
    Observable<Result<List<AwardMeBean>>> helperMyPrize(@Query("users_id") int users_id);

    /**
     * start_time and end_time are strings passed through unchanged, so their format is whatever
     * the server parses. A null one is left out.
     */
    @GET("api/v2/bangke/person")
    Observable<Result<List<HelperPersonBean>>> bangkePerson(@Query("users_id") int users_id,
                                                            @Query("start_time") String start_time,
                                                            @Query("end_time") String end_time);

    /**
     * Sends the same three query fields as bangkePerson.
     */
    @GET("api/v2/bangke/profit")
    Observable<Result<List<HelperProfitBean>>> bangkeProfit(@Query("users_id") int users_id,
                                                            @Query("start_time") String start_time,
                                                            @Query("end_time") String end_time);

    /**
     * Sends the same query fields again, with the reply left as a JsonObject.
     */
    @GET("api/v2/bangke/source")
    Observable<Result<JsonObject>> bangkeSource(@Query("users_id") int users_id,
                                                @Query("start_time") String start_time,
                                                @Query("end_time") String end_time);



    //endregion

    //region 社区相关
    @FormUrlEncoded
    @POST("api/v2/open_store/add_goods")
    Observable<Result> openStoreAdd(@FieldMap Map<String, Object> params);

    /**
     * Sends category_id and users_id plus paging.
     */
    @GET("api/v2/open_store/get_list")
    Observable<PageResult<PreGoodsBean>> openStoreList(@Query("category_id") int category_id,
                                                       @Query("users_id") int users_id,
                                                       @Query("page") int page,
                                                       @Query("pageSize") int pageSize);

    /**
     * Sends examine_status as an int filter, along with users_id and paging.
     */
    @GET("api/v2/open_store/my_goods")
    Observable<PageResult<PreGoodsBean>> openStoreMyGoods(@Query("examine_status") int examine_status,
                                                          @Query("users_id") int users_id,
                                                          @Query("page") int page,
                                                          @Query("pageSize") int pageSize);

    /**
     * Returns CatalogBean, the same bean type the app category calls return.
     */
    @GET("api/v2/open_store/get_category_list")
    Observable<Result<List<CatalogBean>>> openStoreCategoryList();

    /**
     * Sends goods_id and users_id. The reply is untyped.
     */
    @FormUrlEncoded
    @POST("api/v2/open_store/delete_goods")
    Observable<Result> openStoreDelete(@Field("goods_id") int goods_id, @Field("users_id") int users_id);


    /**
     * Sends only users_id. The reply is untyped.
     */
    @FormUrlEncoded
    @POST("api/apply_open_store/apply")
    Observable<Result> storeApply(@Field("users_id") int users_id);


    /**
     * Sends the same goods_id and users_id pair as openStoreDelete.
     */
    @FormUrlEncoded
    @POST("api/v2/open_store/goods_to_goods")
    Observable<Result> openStoreLike(@Field("goods_id") int goods_id,
                                     @Field("users_id") int users_id);


    /**
     * Sends the same pair of fields as openStoreLike, to the pre_buy path.
     */
    @FormUrlEncoded
    @POST("api/v2/open_store/pre_buy")
    Observable<Result> openStorePreBuy(@Field("goods_id") int goods_id,
                                       @Field("users_id") int users_id);


    //endregion

    //region vip相关
    @GET("api/coupon/get_is_have_coupon")
    Observable<Result<List<Integer>>> couponIsHave(@Query("goods_id") String goodsId);

    /**
     * Sends four int fields and returns an OrderBean, like createOrder.
     */
    @FormUrlEncoded
    @POST("api/v2/vip/vip_center/confirm_zero_buy_order")
    Observable<Result<OrderBean>> orderCreateZeroBuy(@Field("users_id") int users_id,
                                                     @Field("sku_id") int sku_id,
                                                     @Field("goods_id") int goods_id,
                                                     @Field("address_id") int address_id);

    /**
     * category_id is a string here, so a null value drops it from the query.
     */
    @GET("api/v2/vip/vip_center/vip_goods")
    Observable<PageResult<DiscountGoods>> vipCenterVipGoods(@Query("category_id") String category_id,
                                                            @Query("page") int page,
                                                            @Query("pageSize") int pageSize);

    /**
     * Returns a ResponseBody with no converter applied, so the caller parses the raw bytes itself.
     */
    @POST("api/v2/vip/my/coupon")
    Observable<ResponseBody> vipMyCoupon();


    //endregion

    //region 积分相关
    @GET("api/v2/score/get_open_app_num")
    Observable<Result<JsonObject>> scoreGetOpenNum(@Query("users_id") int users_id);

    /**
     * Takes no arguments. The reply carries a String.
     */
    @GET("api/v2/score/get_register_score")
    Observable<Result<String>> scoreGetRegister();


    /**
     * Sends users_id and type as ints. The reply is untyped.
     */
    @FormUrlEncoded
    @POST("api/v2/score/get_score")
    Observable<Result> scoreGetScore(@Field("users_id") int users_id,
                                     @Field("type") int type);

    //endregion

    //region oss相关
    @GET("api/oss/app/get_token")
    Observable<Result<Map<String, String>>> ossGetToken();

    //endregion

    //region 开团拼团

    @GET("api/group_purchasing/get_group_purchasing_list")
    Observable<Result<HYData<GroupBean>>> groupPurchasingList(@Query("goods_id") int goods_id,
                                                              @Query("users_id") int user_id,
                                                              @Query("page") int page,
                                                              @Query("pageSize") int pageSize);

    /**
     * brand_id is a nullable string. The reply is a SearchResultBean, the same type as searchList.
     */
    @GET("api/group_purchasing/get_goods_list")
    Observable<Result<SearchResultBean>> groupGoodsList(@Query("brand_id") String brand_id,
                                                        @Query("sort_type") int sort_type,
                                                        @Query("page") int page,
                                                        @Query("pageSize") int pageSize);

    /**
     * GET with users_id and goods_id, returning a JsonObject inside Result.
     */
    @GET("api/group_purchasing/check")
    Observable<Result<JsonObject>> groupCheck(@Query("users_id") int users_id,
                                              @Query("goods_id") int goods_id);

    /**
     * id and order_id are strings, and either is omitted when null. get_goods is an int.
     */
    @GET("api/group_purchasing/get_detail")
    Observable<Result<GroupDetailBean>> groupDetail(@Query("id") String group_id,
                                                    @Query("order_id") String order_id,
                                                    @Query("get_goods") int get_goods);

    /**
     * Sends goods_id and returns the detail as an untyped JsonObject.
     */
    @GET("api/group_purchasing/get_goods_detail")
    Observable<Result<JsonObject>> grouGoodsDetail(@Query("goods_id") int goods_id);

    /**
     * Sends only goods_id and returns a GroupSkuBean.
     */
    @GET("api/group_purchasing/get_sku")
    Observable<Result<GroupSkuBean>> groupSku(@Query("goods_id") int goods_id);

    /**
     * group_purchasing_id is a String, so it can be null and left out of the body, while the int
     * fields always go out.
     */
    @FormUrlEncoded
    @POST("api/group_purchasing/confirm_group_purchasing")
    Observable<Result<OrderBean>> groupOrderConfirm(@Field("users_id") int user_id,
                                                    @Field("sku_id") int sku_id,
                                                    @Field("goods_id") int goods_id,
                                                    @Field("address_id") int address_id,
                                                    @Field("group_purchasing_id") String group_purchasing_id,
                                                    @Field("buyer_message") String buyer_message);
    //endregion

    //region 新增提问

    @GET("api/v2/question/get_list")
    Observable<PageResult<QuestionBean>> questionList(@Query("type") int type,
                                                      @Query("goods_id") Integer goods_id,
                                                      @Query("open_store_goods_id") Integer open_store_goods_id,
                                                      @Query("page") int page_index,
                                                      @Query("pageSize") int pageSize);

    /**
     * goods_id and open_store_goods_id are boxed Integers, so a caller can fill one and pass null
     * for the other, and only the non-null one is sent.
     */
    @FormUrlEncoded
    @POST("api/v2/question/ask")
    Observable<Result> questionAsk(@Field("type") int type,
                                   @Field("goods_id") Integer goods_id,
                                   @Field("open_store_goods_id") Integer open_store_goods_id,
                                   @Field("users_id") int users_id,
                                   @Field("content") String content);

    /**
     * Pages the answers under one goods_question_id.
     */
    @GET("api/v2/question/get_answer_list")
    Observable<PageResult<QuestionBean>> questionAnswerList(@Query("goods_question_id") int goods_question_id,
                                                            @Query("page") int page_index,
                                                            @Query("pageSize") int pageSize);

    /**
     * Sends goods_question_id, users_id and content. The reply is untyped.
     */
    @FormUrlEncoded
    @POST("api/v2/question/answer")
    Observable<Result> questionAnswer(@Field("goods_question_id") int goods_question_id,
                                      @Field("users_id") int users_id,
                                      @Field("content") String content);


    //endregion

    //region 支付相关接口

    @FormUrlEncoded
    @POST("api/pay/order_pay_false")
    Observable<Result<JsonObject>> pay_order_pay_false(@Field("order_id") String order_id,
                                                       @Field("pay_type") int pay_type,
                                                       @Field("pay_way") int pay_way);

    /**
     * Sends out_trade_no, trade_no and trade_status as strings and returns the raw ResponseBody
     * without conversion.
     */
    @FormUrlEncoded
    @POST("api/pay_notify/alipay_false")
    Observable<ResponseBody> pay_notify_alipay_false(@Field("out_trade_no") String out_trade_no,
                                        @Field("trade_no") String trade_no,
                                        @Field("trade_status") String trade_status);
    //endregion
}
