/*
 * Holds one banner entry together with the fields of its image record, and moves it between
 * components through Parcel. getTargetType picks where a tap leads from whether url is set, and
 * thumbnailUrl exposes full_path to image widgets that accept an ImageResource. writeToParcel and
 * the Parcel constructor must keep exactly the same field order, because Parcel stores values by
 * position with no names.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ink.itwo.common.widget.imgRes.ImageResource;

import java.util.List;

public class BannerBean implements Parcelable ,ImageResource {

    private int id;
    private String banner_name;
    private int image_id;
    private String color;
    private int goods_id;
    /**
     * The start, end, created, updated and deleted times are held as int, so they are parcelled
     * with writeInt like the ids.
     */
    private int start_time;
    private int end_time;
    private String position;
    private String remark;
    private int sort;
    private int created_at;
    private int updated_at;
    private int deleted_at;
    private int album_id;
    private int shop_id;
    private int admin_id;
    private int user_id;
    private String name;
    private String path;
    private String full_path;
    private int size;
    private int width;
    private int height;
    private String bucket;
    private String mime_type;
    private String mime;
    private String url;
    /**
     * Goods attached to this banner; a null list survives parcelling as null, because
     * writeTypedList writes a null marker and createTypedArrayList returns null for it.
     */
    private List<Goods> goods;
    private int ad_id;
    /**
     * Nested image record, parcelled with its class name so it can be rebuilt with ImageBean's
     * class loader.
     */
    private ImageBean relation_image;

    /**
     * Returns "web" when url is non-empty and "goods" otherwise; TextUtils.isEmpty treats null and
     * "" alike, so a url of null or "" gives goods and a url of "x" gives web. The goods branch
     * checks neither goods nor goods_id.
     */
    public String getTargetType() {
        if (!TextUtils.isEmpty(this.url)){
            return "web";
        } else {
            return "goods";
        }
    }

    public String getUrl() {
        return url;
    }


    /**
     * Setters return this so calls can be chained when building a banner.
     */
    public BannerBean setUrl(String url) {
        this.url = url;
        return this;
    }

    public List<Goods> getGoods() {
        return goods;
    }


    public BannerBean setGoods(List<Goods> goods) {
        this.goods = goods;
        return this;
    }

    public ImageBean getRelation_image() {
        return relation_image;
    }


    public BannerBean setRelation_image(ImageBean relation_image) {
        this.relation_image = relation_image;
        return this;
    }

    public int getAd_id() {
        return ad_id;
    }


    public BannerBean setAd_id(int ad_id) {
        this.ad_id = ad_id;
        return this;
    }

    public int getId() {
        return id;
    }


    public BannerBean setId(int id) {
        this.id = id;
        return this;
    }

    public String getBanner_name() {
        return banner_name;
    }


    public BannerBean setBanner_name(String banner_name) {
        this.banner_name = banner_name;
        return this;
    }

    public int getImage_id() {
        return image_id;
    }


    public BannerBean setImage_id(int image_id) {
        this.image_id = image_id;
        return this;
    }

    public String getColor() {
        return color;
    }


    public BannerBean setColor(String color) {
        this.color = color;
        return this;
    }

    public int getGoods_id() {
        return goods_id;
    }


    public BannerBean setGoods_id(int goods_id) {
        this.goods_id = goods_id;
        return this;
    }

    public int getStart_time() {
        return start_time;
    }


    public BannerBean setStart_time(int start_time) {
        this.start_time = start_time;
        return this;
    }

    public int getEnd_time() {
        return end_time;
    }


    public BannerBean setEnd_time(int end_time) {
        this.end_time = end_time;
        return this;
    }

    public String getPosition() {
        return position;
    }


    public BannerBean setPosition(String position) {
        this.position = position;
        return this;
    }

    public String getRemark() {
        return remark;
    }


    public BannerBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public int getSort() {
        return sort;
    }


    public BannerBean setSort(int sort) {
        this.sort = sort;
        return this;
    }

    public int getCreated_at() {
        return created_at;
    }


    public BannerBean setCreated_at(int created_at) {
        this.created_at = created_at;
        return this;
    }

    public int getUpdated_at() {
        return updated_at;
    }


    public BannerBean setUpdated_at(int updated_at) {
        this.updated_at = updated_at;
        return this;
    }

    public int getDeleted_at() {
        return deleted_at;
    }


    public BannerBean setDeleted_at(int deleted_at) {
        this.deleted_at = deleted_at;
        return this;
    }

    public int getAlbum_id() {
        return album_id;
    }


    public BannerBean setAlbum_id(int album_id) {
        this.album_id = album_id;
        return this;
    }

    public int getShop_id() {
        return shop_id;
    }


    public BannerBean setShop_id(int shop_id) {
        this.shop_id = shop_id;
        return this;
    }

    public int getAdmin_id() {
        return admin_id;
    }


    public BannerBean setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
        return this;
    }

    public int getUser_id() {
        return user_id;
    }


    public BannerBean setUser_id(int user_id) {
        this.user_id = user_id;
        return this;
    }

    public String getName() {
        return name;
    }


    public BannerBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getPath() {
        return path;
    }


    public BannerBean setPath(String path) {
        this.path = path;
        return this;
    }

    public String getFull_path() {
        return full_path;
    }


    public BannerBean setFull_path(String full_path) {
        this.full_path = full_path;
        return this;
    }

    public int getSize() {
        return size;
    }


    public BannerBean setSize(int size) {
        this.size = size;
        return this;
    }

    public int getWidth() {
        return width;
    }


    public BannerBean setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }


    public BannerBean setHeight(int height) {
        this.height = height;
        return this;
    }

    public String getBucket() {
        return bucket;
    }


    public BannerBean setBucket(String bucket) {
        this.bucket = bucket;
        return this;
    }

    public String getMime_type() {
        return mime_type;
    }


    public BannerBean setMime_type(String mime_type) {
        this.mime_type = mime_type;
        return this;
    }

    public String getMime() {
        return mime;
    }


    public void setMime(String mime) {
        this.mime = mime;
    }


    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument one, so this explicit
     * empty constructor keeps plain construction available; all fields start at 0 or null.
     */
    public BannerBean() {
    }

    /**
     * Image widgets working with ImageResource load this value; it is full_path, not path or url,
     * so a banner with only path set gives a null thumbnail.
     */
    @Override
    public Object thumbnailUrl() {
        return full_path;
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order, and the Parcel constructor reads them back in the
     * same order. Adding, removing or reordering a field here needs the identical change there, or
     * later fields shift into the wrong slots; for example, a swapped int and String pair misreads
     * both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.banner_name);
        dest.writeInt(this.image_id);
        dest.writeString(this.color);
        dest.writeInt(this.goods_id);
        dest.writeInt(this.start_time);
        dest.writeInt(this.end_time);
        dest.writeString(this.position);
        dest.writeString(this.remark);
        dest.writeInt(this.sort);
        dest.writeInt(this.created_at);
        dest.writeInt(this.updated_at);
        dest.writeInt(this.deleted_at);
        dest.writeInt(this.album_id);
        dest.writeInt(this.shop_id);
        dest.writeInt(this.admin_id);
        dest.writeInt(this.user_id);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeString(this.full_path);
        dest.writeInt(this.size);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.bucket);
        dest.writeString(this.mime_type);
        dest.writeString(this.mime);
        dest.writeString(this.url);
        // Each Goods is flattened through its own writeToParcel without a class name, so the
        // reader must supply Goods.CREATOR.
        dest.writeTypedList(this.goods);
        dest.writeInt(this.ad_id);
        // flags are passed through so the nested image sees the same write context as this banner.
        dest.writeParcelable(this.relation_image, flags);
    }

    /**
     * Called by CREATOR; being protected lets a subclass read these fields first through super(in)
     * and then read its own.
     */
    protected BannerBean(Parcel in) {
        this.id = in.readInt();
        this.banner_name = in.readString();
        this.image_id = in.readInt();
        this.color = in.readString();
        this.goods_id = in.readInt();
        this.start_time = in.readInt();
        this.end_time = in.readInt();
        this.position = in.readString();
        this.remark = in.readString();
        this.sort = in.readInt();
        this.created_at = in.readInt();
        this.updated_at = in.readInt();
        this.deleted_at = in.readInt();
        this.album_id = in.readInt();
        this.shop_id = in.readInt();
        this.admin_id = in.readInt();
        this.user_id = in.readInt();
        this.name = in.readString();
        this.path = in.readString();
        this.full_path = in.readString();
        this.size = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.bucket = in.readString();
        this.mime_type = in.readString();
        this.mime = in.readString();
        this.url = in.readString();
        // Goods.CREATOR must match the writeTypedList call in writeToParcel; a different creator
        // would read the wrong bytes.
        this.goods = in.createTypedArrayList(Goods.CREATOR);
        this.ad_id = in.readInt();
        // readParcelable reads the class name written by writeParcelable and loads the class with
        // ImageBean's class loader, giving null when null was written.
        this.relation_image = in.readParcelable(ImageBean.class.getClassLoader());
    }

    /**
     * Static Creator that Android's Parcel looks up to rebuild BannerBean instances and typed
     * arrays of them.
     */
    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel source) {
            return new BannerBean(source);
        }

        @Override
        public BannerBean[] newArray(int size) {
            // Returns an array of nulls sized for the caller to fill.
            return new BannerBean[size];
        }
    };
}
