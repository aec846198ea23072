/*
 * Holds one product record, together with fields such as a chosen SKU, an amount, a cart id, a
 * chosen coupon and an order id, and moves it between Android components as a Parcelable. The
 * Parcel constructor reads the fields in exactly the sequence writeToParcel writes them, so those
 * two methods make up one positional format and must change together. A few getters compute values
 * instead of returning a field. The price type is forced by the commission rate, and the cover
 * prefers the thumbnail. Coupon and postage texts are built for display, and SKU beans are
 * converted into the sku library's Sku and Tags objects. Most setters return this so calls can be
 * chained, while a number of them return void.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellelix.util.StringUtil;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.StringUtils;
import ink.itwo.sku.entity.Sku;
import ink.itwo.sku.entity.TagType;
import ink.itwo.sku.entity.Tags;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Can hold another Goods in its goods field. When that field is non-null, the nested instance is
 * written by its own writeToParcel and rebuilt by the same Parcel constructor, so one parcel can
 * carry several levels of Goods.
 */
public class Goods implements Parcelable {
    /**
     * Required by the Parcelable contract: Android looks up this static field to rebuild Goods
     * instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Goods> CREATOR = new Parcelable.Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the values in the order
            // writeToParcel produced them.
            return new Goods(source);
        }

        @Override
        public Goods[] newArray(int size) {
            // Returns an array of the requested length whose elements are all null; the caller
            // fills the slots.
            return new Goods[size];
        }
    };
    /**
     * Starts true for objects from the no-arg constructor. The Parcel constructor overwrites it
     * with the parceled byte, which is written after goods_to_goods rather than at the head of the
     * format.
     */
    private boolean is_good = true;

    /**
     * 自增id
     */
    private int id;
    /**
     * 店铺id
     */
    private int shop_id;
    /**
     * 商品名称
     */
    private String goods_name;
    /**
     * 商品类别type 1：二手 2：短视频 3：爆款
     */
    private int goods_type;
    /**
     * 商品分类
     */
    private int category_id;
    /**
     * 商品最上层分类ID（如红楼2级二手，裙子3级二手）
     */
    private int top_category_id;
    /**
     * 品牌
     */
    private int brand_id;
    /**
     * 编码
     */
    private String code;
    /**
     * type_id
     */
    private int type_id;
    /**
     * 市场价
     */
    private double market_price;
    /**
     * Parceled between market_price and price, so moving this field in only one of the two parcel
     * methods shifts every later read.
     */
    private int score_num;
    /**
     * 本店价
     */
    private double price;
    /**
     * 成本价格
     */
    private double cost_price;
    /**
     * 是否免费发货：0：不是 1：是
     */
    private int is_free_shipping;
    /**
     * 运费设置类型：0：固定运费 1：按物流公司设置
     */
    private int shipping_type;
    /**
     * 物流模版id
     */
    private int shipping_template_id;
    /**
     * 重量
     */
    private String weight;
    /**
     * 体积
     */
    private String volume;
    /**
     * 商品库存
     */
    private int stock;
    /**
     * 库存提醒起算数量
     */
    private int min_stock_alarm;
    /**
     * 最大购买数量
     */
    private int max_buy;
    /**
     * 最小购买数量
     */
    private int min_buy;
    /**
     * 看过人数
     */
    private int clicks;
    /**
     * 销售数
     */
    private int sales;
    /**
     * 收藏数
     */
    private int collects;
    /**
     * 分享数
     */
    private int shares;
    /**
     * 评论数
     */
    private int evaluates;
    /**
     * 封面图id
     */
    private int cover_id;
    /**
     * 视频id
     */
    private int video_id;
    /**
     * 详情
     */
    private String description;
    /**
     * 规格图片id
     */
    private int spec_image_id;
    /**
     * 商品状态，0：无效的 ,1：正常 2：销售完
     */
    private int status;
    /**
     * 是否审核 0：未审核 1：待审核 2：审核通过 -1：审核拒绝
     */
    private int is_examine;
    /**
     * 是否上架 0：未上架 1：上架
     */
    private int is_upper;
    //排序
    private int sort;
    /**
     * 商品描述相符
     */
    private String desc_credit;
    /**
     * 卖家服务态度
     */
    private String service_redit;
    /**
     * 物流服务
     */
    private String delivery_credit;
    /**
     * 是否首次售卖 1：首次 0：非首次
     */
    private int is_first_sell;
    /**
     * 是否低价抛售 1：是 0：不是
     */
    private int is_low_price;
    /**
     * 是否热销 1：热销 0：不热销
     */
    private int is_hot;
    /**
     * 是否保价 1：保价 0：无保价
     */
    private int is_compensate;
    /**
     * 是否正品保证 1：正品保证 0：无
     */
    private int is_genuine;
    /**
     * 是否快速发货 1：快速发货 0：无
     */
    private int is_quick_send;
    /**
     * Kept as a raw int like the other is_ flags; nothing in this class interprets its value.
     */
    private int is_no_reason_retreat;
    /**
     * 签约方式 0：普通 1：签约价格 2：签约店铺
     */
    private int sign_type;
    /**
     * 签约金额下限
     */
    private double sign_money_limit_down;
    /**
     * 签约金额上限
     */
    private double sign_money_limit_up;
    /**
     * 签约视频
     */
    private int sign_video_id;
    /**
     * 签约音频
     */
    private int sign_audio_id;
    /**
     * Typed as ImageBean and parceled with the ImageBean class loader, so whatever is stored here
     * must be an ImageBean for the read to succeed.
     */
    private ImageBean sign_audio;
    /**
     * 扶持金比率
     */
    private double commission_rate;
    /**
     * 扶持金
     */
    private double commission;
    /**
     * Timestamps are held as strings and parceled as they are; nothing in this class parses them.
     */
    private String created_at;
    private String updated_at;

    /**
     * Separate from good_num; both counters are parceled independently and no method here combines
     * them.
     */
    private int goods_good_count;
    /**
     * 商品点赞数
     */
    private int good_num;
    /**
     * 是否幸运抽奖 1：是 0：不是
     */
    private int is_luck_draw;
    /**
     * Read back with ImageBean.CREATOR. A null list comes back as null and an empty list comes
     * back as an empty list.
     */
    private List<ImageBean> goods_to_img;
    /**
     * getCover returns this field only when thumbnail is null.
     */
    private ImageBean cover;
    private VideoBean video;
    private VideoBean sign_video;
    /**
     * 地址
     */
    private String full_path;
    /**
     * 运费
     */
    private double post_money;
    /**
     * Stored and parceled only; no method here adds it to good_num or goods_good_count.
     */
    private int good_add_num;
    /**
     * 商品点评 1：开启 0：无
     */
    private int is_comment;
    /**
     * 商品评价数量
     */
    private int comment_count;
    /**
     * Independent of price; no getter in this class derives one from the other.
     */
    private double new_price;
    /**
     * Parceled as a typed list read with CommentBean.CREATOR, so every element must be a
     * CommentBean.
     */
    private List<CommentBean> comment;
    /**
     * 是否为签约商品
     */
    private boolean is_sign;
    /**
     * 商品详情图
     */
    private List<ImageBean> goods_to_goods;
    /**
     * sku
     */
    private List<SkuBean> sku;
    /**
     * 选中的sku
     */
    private SkuBean skuChoose;
    /**
     * 数量
     */
    private int amount;
    /**
     * 购物车id
     */
    private int cartId;

    private String shop_name;

    private String sku_name;
    /**
     * A Goods nested inside this one. It is written with writeParcelable and read back through the
     * Goods class loader, so each level of nesting adds a full copy of the format to the Parcel.
     */
    private Goods goods;
    /**
     * Distinct from id. It is parceled on its own and never copied from id or from the nested
     * goods.
     */
    private int goods_id;
    private int order_id;
    private int num;
    //首页icon标签
    private IconBean homeIcon;
    //服务标签
    private List<ServiceTagsBean> service_tags;
    /**
     * A single tag kept apart from service_tags; getServiceTags reads only the list and ignores
     * this field.
     */
    private ServiceTagsBean tag;

    private String category_name;

    //优惠券
    private CouponBean couponChoose;
    /**
     * getCouponHint consults this flag only while couponChoose is null.
     */
    private boolean isHaveCoupon;

    private int is_overseas;
    //活动时间
    private long start_time;
    /**
     * start_time and end_time are longs written with writeLong; this class sets no unit for them.
     */
    private long end_time;
    //拼团商品id
    private int group_purchasing_goods_id;
    //秒杀商品id
    private int sel_kill_goods_id;
    //商品来源类型
    private String goodsFromType;
    //商品已售数量
    private int person_num;
    //商品选择数量
    private int count;
    //sku展示规格字段，颜色
    private List<ImageBean> sku_img;
    //积分商品
    private boolean pointsGoods = false;
    //商品来源类型 1我的公益商品列表进入
    private int from;

    // 第三方商品来源图片
    private ImageBean thumbnail;
    /**
     * Kept as a String, unlike int ids such as cover_id, and parceled with writeString.
     */
    private String thumbnail_id;

    //优惠券ID
    private int coupon_id;

    /**
     * 商品类型 1：售价 2：签约价格 3：扶持价格
     */
    private int goodsPriceType = 1;


    /**
     * Leaves every field at its Java default except the initialized ones: is_good is true,
     * pointsGoods is false and goodsPriceType is 1.
     */
    public Goods() {
    }

    /**
     * Reads one value per field in the exact order writeToParcel writes them. The Parcel stores no
     * field names, so adding, removing or reordering a field on only one side shifts every later
     * read and yields wrong values or a failed read.
     */
    protected Goods(Parcel in) {
        this.id = in.readInt();
        this.shop_id = in.readInt();
        this.goods_name = in.readString();
        this.goods_type = in.readInt();
        this.category_id = in.readInt();
        this.top_category_id = in.readInt();
        this.brand_id = in.readInt();
        this.code = in.readString();
        this.type_id = in.readInt();
        this.market_price = in.readDouble();
        this.score_num = in.readInt();
        this.price = in.readDouble();
        this.cost_price = in.readDouble();
        this.is_free_shipping = in.readInt();
        this.shipping_type = in.readInt();
        this.shipping_template_id = in.readInt();
        this.weight = in.readString();
        this.volume = in.readString();
        this.stock = in.readInt();
        this.min_stock_alarm = in.readInt();
        this.max_buy = in.readInt();
        this.min_buy = in.readInt();
        this.clicks = in.readInt();
        this.sales = in.readInt();
        this.collects = in.readInt();
        this.shares = in.readInt();
        this.evaluates = in.readInt();
        this.cover_id = in.readInt();
        this.video_id = in.readInt();
        this.description = in.readString();
        this.spec_image_id = in.readInt();
        this.status = in.readInt();
        this.is_examine = in.readInt();
        this.is_upper = in.readInt();
        this.sort = in.readInt();
        this.desc_credit = in.readString();
        this.service_redit = in.readString();
        this.delivery_credit = in.readString();
        this.is_first_sell = in.readInt();
        this.is_low_price = in.readInt();
        this.is_hot = in.readInt();
        this.is_compensate = in.readInt();
        this.is_genuine = in.readInt();
        this.is_quick_send = in.readInt();
        this.is_no_reason_retreat = in.readInt();
        this.sign_type = in.readInt();
        this.sign_money_limit_down = in.readDouble();
        this.sign_money_limit_up = in.readDouble();
        this.sign_video_id = in.readInt();
        this.sign_audio_id = in.readInt();
        // Nested Parcelables are read with their own class's loader so the framework can resolve
        // the class name that writeParcelable stored. A null that was written reads back as null.
        this.sign_audio = in.readParcelable(ImageBean.class.getClassLoader());
        this.commission_rate = in.readDouble();
        this.commission = in.readDouble();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.goods_good_count = in.readInt();
        this.good_num = in.readInt();
        this.is_luck_draw = in.readInt();
        // createTypedArrayList builds a new ArrayList from the stored count and must pair with
        // writeTypedList on the writing side.
        this.goods_to_img = in.createTypedArrayList(ImageBean.CREATOR);
        this.cover = in.readParcelable(ImageBean.class.getClassLoader());
        this.video = in.readParcelable(VideoBean.class.getClassLoader());
        this.sign_video = in.readParcelable(VideoBean.class.getClassLoader());
        this.full_path = in.readString();
        this.post_money = in.readDouble();
        this.good_add_num = in.readInt();
        this.is_comment = in.readInt();
        this.comment_count = in.readInt();
        this.new_price = in.readDouble();
        this.comment = in.createTypedArrayList(CommentBean.CREATOR);
        // Booleans travel as one byte each, and any nonzero byte reads as true.
        this.is_sign = in.readByte() != 0;
        this.goods_to_goods = in.createTypedArrayList(ImageBean.CREATOR);
        // Read here rather than first because writeToParcel writes is_good right after
        // goods_to_goods.
        this.is_good = in.readByte() != 0;
        this.sku = in.createTypedArrayList(SkuBean.CREATOR);
        this.skuChoose = in.readParcelable(SkuBean.class.getClassLoader());
        this.amount = in.readInt();
        this.cartId = in.readInt();
        this.shop_name = in.readString();
        this.sku_name = in.readString();
        // When a nested Goods was written, this recurses into this same constructor for it.
        this.goods = in.readParcelable(Goods.class.getClassLoader());
        this.goods_id = in.readInt();
        this.order_id = in.readInt();
        this.num = in.readInt();
        this.homeIcon = in.readParcelable(IconBean.class.getClassLoader());
        this.service_tags = in.createTypedArrayList(ServiceTagsBean.CREATOR);
        this.tag = in.readParcelable(ServiceTagsBean.class.getClassLoader());
        // Restores the stored goodsPriceType rather than the getter's result, so a commission_rate
        // above zero still overrides it after unparceling.
        this.goodsPriceType = in.readInt();
        this.category_name = in.readString();
        this.couponChoose = in.readParcelable(CouponBean.class.getClassLoader());
        this.isHaveCoupon = in.readByte() != 0;
        this.is_overseas = in.readInt();
        this.start_time = in.readLong();
        this.end_time = in.readLong();
        this.group_purchasing_goods_id = in.readInt();
        this.sel_kill_goods_id = in.readInt();
        this.goodsFromType = in.readString();
        this.person_num = in.readInt();
        this.count = in.readInt();
        this.sku_img = in.createTypedArrayList(ImageBean.CREATOR);
        this.pointsGoods = in.readByte() != 0;
        this.from = in.readInt();
        this.thumbnail = in.readParcelable(ImageBean.class.getClassLoader());
        this.thumbnail_id = in.readString();
        // coupon_id is the final value read, matching the final write. A new field must be added
        // at the same position in both methods.
        this.coupon_id = in.readInt();
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    /**
     * Returns this so setters can be chained, for example new Goods().setCoupon_id(3).setFrom(1).
     */
    public Goods setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
        return this;
    }

    public ImageBean getThumbnail() {
        return thumbnail;
    }

    public Goods setThumbnail(ImageBean thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

    public String getThumbnail_id() {
        return thumbnail_id;
    }

    public Goods setThumbnail_id(String thumbnail_id) {
        this.thumbnail_id = thumbnail_id;
        return this;
    }


    public int getFrom() {
        return from;
    }

    public Goods setFrom(int from) {
        this.from = from;
        return this;
    }

    public boolean isPointsGoods() {
        return pointsGoods;
    }

    public Goods setPointsGoods(boolean pointsGoods) {
        this.pointsGoods = pointsGoods;
        return this;
    }

    public double getCommission() {
        return commission;
    }

    public Goods setCommission(double commission) {
        this.commission = commission;
        return this;
    }

    public int getCount() {
        return count;
    }

    public Goods setCount(int count) {
        this.count = count;
        return this;
    }

    public int getPerson_num() {
        return person_num;
    }

    public Goods setPerson_num(int person_num) {
        this.person_num = person_num;
        return this;
    }

    public String getGoodsFromType() {
        return goodsFromType;
    }

    public Goods setGoodsFromType(String goodsFromType) {
        this.goodsFromType = goodsFromType;
        return this;
    }

    public int getSel_kill_goods_id() {
        return sel_kill_goods_id;
    }

    public Goods setSel_kill_goods_id(int sel_kill_goods_id) {
        this.sel_kill_goods_id = sel_kill_goods_id;
        return this;
    }

    public List<ImageBean> getSku_img() {
        return sku_img;
    }

    public Goods setSku_img(List<ImageBean> sku_img) {
        this.sku_img = sku_img;
        return this;
    }

    public long getStart_time() {
        return start_time;
    }

    public Goods setStart_time(long start_time) {
        this.start_time = start_time;
        return this;
    }

    public long getEnd_time() {
        return end_time;
    }

    public Goods setEnd_time(long end_time) {
        this.end_time = end_time;
        return this;
    }

    public int getGroup_purchasing_goods_id() {
        return group_purchasing_goods_id;
    }

    public Goods setGroup_purchasing_goods_id(int group_purchasing_goods_id) {
        this.group_purchasing_goods_id = group_purchasing_goods_id;
        return this;
    }

    public int getIs_overseas() {
        return is_overseas;
    }

    public Goods setIs_overseas(int is_overseas) {
        this.is_overseas = is_overseas;
        return this;
    }

    /**
     * A chosen coupon takes priority, and its amount is negated before formatting: a coupon worth
     * 5 passes -5 to jointRMBScale2. Without a chosen coupon, the isHaveCoupon flag picks between
     * the available-coupon text and the no-coupon text.
     */
    public String getCouponHint() {
        if (couponChoose != null) {
            return StringUtil.jointRMBScale2(-couponChoose.getCoupon_amount());
        }
        // Reached only when no coupon is chosen. A true flag yields the available-coupon hint even
        // though no CouponBean is held.
        if (isHaveCoupon) {
            return "有可用优惠券";
        }
        return "无可用优惠券";
    }

    public CouponBean getCouponChoose() {
        return couponChoose;
    }

    /**
     * A non-null coupon makes getCouponHint show its negated amount instead of the flag-based
     * text; setting null falls back to the flag.
     */
    public Goods setCouponChoose(CouponBean couponChoose) {
        this.couponChoose = couponChoose;
        return this;
    }

    public String getCategory_name() {
        return category_name;
    }

    public Goods setCategory_name(String category_name) {
        this.category_name = category_name;
        return this;
    }

    /**
     * Treats commission_rate as a percentage of price: a rate of 10 with a price of 200 gives 10 *
     * 200 / 100 = 20, which is then formatted by jointRMB. The commission field is not used here.
     */
    public String getCommissionRateStr() {
        return StringUtil.jointRMB((commission_rate * price) / 100);
    }

    /**
     * Computes the same amount as getCommissionRateStr but passes it to jointRMBScale2 instead of
     * jointRMB.
     */
    public String getCommissionRateStr2() {
        return StringUtil.jointRMBScale2((commission_rate * price) / 100);
    }

    /**
     * 获取服务标签 拼接字符串 多个的时候用、分割
     */
    public String getServiceTags() {
        // A null or empty list gives an empty string rather than null.
        if (CollectionUtil.isEmpty(service_tags)) {
            return "";
        }
        // Collects tag names in list order, so two tags named A and B are joined into A、B.
        List<String> strings = new ArrayList<>();
        for (ServiceTagsBean bean : service_tags) {
            strings.add(bean.getTag_name());
        }
        return StringUtils.listForString(strings, "、");
    }

    /**
     * 转化sku列表
     */
    public List<Sku> getSkuList() {
        // Always returns a list and never null; the list is empty when sku is null or empty.
        List<Sku> skuList = new ArrayList<>();
        if (CollectionUtil.isEmpty(sku)) {
            return skuList;
        }
        // Each SkuBean maps to one Sku carrying its id, its stock as the count, and its price.
        for (SkuBean bean : sku) {
            Sku newSku = new Sku();
            newSku.setSkuId(bean.getId());
            newSku.setCount(bean.getStock());
            newSku.setPrice(bean.getPrice());
            // A SkuBean with no items is skipped entirely and not added, so the result can hold
            // fewer entries than sku.
            if (CollectionUtil.isEmpty(bean.getItems())) {
                continue;
            }
            // A HashSet keeps no insertion order, so each item's position is carried in the
            // TagType sort value instead.
            Set<Tags> tagsSet = new HashSet<>();
            List<SkuItemBean> items = bean.getItems();
            for (int i = 0; i < items.size(); i++) {
                SkuItemBean item = items.get(i);
                Tags tags = new Tags();
                TagType tagType = new TagType();
                tagType.setType(item.getSpec_name());
                // sort is the item's index in getItems: the first spec gets 0 and the second gets
                // 1.
                tagType.setSort(i);
                tags.setType(tagType);
                tags.setText(item.getSpec_value_name());
                tagsSet.add(tags);
            }
            newSku.setTags(tagsSet);
            skuList.add(newSku);
        }
        return skuList;
    }

    public boolean isHaveCoupon() {
        return isHaveCoupon;
    }

    /**
     * Affects only getCouponHint, and only while no coupon is chosen.
     */
    public Goods setHaveCoupon(boolean haveCoupon) {
        isHaveCoupon = haveCoupon;
        return this;
    }

    public ImageBean getSign_audio() {
        return sign_audio;
    }

    public Goods setSign_audio(ImageBean sign_audio) {
        this.sign_audio = sign_audio;
        return this;
    }

    public int getScore_num() {
        return score_num;
    }

    public Goods setScore_num(int score_num) {
        this.score_num = score_num;
        return this;
    }

    public int getGood_add_num() {
        return good_add_num;
    }

    public Goods setGood_add_num(int good_add_num) {
        this.good_add_num = good_add_num;
        return this;
    }

    public double getNew_price() {
        return new_price;
    }

    public Goods setNew_price(double new_price) {
        this.new_price = new_price;
        return this;
    }

    public int getComment_count() {
        return comment_count;
    }

    public Goods setComment_count(int comment_count) {
        this.comment_count = comment_count;
        return this;
    }

    public double getPost_money() {
        return post_money;
    }

    /**
     * Prefixes the 快递： label to post_money as formatted by StringUtil.formatRMB.
     */
    public String getPostMoneyStr() {
        return "快递：" + StringUtil.formatRMB(post_money);
    }

    public Goods setPost_money(double post_money) {
        this.post_money = post_money;
        return this;
    }

    public ServiceTagsBean getTag() {
        return tag;
    }

    public Goods setTag(ServiceTagsBean tag) {
        this.tag = tag;
        return this;
    }

    /**
     * 当商品类型为扶持价格的时候，通过扶持比例判断
     */
    public int getGoodsPriceType() {
        // Any commission_rate above zero forces type 3, whatever value was stored. For example, a
        // rate of 0.5 returns 3, while a rate of 0 returns the stored value, which defaults to 1.
        if (commission_rate > 0) {
            return 3;
        }
        return goodsPriceType;
    }

    /**
     * The value stored here is parceled, and getGoodsPriceType returns it unless commission_rate
     * is above zero.
     */
    public Goods setGoodsPriceType(int goodsPriceType) {
        this.goodsPriceType = goodsPriceType;
        return this;
    }

    public List<ServiceTagsBean> getService_tags() {
        return service_tags;
    }

    public Goods setService_tags(List<ServiceTagsBean> service_tags) {
        this.service_tags = service_tags;
        return this;
    }

    public String getFull_path() {
        return full_path;
    }

    public Goods setFull_path(String full_path) {
        this.full_path = full_path;
        return this;
    }

    public IconBean getHomeIcon() {
        return homeIcon;
    }

    public Goods setHomeIcon(IconBean homeIcon) {
        this.homeIcon = homeIcon;
        return this;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public Goods setIs_comment(int is_comment) {
        this.is_comment = is_comment;
        return this;
    }

    public int getNum() {
        return num;
    }

    public Goods setNum(int num) {
        this.num = num;
        return this;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public Goods setGoods_id(int goods_id) {
        this.goods_id = goods_id;
        return this;
    }

    public int getOrder_id() {
        return order_id;
    }

    public Goods setOrder_id(int order_id) {
        this.order_id = order_id;
        return this;
    }

    public Goods getGoods() {
        return goods;
    }

    /**
     * Stores the given reference, and that nested Goods is parceled along with this one.
     */
    public Goods setGoods(Goods goods) {
        this.goods = goods;
        return this;
    }

    public String getSku_name() {
        return sku_name;
    }

    public Goods setSku_name(String sku_name) {
        this.sku_name = sku_name;
        return this;
    }

    public String getShop_name() {
        return shop_name;
    }

    public Goods setShop_name(String shop_name) {
        this.shop_name = shop_name;
        return this;
    }

    public int getCartId() {
        return cartId;
    }

    public Goods setCartId(int cartId) {
        this.cartId = cartId;
        return this;
    }

    public SkuBean getSkuChoose() {
        return skuChoose;
    }

    public Goods setSkuChoose(SkuBean skuChoose) {
        this.skuChoose = skuChoose;
        return this;
    }

    public int getAmount() {
        return amount;
    }

    public Goods setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    /**
     * getSkuList reads this list on every call, so replacing it changes the next converted result.
     */
    public Goods setSku(List<SkuBean> sku) {
        this.sku = sku;
        return this;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    public int getIs_luck_draw() {
        return is_luck_draw;
    }

    public Goods setIs_luck_draw(int is_luck_draw) {
        this.is_luck_draw = is_luck_draw;
        return this;
    }

    public boolean isIs_good() {
        return is_good;
    }

    public Goods setIs_good(boolean is_good) {
        this.is_good = is_good;
        return this;
    }

    public List<ImageBean> getGoods_to_goods() {
        return goods_to_goods;
    }

    public Goods setGoods_to_goods(List<ImageBean> goods_to_goods) {
        this.goods_to_goods = goods_to_goods;
        return this;
    }

    public boolean isIs_sign() {
        return is_sign;
    }

    public Goods setIs_sign(boolean is_sign) {
        this.is_sign = is_sign;
        return this;
    }

    public VideoBean getVideo() {
        return video;
    }

    public Goods setVideo(VideoBean video) {
        this.video = video;
        return this;
    }

    public VideoBean getSign_video() {
        return sign_video;
    }

    public Goods setSign_video(VideoBean sign_video) {
        this.sign_video = sign_video;
        return this;
    }

    /**
     * Prefers thumbnail over cover. With both set, thumbnail is returned, and cover is returned
     * only when thumbnail is null.
     */
    public ImageBean getCover() {
        if (thumbnail != null) {
            return thumbnail;
        }
        return cover;
    }

    /**
     * Setting cover has no visible effect through getCover while thumbnail is non-null.
     */
    public Goods setCover(ImageBean cover) {
        this.cover = cover;
        return this;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public Goods setComment(List<CommentBean> comment) {
        this.comment = comment;
        return this;
    }

    public List<ImageBean> getGoods_to_img() {
        return goods_to_img;
    }

    public Goods setGoods_to_img(List<ImageBean> goods_to_img) {
        this.goods_to_img = goods_to_img;
        return this;
    }

    public int getGood_num() {
        return good_num;
    }

    public Goods setGood_num(int good_num) {
        this.good_num = good_num;
        return this;
    }

    public int getId() {
        return id;
    }

    /**
     * Unlike the chaining setters above, this setter and several below return void, so they cannot
     * be chained.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getTop_category_id() {
        return top_category_id;
    }

    public void setTop_category_id(int top_category_id) {
        this.top_category_id = top_category_id;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public double getMarket_price() {
        return market_price;
    }

    public Goods setMarket_price(double market_price) {
        this.market_price = market_price;
        return this;
    }

    public double getPrice() {
        return price;
    }

    /**
     * price also feeds the two commission strings, so changing it changes their amount.
     */
    public Goods setPrice(double price) {
        this.price = price;
        return this;
    }

    public double getCost_price() {
        return cost_price;
    }

    public Goods setCost_price(double cost_price) {
        this.cost_price = cost_price;
        return this;
    }

    public int getIs_free_shipping() {
        return is_free_shipping;
    }

    public void setIs_free_shipping(int is_free_shipping) {
        this.is_free_shipping = is_free_shipping;
    }

    public int getShipping_type() {
        return shipping_type;
    }

    public void setShipping_type(int shipping_type) {
        this.shipping_type = shipping_type;
    }

    public int getShipping_template_id() {
        return shipping_template_id;
    }

    public void setShipping_template_id(int shipping_template_id) {
        this.shipping_template_id = shipping_template_id;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * The goods-level stock. getSkuList uses each SkuBean's own stock instead of this value.
     */
    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getMin_stock_alarm() {
        return min_stock_alarm;
    }

    public void setMin_stock_alarm(int min_stock_alarm) {
        this.min_stock_alarm = min_stock_alarm;
    }

    public int getMax_buy() {
        return max_buy;
    }

    public void setMax_buy(int max_buy) {
        this.max_buy = max_buy;
    }

    public int getMin_buy() {
        return min_buy;
    }

    public void setMin_buy(int min_buy) {
        this.min_buy = min_buy;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public int getCollects() {
        return collects;
    }

    public void setCollects(int collects) {
        this.collects = collects;
    }

    public int getShares() {
        return shares;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public int getEvaluates() {
        return evaluates;
    }

    public void setEvaluates(int evaluates) {
        this.evaluates = evaluates;
    }

    public int getCover_id() {
        return cover_id;
    }

    public void setCover_id(int cover_id) {
        this.cover_id = cover_id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSpec_image_id() {
        return spec_image_id;
    }

    public void setSpec_image_id(int spec_image_id) {
        this.spec_image_id = spec_image_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_examine() {
        return is_examine;
    }

    public void setIs_examine(int is_examine) {
        this.is_examine = is_examine;
    }

    public int getIs_upper() {
        return is_upper;
    }

    public void setIs_upper(int is_upper) {
        this.is_upper = is_upper;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDesc_credit() {
        return desc_credit;
    }

    public void setDesc_credit(String desc_credit) {
        this.desc_credit = desc_credit;
    }

    public String getService_redit() {
        return service_redit;
    }

    public void setService_redit(String service_redit) {
        this.service_redit = service_redit;
    }

    public String getDelivery_credit() {
        return delivery_credit;
    }

    public void setDelivery_credit(String delivery_credit) {
        this.delivery_credit = delivery_credit;
    }

    public int getIs_first_sell() {
        return is_first_sell;
    }

    public void setIs_first_sell(int is_first_sell) {
        this.is_first_sell = is_first_sell;
    }

    public int getIs_low_price() {
        return is_low_price;
    }

    public void setIs_low_price(int is_low_price) {
        this.is_low_price = is_low_price;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public int getIs_compensate() {
        return is_compensate;
    }

    public void setIs_compensate(int is_compensate) {
        this.is_compensate = is_compensate;
    }

    public int getIs_genuine() {
        return is_genuine;
    }

    public void setIs_genuine(int is_genuine) {
        this.is_genuine = is_genuine;
    }

    public int getIs_quick_send() {
        return is_quick_send;
    }

    public void setIs_quick_send(int is_quick_send) {
        this.is_quick_send = is_quick_send;
    }

    public int getIs_no_reason_retreat() {
        return is_no_reason_retreat;
    }

    public void setIs_no_reason_retreat(int is_no_reason_retreat) {
        this.is_no_reason_retreat = is_no_reason_retreat;
    }

    public int getSign_type() {
        return sign_type;
    }

    public void setSign_type(int sign_type) {
        this.sign_type = sign_type;
    }

    public double getSign_money_limit_down() {
        return sign_money_limit_down;
    }

    public Goods setSign_money_limit_down(double sign_money_limit_down) {
        this.sign_money_limit_down = sign_money_limit_down;
        return this;
    }

    public double getSign_money_limit_up() {
        return sign_money_limit_up;
    }

    public Goods setSign_money_limit_up(double sign_money_limit_up) {
        this.sign_money_limit_up = sign_money_limit_up;
        return this;
    }

    public int getSign_video_id() {
        return sign_video_id;
    }

    public void setSign_video_id(int sign_video_id) {
        this.sign_video_id = sign_video_id;
    }

    public int getSign_audio_id() {
        return sign_audio_id;
    }

    public void setSign_audio_id(int sign_audio_id) {
        this.sign_audio_id = sign_audio_id;
    }

    public double getCommission_rate() {
        return commission_rate;
    }

    /**
     * Any value above zero makes getGoodsPriceType report 3, and the value scales the commission
     * strings.
     */
    public Goods setCommission_rate(double commission_rate) {
        this.commission_rate = commission_rate;
        return this;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getGoods_good_count() {
        return goods_good_count;
    }

    public void setGoods_good_count(int goods_good_count) {
        this.goods_good_count = goods_good_count;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors in this object's
        // flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each field in the order the Parcel constructor reads them, so the two sequences
        // must match one for one.
        dest.writeInt(this.id);
        dest.writeInt(this.shop_id);
        dest.writeString(this.goods_name);
        dest.writeInt(this.goods_type);
        dest.writeInt(this.category_id);
        dest.writeInt(this.top_category_id);
        dest.writeInt(this.brand_id);
        dest.writeString(this.code);
        dest.writeInt(this.type_id);
        dest.writeDouble(this.market_price);
        dest.writeInt(this.score_num);
        dest.writeDouble(this.price);
        dest.writeDouble(this.cost_price);
        dest.writeInt(this.is_free_shipping);
        dest.writeInt(this.shipping_type);
        dest.writeInt(this.shipping_template_id);
        dest.writeString(this.weight);
        dest.writeString(this.volume);
        dest.writeInt(this.stock);
        dest.writeInt(this.min_stock_alarm);
        dest.writeInt(this.max_buy);
        dest.writeInt(this.min_buy);
        dest.writeInt(this.clicks);
        dest.writeInt(this.sales);
        dest.writeInt(this.collects);
        dest.writeInt(this.shares);
        dest.writeInt(this.evaluates);
        dest.writeInt(this.cover_id);
        dest.writeInt(this.video_id);
        dest.writeString(this.description);
        dest.writeInt(this.spec_image_id);
        dest.writeInt(this.status);
        dest.writeInt(this.is_examine);
        dest.writeInt(this.is_upper);
        dest.writeInt(this.sort);
        dest.writeString(this.desc_credit);
        dest.writeString(this.service_redit);
        dest.writeString(this.delivery_credit);
        dest.writeInt(this.is_first_sell);
        dest.writeInt(this.is_low_price);
        dest.writeInt(this.is_hot);
        dest.writeInt(this.is_compensate);
        dest.writeInt(this.is_genuine);
        dest.writeInt(this.is_quick_send);
        dest.writeInt(this.is_no_reason_retreat);
        dest.writeInt(this.sign_type);
        dest.writeDouble(this.sign_money_limit_down);
        dest.writeDouble(this.sign_money_limit_up);
        dest.writeInt(this.sign_video_id);
        dest.writeInt(this.sign_audio_id);
        // flags are passed on to nested Parcelables. A null value is written so that it reads back
        // as null.
        dest.writeParcelable(this.sign_audio, flags);
        dest.writeDouble(this.commission_rate);
        dest.writeDouble(this.commission);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeInt(this.goods_good_count);
        dest.writeInt(this.good_num);
        dest.writeInt(this.is_luck_draw);
        // writeTypedList writes a count and then each element without its class name, so the
        // elements must match the CREATOR used when reading.
        dest.writeTypedList(this.goods_to_img);
        // Writes the cover field itself, not getCover, so cover and thumbnail each survive the
        // round trip separately.
        dest.writeParcelable(this.cover, flags);
        dest.writeParcelable(this.video, flags);
        dest.writeParcelable(this.sign_video, flags);
        dest.writeString(this.full_path);
        dest.writeDouble(this.post_money);
        dest.writeInt(this.good_add_num);
        dest.writeInt(this.is_comment);
        dest.writeInt(this.comment_count);
        dest.writeDouble(this.new_price);
        dest.writeTypedList(this.comment);
        // Booleans are written as 1 or 0 bytes to match the readByte() != 0 reads.
        dest.writeByte(this.is_sign ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.goods_to_goods);
        dest.writeByte(this.is_good ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.sku);
        dest.writeParcelable(this.skuChoose, flags);
        dest.writeInt(this.amount);
        dest.writeInt(this.cartId);
        dest.writeString(this.shop_name);
        dest.writeString(this.sku_name);
        // When the nested Goods is non-null, this recurses into its own writeToParcel.
        dest.writeParcelable(this.goods, flags);
        dest.writeInt(this.goods_id);
        dest.writeInt(this.order_id);
        dest.writeInt(this.num);
        dest.writeParcelable(this.homeIcon, flags);
        dest.writeTypedList(this.service_tags);
        dest.writeParcelable(this.tag, flags);
        // Writes the raw field, not getGoodsPriceType, so the commission override is computed
        // again after reading rather than stored.
        dest.writeInt(this.goodsPriceType);
        dest.writeString(this.category_name);
        dest.writeParcelable(this.couponChoose, flags);
        dest.writeByte(this.isHaveCoupon ? (byte) 1 : (byte) 0);
        dest.writeInt(this.is_overseas);
        dest.writeLong(this.start_time);
        dest.writeLong(this.end_time);
        dest.writeInt(this.group_purchasing_goods_id);
        dest.writeInt(this.sel_kill_goods_id);
        dest.writeString(this.goodsFromType);
        dest.writeInt(this.person_num);
        dest.writeInt(this.count);
        dest.writeTypedList(this.sku_img);
        dest.writeByte(this.pointsGoods ? (byte) 1 : (byte) 0);
        dest.writeInt(this.from);
        dest.writeParcelable(this.thumbnail, flags);
        dest.writeString(this.thumbnail_id);
        // This is the last value in the format, matching the final read of coupon_id in the
        // constructor.
        dest.writeInt(coupon_id);
    }
}
