/*
 * Holds one shopping-cart goods entry as a Parcelable, so it can be passed between Android
 * components through Intents or Bundles. Most accessors read or write a field, and setters return
 * this for chaining, except the is_* flag setters, which return void. Two getters compute their
 * result: getPriceStr chooses a stored price from the from value and the cached user's VIP flags,
 * and getCover prefers the thumbnail image. writeToParcel and the Parcel constructor must handle
 * every field in exactly the same order, because a parcel carries values without names.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellelix.util.StringUtil;
import com.sellelix.util.UserCache;

import java.util.List;

/**
 * Subclasses can read the protected fields directly; the private ones, such as price and the two
 * VIP prices, are reachable only through accessors.
 */
public class CartGoodsBean implements Parcelable {

    private int shop_id;
    /**
     * Base price that getPriceStr falls back to whenever none of its other branches returns first.
     */
    private double price;
    protected String goods_name;
    protected int id;
    protected int cover_id;
    protected int stock;
    protected int min_stock_alarm;
    protected int max_buy;
    protected int min_buy;
    protected int sku_id;
    protected int cart_id;
    protected int num;
    protected ImageBean cover;
    protected ImageBean thumbnail;
    private PivotBean pivot;
    /**
     * Picks the pricing branch in getPriceStr: 1, 3 and 4 each have their own rule, and every
     * other value, including the default 0, uses price.
     */
    private int from;
    /**
     * Parcelled as a typed list, so each element is rebuilt through ServiceTagsBean.CREATOR when
     * the bean is read back.
     */
    private List<ServiceTagsBean> service_tags;

    private int is_first_sell;//判断当前商品是否是首发
    private int is_low_price;//判断当前商品是否是低价
    private int is_hot;//判断当前商品是否是热销
    private int is_compensate;//判断当前商品是否是补偿
    private int is_genuine;//判断当前商品是否是正品保证
    private int is_quick_send;//判断当前商品是否是秒送
    private int is_no_reason_retreat;//判断当前商品是否是无理由退货
    /**
     * Shown by getPriceStr only when from is 1; otherwise it is carried but not displayed there.
     */
    private double new_price;//商品现价

    private String sku_name;
    private int score_num;
    private int is_score_goods;
    private int is_overseas;
    private int is_upper;
    /**
     * getPriceStr reads the gold and platinum prices only when from is 4, and when the user holds
     * both memberships the lower of the two is shown.
     */
    private double gold_vip_price;
    private double platinum_vip_price;

    public ImageBean getThumbnail() {
        return thumbnail;
    }

    /**
     * A non-null thumbnail takes precedence in getCover, so to make getCover return cover again
     * the thumbnail has to be set back to null.
     */
    public CartGoodsBean setThumbnail(ImageBean thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

    public double getGold_vip_price() {
        return gold_vip_price;
    }

    public CartGoodsBean setGold_vip_price(double gold_vip_price) {
        this.gold_vip_price = gold_vip_price;
        return this;
    }

    public double getPlatinum_vip_price() {
        return platinum_vip_price;
    }

    public CartGoodsBean setPlatinum_vip_price(double platinum_vip_price) {
        this.platinum_vip_price = platinum_vip_price;
        return this;
    }

    public int getIs_upper() {
        return is_upper;
    }

    public CartGoodsBean setIs_upper(int is_upper) {
        this.is_upper = is_upper;
        return this;
    }

    public int getIs_overseas() {
        return is_overseas;
    }

    public CartGoodsBean setIs_overseas(int is_overseas) {
        this.is_overseas = is_overseas;
        return this;
    }

    public double getNew_price() {
        return new_price;
    }

    public CartGoodsBean setNew_price(double new_price) {
        this.new_price = new_price;
        return this;
    }

    public List<ServiceTagsBean> getService_tags() {
        return service_tags;
    }

    public CartGoodsBean setService_tags(List<ServiceTagsBean> service_tags) {
        this.service_tags = service_tags;
        return this;
    }

    public int getFrom() {
        return from;
    }

    public CartGoodsBean setFrom(int from) {
        this.from = from;
        return this;
    }


    /**
     * Appends the points label to the raw count with no formatting, so a score_num of 200 gives
     * 200积分 and 0 gives 0积分.
     */
    public String getScoreNumStr() {
        return score_num + "积分";
    }

    /**
     * Builds the display price from the from field. For example, from 1 with new_price 59.9 shows
     * new_price, from 3 shows zero, from 4 shows a VIP price, and any other case shows price.
     */
    public String getPriceStr() {
        // With from 1, new_price is used instead of price, and the VIP prices are ignored.
        if (from == 1) {
            return "¥" + StringUtil.formatRMB(new_price);
        } else if (from == 3) {
            return StringUtil.jointRMBScale2(0.0);
        } else if (from == 4) {
            // With from 4, the current user is fetched from UserCache on every call. The result
            // can therefore change when the cached user changes, even though this bean does not.
            User user = UserCache.get();
            // Example: gold 90.0 and platinum 85.0, with both flags equal to 1, gives
            // jointRMBScale2(85.0). Platinum is checked before gold, so a user with only one flag
            // gets that tier's price.
            if (user.getIs_gold_vip() == 1 && user.getIs_platinum_vip() == 1) {
                return StringUtil.jointRMBScale2(Math.min(this.platinum_vip_price, this.gold_vip_price));
            } else if (user.getIs_platinum_vip() == 1) {
                return StringUtil.jointRMBScale2(this.platinum_vip_price);
            } else if (user.getIs_gold_vip() == 1) {
                return StringUtil.jointRMBScale2(this.gold_vip_price);
            }
        }
        // Reached for from values other than 1, 3 and 4. It is also reached for from 4 when the
        // user has neither VIP flag equal to 1, so such users see the ordinary price.
        return "¥" + StringUtil.formatRMB(price);
    }

    public int getScore_num() {
        return score_num;
    }

    public CartGoodsBean setScore_num(int score_num) {
        this.score_num = score_num;
        return this;
    }

    public int getIs_score_goods() {
        return is_score_goods;
    }

    public CartGoodsBean setIs_score_goods(int is_score_goods) {
        this.is_score_goods = is_score_goods;
        return this;
    }

    public String getSku_name() {
        return sku_name;
    }

    public CartGoodsBean setSku_name(String sku_name) {
        this.sku_name = sku_name;
        return this;
    }

    public PivotBean getPivot() {
        return pivot;
    }

    public CartGoodsBean setPivot(PivotBean pivot) {
        this.pivot = pivot;
        return this;
    }

    public int getShop_id() {
        return shop_id;
    }

    public CartGoodsBean setShop_id(int shop_id) {
        this.shop_id = shop_id;
        return this;
    }

    public double getPrice() {
        return price;
    }

    public CartGoodsBean setPrice(double price) {
        this.price = price;
        return this;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public CartGoodsBean setGoods_name(String goods_name) {
        this.goods_name = goods_name;
        return this;
    }

    public int getId() {
        return id;
    }

    public CartGoodsBean setId(int id) {
        this.id = id;
        return this;
    }

    public int getCover_id() {
        return cover_id;
    }

    public CartGoodsBean setCover_id(int cover_id) {
        this.cover_id = cover_id;
        return this;
    }

    public int getStock() {
        return stock;
    }

    public CartGoodsBean setStock(int stock) {
        this.stock = stock;
        return this;
    }

    public int getMin_stock_alarm() {
        return min_stock_alarm;
    }

    public CartGoodsBean setMin_stock_alarm(int min_stock_alarm) {
        this.min_stock_alarm = min_stock_alarm;
        return this;
    }

    public int getMax_buy() {
        return max_buy;
    }

    public CartGoodsBean setMax_buy(int max_buy) {
        this.max_buy = max_buy;
        return this;
    }

    public int getMin_buy() {
        return min_buy;
    }

    public CartGoodsBean setMin_buy(int min_buy) {
        this.min_buy = min_buy;
        return this;
    }

    public int getSku_id() {
        return sku_id;
    }

    public CartGoodsBean setSku_id(int sku_id) {
        this.sku_id = sku_id;
        return this;
    }

    public int getCart_id() {
        return cart_id;
    }

    public CartGoodsBean setCart_id(int cart_id) {
        this.cart_id = cart_id;
        return this;
    }

    public int getNum() {
        return num;
    }

    public CartGoodsBean setNum(int num) {
        this.num = num;
        return this;
    }

    /**
     * Returns thumbnail when it is non-null and cover otherwise. While a thumbnail is set, the
     * value from setCover is never returned by this getter.
     */
    public ImageBean getCover() {
        if (thumbnail != null) {
            return thumbnail;
        }
        return cover;

    }

    public CartGoodsBean setCover(ImageBean cover) {
        this.cover = cover;
        return this;
    }

    /**
     * No-argument constructor for filling the bean through setters; rebuilding from a Parcel goes
     * through the protected constructor instead.
     */
    public CartGoodsBean() {
    }

    public int getIs_first_sell() {
        return is_first_sell;
    }

    /**
     * Like the other is_* flag setters, this one returns void, so it cannot be used in a setter
     * chain.
     */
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

    /**
     * Zero, because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.shop_id);
        dest.writeString(this.goods_name);
        dest.writeInt(this.id);
        dest.writeInt(this.cover_id);
        dest.writeInt(this.stock);
        dest.writeInt(this.min_stock_alarm);
        dest.writeInt(this.max_buy);
        dest.writeInt(this.min_buy);
        dest.writeInt(this.sku_id);
        dest.writeInt(this.cart_id);
        dest.writeInt(this.num);
        // cover and thumbnail are written separately even though getCover merges them, so both
        // survive a round trip unchanged.
        dest.writeParcelable(this.cover, flags);
        dest.writeParcelable(this.thumbnail, flags);
        dest.writeDouble(this.price);
        dest.writeParcelable(this.pivot, flags);
        dest.writeInt(this.from);
        dest.writeTypedList(this.service_tags);
        dest.writeDouble(this.new_price);
        dest.writeInt(this.is_first_sell);
        dest.writeInt(this.is_low_price);
        dest.writeInt(this.is_hot);
        dest.writeInt(this.is_compensate);
        dest.writeInt(this.is_genuine);
        dest.writeInt(this.is_quick_send);
        dest.writeInt(this.is_no_reason_retreat);
        dest.writeString(this.sku_name);
        dest.writeInt(this.score_num);
        dest.writeInt(this.is_score_goods);
        dest.writeInt(this.is_overseas);
        dest.writeInt(this.is_upper);
        dest.writeDouble(this.gold_vip_price);
        dest.writeDouble(this.platinum_vip_price);
    }

    /**
     * Mirrors writeToParcel step for step; each nested Parcelable is read with its own class's
     * loader.
     */
    protected CartGoodsBean(Parcel in) {
        this.shop_id = in.readInt();
        this.goods_name = in.readString();
        this.id = in.readInt();
        this.cover_id = in.readInt();
        this.stock = in.readInt();
        this.min_stock_alarm = in.readInt();
        this.max_buy = in.readInt();
        this.min_buy = in.readInt();
        this.sku_id = in.readInt();
        this.cart_id = in.readInt();
        this.num = in.readInt();
        this.cover = in.readParcelable(ImageBean.class.getClassLoader());
        this.thumbnail = in.readParcelable(ImageBean.class.getClassLoader());
        this.price = in.readDouble();
        this.pivot = in.readParcelable(PivotBean.class.getClassLoader());
        this.from = in.readInt();
        this.service_tags = in.createTypedArrayList(ServiceTagsBean.CREATOR);
        this.new_price = in.readDouble();
        this.is_first_sell = in.readInt();
        this.is_low_price = in.readInt();
        this.is_hot = in.readInt();
        this.is_compensate = in.readInt();
        this.is_genuine = in.readInt();
        this.is_quick_send = in.readInt();
        this.is_no_reason_retreat = in.readInt();
        this.sku_name = in.readString();
        this.score_num = in.readInt();
        this.is_score_goods = in.readInt();
        this.is_overseas = in.readInt();
        this.is_upper = in.readInt();
        this.gold_vip_price = in.readDouble();
        this.platinum_vip_price = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild beans from a Parcel, and
     * newArray lets it build typed arrays of them.
     */
    public static final Parcelable.Creator<CartGoodsBean> CREATOR = new Parcelable.Creator<CartGoodsBean>() {
        @Override
        public CartGoodsBean createFromParcel(Parcel source) {
            return new CartGoodsBean(source);
        }

        @Override
        public CartGoodsBean[] newArray(int size) {
            return new CartGoodsBean[size];
        }
    };
}
