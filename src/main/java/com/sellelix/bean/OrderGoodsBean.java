/*
 * Holds one goods entry of an order as a flat Parcelable record. The record covers product
 * attributes, stock and sales counters, service flags, SKU and cart selection, order quantity,
 * refund and shipping details, and the paid amount. Values go in through chained setters, each of
 * which returns the same instance. They come out through plain getters and three derived strings:
 * a price-with-points label, a commission amount and a joined list of service tags. To pass
 * between Android components, writeToParcel and the Parcel constructor must visit every field in
 * the same order with matching types, or each later field is read from the wrong bytes.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellelix.util.StringUtil;

import ink.itwo.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Both constructors start is_good as true. Every other field keeps its Java default (0, 0.0, false
 * or null) until a setter or the Parcel constructor fills it.
 */
public class OrderGoodsBean implements Parcelable {
    private int id;

    private int shop_id;
    private String goods_name;
    private int goods_type;
    private int category_id;
    private int top_category_id;
    private int brand_id;
    private String code;
    private int type_id;
    /**
     * Prices are doubles, so arithmetic on them carries binary rounding. For example, 0.1 + 0.2
     * gives 0.30000000000000004, and getCommissionRateStr passes such a raw product on without
     * rounding it first.
     */
    private double market_price;
    private double price;
    private double cost_price;
    private int is_free_shipping;
    private int shipping_type;
    private int shipping_template_id;
    private String weight;
    private String volume;
    private int stock;
    private int min_stock_alarm;
    private int max_buy;
    private int min_buy;
    private int clicks;
    private int sales;
    private int collects;
    private int shares;
    private int evaluates;
    private int cover_id;
    private int video_id;
    private String description;
    private int spec_image_id;
    private int status;
    private int is_examine;
    private int is_upper;
    private int sort;
    private String desc_credit;
    private String service_redit;
    private String delivery_credit;

    /**
     * These is_ flags, like is_luck_draw below, are ints rather than booleans. getServiceTags adds
     * a tag only when a flag equals exactly 1, so 0, 2 or -1 all count as unset.
     */
    private int is_first_sell;
    private int is_low_price;
    private int is_hot;
    private int is_compensate;
    private int is_genuine;
    private int is_quick_send;
    private int is_no_reason_retreat;

    private int sign_type;
    private double sign_money_limit_down;
    private double sign_money_limit_up;
    private int sign_video_id;
    private int sign_audio_id;

    /**
     * getCommissionRateStr reads this as a percentage and divides by 100, so a rate of 5 means
     * five percent of price, not five times it.
     */
    private double commission_rate;
    private String created_at;
    private String updated_at;
    private int goods_good_count;
    private int good_num;
    private int is_luck_draw;

    /**
     * List and nested-object fields may stay null. Both the Parcel constructor and writeToParcel
     * accept null for them, so a null written out comes back as null.
     */
    private List<ImageBean> goods_to_img;
    private ImageBean cover;
    private VideoBean video;
    private VideoBean sign_video;
    /**
     * A real boolean, unlike the int flags above. It crosses the Parcel as one byte, 1 for true
     * and 0 for false.
     */
    private boolean is_sign;

    private String full_path;
    private int is_comment;
    private List<CommentBean> comment;
    private List<ImageBean> goods_to_goods;
    /**
     * Defaults to true in both constructors, so a bean that is built and never given a value
     * reports true from isIs_good.
     */
    private boolean is_good;
    private int sku_id;
    private String sku_name;
    /**
     * sku and skuChoose are separate references that are parcelled one after the other. Setting
     * one never changes the other, so callers must update the one they read from.
     */
    private SkuBean sku;
    private SkuBean skuChoose;
    private int amount;
    private int cartId;
    private int goods_id;

    private String shop_name;


    private Goods goods;
    private int order_id;
    private int num;
    private IconBean homeIcon;
    private ExpressCompanyBean express_company;
    private String post_num;

    private int is_refund;
    private int refund_status;
    private String logistics;
    private String logistics_status;
    private CouponBean coupon;

    /**
     * Returns pay_money as stored text, with no numeric check. getPriceAndScore inserts that text
     * verbatim into its label.
     */
    public String getPay_money() {
        return pay_money;
    }

    public OrderGoodsBean setPay_money(String pay_money) {
        this.pay_money = pay_money;
        return this;
    }

    /**
     * Builds a display price from pay_money and score_num. With pay_money "12.50" and score_num 30
     * the result is "¥12.50+30积分". With score_num 0 or below the points part is dropped and
     * "¥12.50" is returned. A null pay_money shows up as "¥null", because Java string
     * concatenation turns null into that text.
     */
    public String getPriceAndScore(){
        if (score_num > 0){
            return "¥" + pay_money + "+" + score_num + "积分";
        }else {
            return  "¥" + pay_money;
        }
    }
    /**
     * Kept as a String rather than a double, so whatever text it holds is shown unchanged. It is
     * the last value written to and read from the Parcel.
     */
    private String pay_money;
    /**
     * Only values above zero add the points part in getPriceAndScore. Zero and negative counts
     * both fall back to the plain price.
     */
    private int score_num;
    private int is_overseas;


    public int getFrom() {
        return from;
    }

    public OrderGoodsBean setFrom(int from) {
        this.from = from;
        return this;
    }

    /**
     * Parcelled between score_num and pay_money. Moving it on only the write side or only the read
     * side would shift both of those neighbours.
     */
    private int from;

    public int getScore_num() {
        return score_num;
    }

    /**
     * Like every setter here it returns this, so calls can be chained, e.g. new
     * OrderGoodsBean().setScore_num(30).setPay_money("12.50").
     */
    public OrderGoodsBean setScore_num(int score_num) {
        this.score_num = score_num;
        return this;
    }

    public int getIs_overseas() {
        return is_overseas;
    }

    public OrderGoodsBean setIs_overseas(int is_overseas) {
        this.is_overseas = is_overseas;
        return this;
    }


    public CouponBean getCoupon() {
        return coupon;
    }

    public OrderGoodsBean setCoupon(CouponBean coupon) {
        this.coupon = coupon;
        return this;
    }

    public String getLogistics() {
        return logistics;
    }

    public OrderGoodsBean setLogistics(String logistics) {
        this.logistics = logistics;
        return this;
    }

    public String getLogistics_status() {
        return logistics_status;
    }

    public OrderGoodsBean setLogistics_status(String logistics_status) {
        this.logistics_status = logistics_status;
        return this;
    }

    public String getPost_num() {
        return post_num;
    }

    public OrderGoodsBean setPost_num(String post_num) {
        this.post_num = post_num;
        return this;
    }

    public ExpressCompanyBean getExpress_company() {
        return express_company;
    }

    public OrderGoodsBean setExpress_company(ExpressCompanyBean express_company) {
        this.express_company = express_company;
        return this;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public OrderGoodsBean setRefund_status(int refund_status) {
        this.refund_status = refund_status;
        return this;
    }

    public int getIs_refund() {
        return is_refund;
    }

    public OrderGoodsBean setIs_refund(int is_refund) {
        this.is_refund = is_refund;
        return this;
    }

    /**
     * Computes commission as commission_rate percent of price and hands the raw double to
     * StringUtil.jointRMB for formatting. For example, a rate of 5 and a price of 200 give 5 * 200
     * / 100 = 10.0. A rate or price of 0 gives 0.0.
     */
    public String getCommissionRateStr() {
        return StringUtil.jointRMB(commission_rate * price / 100);
    }

    /**
     * Collects a label for each service flag that equals exactly 1 and joins them. The order of
     * the checks below fixes the order of the labels, whatever order the flags were set in.
     */
    public String getServiceTags() {
        List<String> tags = new ArrayList<>();
        // Only the value 1 turns a label on; any other int leaves it out.
        if (is_compensate == 1) {
            tags.add("假一赔十");
        }
        if (is_genuine == 1) {
            tags.add("正品保障");
        }
        if (is_quick_send == 1) {
            tags.add("急速发货");
        }
        if (is_no_reason_retreat == 1) {
            tags.add("7天无理由退货");
        }
        if (is_low_price == 1) {
            tags.add("最低价");
        }
        if (is_luck_draw == 1) {
            tags.add("抽奖");
        }

        // Checked last, so when set its label always ends the joined text.
        if (is_hot == 1) {
            tags.add("爆品");
        }
        // Joins with "、" through StringUtils.listForString. With is_genuine and is_hot both 1 the
        // list is ["正品保障", "爆品"], joined in that order. With no flag set, an empty list is passed.
        return StringUtils.listForString(tags, "、");
    }

    public int getSku_id() {
        return sku_id;
    }

    public OrderGoodsBean setSku_id(int sku_id) {
        this.sku_id = sku_id;
        return this;
    }

    /**
     * The no-argument constructor sets only is_good. Callers fill the rest through the chained
     * setters.
     */
    public OrderGoodsBean() {
        is_good = true;
    }

    public int getId() {
        return id;
    }

    public OrderGoodsBean setId(int id) {
        this.id = id;
        return this;
    }

    public int getShop_id() {
        return shop_id;
    }

    public OrderGoodsBean setShop_id(int shop_id) {
        this.shop_id = shop_id;
        return this;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public OrderGoodsBean setGoods_name(String goods_name) {
        this.goods_name = goods_name;
        return this;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public OrderGoodsBean setGoods_type(int goods_type) {
        this.goods_type = goods_type;
        return this;
    }

    public int getCategory_id() {
        return category_id;
    }

    public OrderGoodsBean setCategory_id(int category_id) {
        this.category_id = category_id;
        return this;
    }

    public int getTop_category_id() {
        return top_category_id;
    }

    public OrderGoodsBean setTop_category_id(int top_category_id) {
        this.top_category_id = top_category_id;
        return this;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public OrderGoodsBean setBrand_id(int brand_id) {
        this.brand_id = brand_id;
        return this;
    }

    public String getCode() {
        return code;
    }

    public OrderGoodsBean setCode(String code) {
        this.code = code;
        return this;
    }

    public int getType_id() {
        return type_id;
    }

    public OrderGoodsBean setType_id(int type_id) {
        this.type_id = type_id;
        return this;
    }

    public double getMarket_price() {
        return market_price;
    }

    public OrderGoodsBean setMarket_price(double market_price) {
        this.market_price = market_price;
        return this;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Changing price also changes what getCommissionRateStr returns, since that value is computed
     * on every call rather than stored.
     */
    public OrderGoodsBean setPrice(double price) {
        this.price = price;
        return this;
    }

    public double getCost_price() {
        return cost_price;
    }

    public OrderGoodsBean setCost_price(double cost_price) {
        this.cost_price = cost_price;
        return this;
    }

    public int getIs_free_shipping() {
        return is_free_shipping;
    }

    public OrderGoodsBean setIs_free_shipping(int is_free_shipping) {
        this.is_free_shipping = is_free_shipping;
        return this;
    }

    public int getShipping_type() {
        return shipping_type;
    }

    public OrderGoodsBean setShipping_type(int shipping_type) {
        this.shipping_type = shipping_type;
        return this;
    }

    public int getShipping_template_id() {
        return shipping_template_id;
    }

    public OrderGoodsBean setShipping_template_id(int shipping_template_id) {
        this.shipping_template_id = shipping_template_id;
        return this;
    }

    public String getWeight() {
        return weight;
    }

    public OrderGoodsBean setWeight(String weight) {
        this.weight = weight;
        return this;
    }

    public String getVolume() {
        return volume;
    }

    public OrderGoodsBean setVolume(String volume) {
        this.volume = volume;
        return this;
    }

    public int getStock() {
        return stock;
    }

    public OrderGoodsBean setStock(int stock) {
        this.stock = stock;
        return this;
    }

    public int getMin_stock_alarm() {
        return min_stock_alarm;
    }

    public OrderGoodsBean setMin_stock_alarm(int min_stock_alarm) {
        this.min_stock_alarm = min_stock_alarm;
        return this;
    }

    public int getMax_buy() {
        return max_buy;
    }

    public OrderGoodsBean setMax_buy(int max_buy) {
        this.max_buy = max_buy;
        return this;
    }

    public int getMin_buy() {
        return min_buy;
    }

    public OrderGoodsBean setMin_buy(int min_buy) {
        this.min_buy = min_buy;
        return this;
    }

    public int getClicks() {
        return clicks;
    }

    public OrderGoodsBean setClicks(int clicks) {
        this.clicks = clicks;
        return this;
    }

    public int getSales() {
        return sales;
    }

    public OrderGoodsBean setSales(int sales) {
        this.sales = sales;
        return this;
    }

    public int getCollects() {
        return collects;
    }

    public OrderGoodsBean setCollects(int collects) {
        this.collects = collects;
        return this;
    }

    public int getShares() {
        return shares;
    }

    public OrderGoodsBean setShares(int shares) {
        this.shares = shares;
        return this;
    }

    public int getEvaluates() {
        return evaluates;
    }

    public OrderGoodsBean setEvaluates(int evaluates) {
        this.evaluates = evaluates;
        return this;
    }

    public int getCover_id() {
        return cover_id;
    }

    public OrderGoodsBean setCover_id(int cover_id) {
        this.cover_id = cover_id;
        return this;
    }

    public int getVideo_id() {
        return video_id;
    }

    public OrderGoodsBean setVideo_id(int video_id) {
        this.video_id = video_id;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public OrderGoodsBean setDescription(String description) {
        this.description = description;
        return this;
    }

    public int getSpec_image_id() {
        return spec_image_id;
    }

    public OrderGoodsBean setSpec_image_id(int spec_image_id) {
        this.spec_image_id = spec_image_id;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public OrderGoodsBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getIs_examine() {
        return is_examine;
    }

    public OrderGoodsBean setIs_examine(int is_examine) {
        this.is_examine = is_examine;
        return this;
    }

    public int getIs_upper() {
        return is_upper;
    }

    public OrderGoodsBean setIs_upper(int is_upper) {
        this.is_upper = is_upper;
        return this;
    }

    public int getSort() {
        return sort;
    }

    public OrderGoodsBean setSort(int sort) {
        this.sort = sort;
        return this;
    }

    public String getDesc_credit() {
        return desc_credit;
    }

    public OrderGoodsBean setDesc_credit(String desc_credit) {
        this.desc_credit = desc_credit;
        return this;
    }

    public String getService_redit() {
        return service_redit;
    }

    public OrderGoodsBean setService_redit(String service_redit) {
        this.service_redit = service_redit;
        return this;
    }

    public String getDelivery_credit() {
        return delivery_credit;
    }

    public OrderGoodsBean setDelivery_credit(String delivery_credit) {
        this.delivery_credit = delivery_credit;
        return this;
    }

    public int getIs_first_sell() {
        return is_first_sell;
    }

    public OrderGoodsBean setIs_first_sell(int is_first_sell) {
        this.is_first_sell = is_first_sell;
        return this;
    }

    public int getIs_low_price() {
        return is_low_price;
    }

    public OrderGoodsBean setIs_low_price(int is_low_price) {
        this.is_low_price = is_low_price;
        return this;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public OrderGoodsBean setIs_hot(int is_hot) {
        this.is_hot = is_hot;
        return this;
    }

    public int getIs_compensate() {
        return is_compensate;
    }

    public OrderGoodsBean setIs_compensate(int is_compensate) {
        this.is_compensate = is_compensate;
        return this;
    }

    public int getIs_genuine() {
        return is_genuine;
    }

    public OrderGoodsBean setIs_genuine(int is_genuine) {
        this.is_genuine = is_genuine;
        return this;
    }

    public int getIs_quick_send() {
        return is_quick_send;
    }

    public OrderGoodsBean setIs_quick_send(int is_quick_send) {
        this.is_quick_send = is_quick_send;
        return this;
    }

    public int getIs_no_reason_retreat() {
        return is_no_reason_retreat;
    }

    public OrderGoodsBean setIs_no_reason_retreat(int is_no_reason_retreat) {
        this.is_no_reason_retreat = is_no_reason_retreat;
        return this;
    }

    public int getSign_type() {
        return sign_type;
    }

    public OrderGoodsBean setSign_type(int sign_type) {
        this.sign_type = sign_type;
        return this;
    }

    public double getSign_money_limit_down() {
        return sign_money_limit_down;
    }

    public OrderGoodsBean setSign_money_limit_down(double sign_money_limit_down) {
        this.sign_money_limit_down = sign_money_limit_down;
        return this;
    }

    public double getSign_money_limit_up() {
        return sign_money_limit_up;
    }

    public OrderGoodsBean setSign_money_limit_up(double sign_money_limit_up) {
        this.sign_money_limit_up = sign_money_limit_up;
        return this;
    }

    public int getSign_video_id() {
        return sign_video_id;
    }

    public OrderGoodsBean setSign_video_id(int sign_video_id) {
        this.sign_video_id = sign_video_id;
        return this;
    }

    public int getSign_audio_id() {
        return sign_audio_id;
    }

    public OrderGoodsBean setSign_audio_id(int sign_audio_id) {
        this.sign_audio_id = sign_audio_id;
        return this;
    }

    public double getCommission_rate() {
        return commission_rate;
    }

    /**
     * Takes a percentage, e.g. 5 for five percent. getCommissionRateStr divides it by 100 before
     * multiplying by price.
     */
    public OrderGoodsBean setCommission_rate(double commission_rate) {
        this.commission_rate = commission_rate;
        return this;
    }

    public String getCreated_at() {
        return created_at;
    }

    public OrderGoodsBean setCreated_at(String created_at) {
        this.created_at = created_at;
        return this;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public OrderGoodsBean setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
        return this;
    }

    public int getGoods_good_count() {
        return goods_good_count;
    }

    public OrderGoodsBean setGoods_good_count(int goods_good_count) {
        this.goods_good_count = goods_good_count;
        return this;
    }

    public int getGood_num() {
        return good_num;
    }

    public OrderGoodsBean setGood_num(int good_num) {
        this.good_num = good_num;
        return this;
    }

    public int getIs_luck_draw() {
        return is_luck_draw;
    }

    public OrderGoodsBean setIs_luck_draw(int is_luck_draw) {
        this.is_luck_draw = is_luck_draw;
        return this;
    }


    /**
     * Returns the field's own list reference, not a copy. Changes the caller makes to it show up
     * in this bean and in what writeToParcel writes later.
     */
    public List<ImageBean> getGoods_to_img() {
        return goods_to_img;
    }

    /**
     * Stores the given list reference as is. A null argument is kept and written as null when
     * parcelled.
     */
    public OrderGoodsBean setGoods_to_img(List<ImageBean> goods_to_img) {
        this.goods_to_img = goods_to_img;
        return this;
    }

    public ImageBean getCover() {
        return cover;
    }

    public OrderGoodsBean setCover(ImageBean cover) {
        this.cover = cover;
        return this;
    }

    public VideoBean getVideo() {
        return video;
    }

    public OrderGoodsBean setVideo(VideoBean video) {
        this.video = video;
        return this;
    }

    public VideoBean getSign_video() {
        return sign_video;
    }

    public OrderGoodsBean setSign_video(VideoBean sign_video) {
        this.sign_video = sign_video;
        return this;
    }

    public String getFull_path() {
        return full_path;
    }

    public OrderGoodsBean setFull_path(String full_path) {
        this.full_path = full_path;
        return this;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public OrderGoodsBean setIs_comment(int is_comment) {
        this.is_comment = is_comment;
        return this;
    }

    /**
     * Returns the stored comment list reference directly, which may be null if nothing set it and
     * none came from a Parcel.
     */
    public List<CommentBean> getComment() {
        return comment;
    }

    /**
     * Keeps the caller's list object, so later changes to that list are also seen through this
     * bean.
     */
    public OrderGoodsBean setComment(List<CommentBean> comment) {
        this.comment = comment;
        return this;
    }

    public boolean isIs_sign() {
        return is_sign;
    }

    public OrderGoodsBean setIs_sign(boolean is_sign) {
        this.is_sign = is_sign;
        return this;
    }

    public List<ImageBean> getGoods_to_goods() {
        return goods_to_goods;
    }

    public OrderGoodsBean setGoods_to_goods(List<ImageBean> goods_to_goods) {
        this.goods_to_goods = goods_to_goods;
        return this;
    }

    public boolean isIs_good() {
        return is_good;
    }

    /**
     * Overrides the true default set by the constructors. writeToParcel stores the value as a
     * single byte.
     */
    public OrderGoodsBean setIs_good(boolean is_good) {
        this.is_good = is_good;
        return this;
    }

    public SkuBean getSku() {
        return sku;
    }

    public OrderGoodsBean setSku(SkuBean sku) {
        this.sku = sku;
        return this;
    }

    /**
     * Returns the second SKU reference, which is independent of getSku and may be null while
     * getSku is not.
     */
    public SkuBean getSkuChoose() {
        return skuChoose;
    }

    public OrderGoodsBean setSkuChoose(SkuBean skuChoose) {
        this.skuChoose = skuChoose;
        return this;
    }

    public int getAmount() {
        return amount;
    }

    public OrderGoodsBean setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public int getCartId() {
        return cartId;
    }

    public OrderGoodsBean setCartId(int cartId) {
        this.cartId = cartId;
        return this;
    }

    public String getShop_name() {
        return shop_name;
    }

    public OrderGoodsBean setShop_name(String shop_name) {
        this.shop_name = shop_name;
        return this;
    }

    public String getSku_name() {
        return sku_name;
    }

    public OrderGoodsBean setSku_name(String sku_name) {
        this.sku_name = sku_name;
        return this;
    }


    public Goods getGoods() {
        return goods;
    }

    public OrderGoodsBean setGoods(Goods goods) {
        this.goods = goods;
        return this;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public OrderGoodsBean setGoods_id(int goods_id) {
        this.goods_id = goods_id;
        return this;
    }

    public int getOrder_id() {
        return order_id;
    }

    public OrderGoodsBean setOrder_id(int order_id) {
        this.order_id = order_id;
        return this;
    }

    public int getNum() {
        return num;
    }

    public OrderGoodsBean setNum(int num) {
        this.num = num;
        return this;
    }

    public IconBean getHomeIcon() {
        return homeIcon;
    }

    public OrderGoodsBean setHomeIcon(IconBean homeIcon) {
        this.homeIcon = homeIcon;
        return this;
    }

    /**
     * Android needs this static CREATOR to rebuild instances from a Parcel. It delegates to the
     * protected Parcel constructor, so any change to the field order belongs there and in
     * writeToParcel, not here.
     */
    public static final Creator<OrderGoodsBean> CREATOR = new Creator<OrderGoodsBean>() {
        @Override
        public OrderGoodsBean createFromParcel(Parcel in) {
            // Reads one instance starting at the Parcel's current position, which must be where a
            // matching writeToParcel began.
            return new OrderGoodsBean(in);
        }

        @Override
        public OrderGoodsBean[] newArray(int size) {
            // Supplies an array of the requested size whose slots are all null. The framework
            // fills them when it reads an array of beans.
            return new OrderGoodsBean[size];
        }
    };



    /**
     * Reads fields in exactly the order and with exactly the types writeToParcel writes them. A
     * new field must go at the same position on both sides, or this and every later read gets
     * another field's bytes.
     */
    protected OrderGoodsBean(Parcel in) {
        // The byte read for is_good further down replaces this value. An object rebuilt from a
        // Parcel ends up with whatever value was written.
        is_good = true;
        id = in.readInt();
        shop_id = in.readInt();
        goods_name = in.readString();
        goods_type = in.readInt();
        category_id = in.readInt();
        top_category_id = in.readInt();
        brand_id = in.readInt();
        code = in.readString();
        type_id = in.readInt();
        // Doubles are read back bit for bit, so prices and rates round-trip without extra
        // rounding.
        market_price = in.readDouble();
        price = in.readDouble();
        cost_price = in.readDouble();
        is_free_shipping = in.readInt();
        shipping_type = in.readInt();
        shipping_template_id = in.readInt();
        weight = in.readString();
        volume = in.readString();
        stock = in.readInt();
        min_stock_alarm = in.readInt();
        max_buy = in.readInt();
        min_buy = in.readInt();
        clicks = in.readInt();
        sales = in.readInt();
        collects = in.readInt();
        shares = in.readInt();
        evaluates = in.readInt();
        cover_id = in.readInt();
        video_id = in.readInt();
        description = in.readString();
        spec_image_id = in.readInt();
        status = in.readInt();
        is_examine = in.readInt();
        is_upper = in.readInt();
        sort = in.readInt();
        desc_credit = in.readString();
        service_redit = in.readString();
        delivery_credit = in.readString();
        is_first_sell = in.readInt();
        is_low_price = in.readInt();
        is_hot = in.readInt();
        is_compensate = in.readInt();
        is_genuine = in.readInt();
        is_quick_send = in.readInt();
        is_no_reason_retreat = in.readInt();
        sign_type = in.readInt();
        sign_money_limit_down = in.readDouble();
        sign_money_limit_up = in.readDouble();
        sign_video_id = in.readInt();
        sign_audio_id = in.readInt();
        commission_rate = in.readDouble();
        created_at = in.readString();
        updated_at = in.readString();
        goods_good_count = in.readInt();
        good_num = in.readInt();
        is_luck_draw = in.readInt();
        // createTypedArrayList rebuilds the list with ImageBean.CREATOR. A list written as null
        // comes back null, and an empty list comes back as an empty list.
        goods_to_img = in.createTypedArrayList(ImageBean.CREATOR);
        // readParcelable uses the class loader of the expected type to find the nested class. A
        // null written by writeParcelable reads back as null.
        cover = in.readParcelable(ImageBean.class.getClassLoader());
        video = in.readParcelable(VideoBean.class.getClassLoader());
        sign_video = in.readParcelable(VideoBean.class.getClassLoader());
        full_path = in.readString();
        is_comment = in.readInt();
        // Comments use CommentBean.CREATOR, so each element must have been written by
        // CommentBean's own writeToParcel.
        comment = in.createTypedArrayList(CommentBean.CREATOR);
        // Any nonzero byte means true, matching the 1 or 0 that writeToParcel writes.
        is_sign = in.readByte() != 0;
        goods_to_goods = in.createTypedArrayList(ImageBean.CREATOR);
        // This is the read that sets the final is_good value, replacing the default assigned at
        // the top of the constructor.
        is_good = in.readByte() != 0;
        sku = in.readParcelable(SkuBean.class.getClassLoader());
        skuChoose = in.readParcelable(SkuBean.class.getClassLoader());
        amount = in.readInt();
        cartId = in.readInt();
        shop_name = in.readString();
        sku_name = in.readString();
        sku_id = in.readInt();

        // The nested Goods object comes through Parcelable like the other nested beans. Its own
        // read and write code must also stay in step.
        goods = in.readParcelable(Goods.class.getClassLoader());
        goods_id = in.readInt();

        order_id = in.readInt();
        num = in.readInt();
        homeIcon = in.readParcelable(IconBean.class.getClassLoader());

        // From here on, refund, shipping, coupon and payment fields are read in the same sequence
        // that the end of writeToParcel writes them.
        is_refund = in.readInt();
        refund_status = in.readInt();
        express_company = in.readParcelable(ExpressCompanyBean.class.getClassLoader());
        post_num = in.readString();
        logistics = in.readString();
        logistics_status = in.readString();
        coupon = in.readParcelable(CouponBean.class.getClassLoader());
        // These four reads close the sequence, ending with pay_money, in step with the last four
        // writes.
        is_overseas = in.readInt();
        score_num = in.readInt();
        from = in.readInt();
        // The final read. Nothing may be read after it unless writeToParcel writes the matching
        // value last.
        pay_money = in.readString();
    }


    /**
     * Writes every field in the order the Parcel constructor reads them. Flag i is passed through
     * to each nested writeParcelable call so nested beans get the same write flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(shop_id);
        parcel.writeString(goods_name);
        parcel.writeInt(goods_type);
        parcel.writeInt(category_id);
        parcel.writeInt(top_category_id);
        parcel.writeInt(brand_id);
        parcel.writeString(code);
        parcel.writeInt(type_id);
        // Doubles go in at full precision. The matching readDouble calls restore the exact same
        // values.
        parcel.writeDouble(market_price);
        parcel.writeDouble(price);
        parcel.writeDouble(cost_price);
        parcel.writeInt(is_free_shipping);
        parcel.writeInt(shipping_type);
        parcel.writeInt(shipping_template_id);
        parcel.writeString(weight);
        parcel.writeString(volume);
        parcel.writeInt(stock);
        parcel.writeInt(min_stock_alarm);
        parcel.writeInt(max_buy);
        parcel.writeInt(min_buy);
        parcel.writeInt(clicks);
        parcel.writeInt(sales);
        parcel.writeInt(collects);
        parcel.writeInt(shares);
        parcel.writeInt(evaluates);
        parcel.writeInt(cover_id);
        parcel.writeInt(video_id);
        parcel.writeString(description);
        parcel.writeInt(spec_image_id);
        parcel.writeInt(status);
        parcel.writeInt(is_examine);
        parcel.writeInt(is_upper);
        parcel.writeInt(sort);
        parcel.writeString(desc_credit);
        parcel.writeString(service_redit);
        parcel.writeString(delivery_credit);
        parcel.writeInt(is_first_sell);
        parcel.writeInt(is_low_price);
        parcel.writeInt(is_hot);
        parcel.writeInt(is_compensate);
        parcel.writeInt(is_genuine);
        parcel.writeInt(is_quick_send);
        parcel.writeInt(is_no_reason_retreat);
        parcel.writeInt(sign_type);
        parcel.writeDouble(sign_money_limit_down);
        parcel.writeDouble(sign_money_limit_up);
        parcel.writeInt(sign_video_id);
        parcel.writeInt(sign_audio_id);
        parcel.writeDouble(commission_rate);
        parcel.writeString(created_at);
        parcel.writeString(updated_at);
        parcel.writeInt(goods_good_count);
        parcel.writeInt(good_num);
        parcel.writeInt(is_luck_draw);
        // writeTypedList accepts a null list and records it as null. It does not write an empty
        // list in its place.
        parcel.writeTypedList(goods_to_img);
        parcel.writeParcelable(cover, i);
        parcel.writeParcelable(video, i);
        parcel.writeParcelable(sign_video, i);
        parcel.writeString(full_path);
        parcel.writeInt(is_comment);
        parcel.writeTypedList(comment);
        // The boolean is stored as a byte of 1 or 0, which the constructor turns back into a
        // boolean with != 0.
        parcel.writeByte((byte) (is_sign ? 1 : 0));
        parcel.writeTypedList(goods_to_goods);
        parcel.writeByte((byte) (is_good ? 1 : 0));
        parcel.writeParcelable(sku, i);
        parcel.writeParcelable(skuChoose, i);
        parcel.writeInt(amount);
        parcel.writeInt(cartId);
        parcel.writeString(shop_name);
        parcel.writeString(sku_name);
        parcel.writeInt(sku_id);

        // Writes the nested Goods bean in the same slot, between sku_id and goods_id, that the
        // constructor reads it from.
        parcel.writeParcelable(goods, i);
        parcel.writeInt(goods_id);

        parcel.writeInt(order_id);
        parcel.writeInt(num);
        parcel.writeParcelable(homeIcon, i);

        parcel.writeInt(is_refund);
        parcel.writeInt(refund_status);
        parcel.writeParcelable(express_company, i);
        parcel.writeString(post_num);
        parcel.writeString(logistics);
        parcel.writeString(logistics_status);
        // A null coupon is allowed here. The matching readParcelable hands back null for it.
        parcel.writeParcelable(coupon, i);
        parcel.writeInt(is_overseas);
        parcel.writeInt(score_num);
        parcel.writeInt(from);
        // pay_money is written last, mirroring the final read in the Parcel constructor. New
        // fields appended here need a matching read after that one.
        parcel.writeString(pay_money);
    }


    /**
     * Returns 0 because none of the fields written above is a file descriptor needing special
     * handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
