/*
 * Carries one comment on purchased goods as a Parcelable so it can be passed between Android
 * components. It holds the comment's ratings, text, shop reply, attached images, the commenting
 * user and the bought goods. The order, auto, rating, reply, user, image and goods setters return
 * this for chaining, while the remaining setters return void. isImageContain is the only derived
 * value. writeToParcel and the Parcel constructor must move the fields in the same order and with
 * the same types.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import ink.itwo.common.util.CollectionUtil;

import java.util.List;

public class CommentBean implements Parcelable {

    private int id;
    private int user_id;
    private int order_id;
    private int order_goods_id;
    private int goods_id;
    private String content;
    private int is_selected;
    private int is_system_auto;
    private int click_good_num;
    /**
     * The three credit scores are floats written with writeFloat and read with readFloat, so
     * fractional values survive a round trip.
     */
    private float service_credit;
    private float desc_credit;
    private float post_credit;
    private String shop_reply;
    private int type;
    private String created_at;
    private String updated_at;
    /**
     * Parcelled as a typed list, so it is rebuilt through ImageBean.CREATOR and not by reflection
     * on element classes.
     */
    private List<ImageBean> comment_image;
    /**
     * user and comment_buy are written with writeParcelable, so both classes must implement
     * Parcelable for this bean to compile.
     */
    private User user;

    private Goods comment_buy;

    public int getOrder_id() {
        return order_id;
    }

    public CommentBean setOrder_id(int order_id) {
        this.order_id = order_id;
        return this;
    }

    public int getOrder_goods_id() {
        return order_goods_id;
    }

    public CommentBean setOrder_goods_id(int order_goods_id) {
        this.order_goods_id = order_goods_id;
        return this;
    }

    public int getIs_system_auto() {
        return is_system_auto;
    }

    public CommentBean setIs_system_auto(int is_system_auto) {
        this.is_system_auto = is_system_auto;
        return this;
    }

    public float getService_credit() {
        return service_credit;
    }

    public CommentBean setService_credit(float service_credit) {
        this.service_credit = service_credit;
        return this;
    }

    public float getDesc_credit() {
        return desc_credit;
    }

    public CommentBean setDesc_credit(float desc_credit) {
        this.desc_credit = desc_credit;
        return this;
    }

    public float getPost_credit() {
        return post_credit;
    }

    public CommentBean setPost_credit(float post_credit) {
        this.post_credit = post_credit;
        return this;
    }

    public String getShop_reply() {
        return shop_reply;
    }

    public CommentBean setShop_reply(String shop_reply) {
        this.shop_reply = shop_reply;
        return this;
    }

    public Goods getComment_buy() {
        return comment_buy;
    }

    public CommentBean setComment_buy(Goods comment_buy) {
        this.comment_buy = comment_buy;
        return this;
    }

    /**
     * Answers whether image content is attached as the negation of CollectionUtil.isEmpty on
     * comment_image. It reads the list on each call, so calling setComment_image changes the
     * answer.
     */
    public boolean isImageContain() {
        return !CollectionUtil.isEmpty(comment_image);
    }

    public User getUser() {
        return user;
    }

    public CommentBean setUser(User user) {
        this.user = user;
        return this;
    }

    public List<ImageBean> getComment_image() {
        return comment_image;
    }

    public CommentBean setComment_image(List<ImageBean> comment_image) {
        this.comment_image = comment_image;
        return this;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

    public int getClick_good_num() {
        return click_good_num;
    }

    public void setClick_good_num(int click_good_num) {
        this.click_good_num = click_good_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    /**
     * No-argument constructor for filling the bean through setters; unparcelling uses the
     * protected constructor instead.
     */
    public CommentBean() {
    }


    /**
     * Zero, because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.user_id);
        dest.writeInt(this.order_id);
        dest.writeInt(this.order_goods_id);
        dest.writeInt(this.goods_id);
        dest.writeString(this.content);
        dest.writeInt(this.is_selected);
        dest.writeInt(this.is_system_auto);
        dest.writeInt(this.click_good_num);
        dest.writeFloat(this.service_credit);
        dest.writeFloat(this.desc_credit);
        dest.writeFloat(this.post_credit);
        dest.writeString(this.shop_reply);
        dest.writeInt(this.type);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        // Because comment_image is written as a typed list, the reader must use
        // createTypedArrayList with ImageBean.CREATOR, not readList.
        dest.writeTypedList(this.comment_image);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.comment_buy, flags);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected CommentBean(Parcel in) {
        this.id = in.readInt();
        this.user_id = in.readInt();
        this.order_id = in.readInt();
        this.order_goods_id = in.readInt();
        this.goods_id = in.readInt();
        this.content = in.readString();
        this.is_selected = in.readInt();
        this.is_system_auto = in.readInt();
        this.click_good_num = in.readInt();
        this.service_credit = in.readFloat();
        this.desc_credit = in.readFloat();
        this.post_credit = in.readFloat();
        this.shop_reply = in.readString();
        this.type = in.readInt();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        // createTypedArrayList builds a new list, so the restored bean holds its own image list
        // rather than the sender's.
        this.comment_image = in.createTypedArrayList(ImageBean.CREATOR);
        // Nested beans are read with their own classes' loaders so that their CREATOR fields can
        // be found.
        this.user = in.readParcelable(User.class.getClassLoader());
        this.comment_buy = in.readParcelable(Goods.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR field by name when it restores CommentBean objects or
     * arrays from a Parcel.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
