/*
 * Holds the data for one review of a purchased item as a Parcelable: the order and item ids, three
 * float ratings, text, a single image URL and a list of image URLs. Each setter returns the same
 * instance, so calls can be chained. writeToParcel and the Parcel constructor, reached through
 * CREATOR, must handle the fields in the same order and with the same types. If they don't, every
 * field after the first mismatch is read wrongly.
 */
package com.sellelix.bean.ext;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentExt implements Parcelable {

    private String imageURL;
    private int    orderId;
    private int    goodsId;
    private float  goodsRating;
    private float  serviceRating;
    private float  logisticsRating;
    private String content;
    private List<String> imageList;

    public int getGoodsId() {
        return goodsId;
    }

    public CommentExt setGoodsId(int goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public int getOrderId() {
        return orderId;
    }

    public CommentExt setOrderId(int orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getImageURL() {
        return imageURL;
    }

    public CommentExt setImageURL(String imageURL) {
        this.imageURL = imageURL;
        return this;
    }

    public float getGoodsRating() {
        return goodsRating;
    }

    /**
     * Overload for whole-number ratings. The int widens to float, so 4 is stored as 4.0f and
     * getGoodsRating returns 4.0.
     */
    public CommentExt setGoodsRating(int goodsRating) {
        this.goodsRating = goodsRating;
        return this;
    }

    public CommentExt setGoodsRating(float goodsRating) {
        this.goodsRating = goodsRating;
        return this;
    }

    public float getServiceRating() {
        return serviceRating;
    }

    public CommentExt setServiceRating(float serviceRating) {
        this.serviceRating = serviceRating;
        return this;
    }

    public float getLogisticsRating() {
        return logisticsRating;
    }

    public CommentExt setLogisticsRating(float logisticsRating) {
        this.logisticsRating = logisticsRating;
        return this;
    }

    public String getContent() {
        return content;
    }

    public CommentExt setContent(String content) {
        this.content = content;
        return this;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public CommentExt setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public CommentExt() {
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: imageURL, orderId, goodsId, the three ratings, content,
     * then imageList. The Parcel constructor reads them in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageURL);
        dest.writeInt(this.orderId);
        dest.writeInt(this.goodsId);
        dest.writeFloat(this.goodsRating);
        dest.writeFloat(this.serviceRating);
        dest.writeFloat(this.logisticsRating);
        dest.writeString(this.content);
        dest.writeStringList(this.imageList);
    }

    protected CommentExt(Parcel in) {
        this.imageURL = in.readString();
        this.orderId = in.readInt();
        this.goodsId = in.readInt();
        this.goodsRating = in.readFloat();
        this.serviceRating = in.readFloat();
        this.logisticsRating = in.readFloat();
        this.content = in.readString();
        // A null list is written as a -1 length and comes back as null here. Otherwise a new
        // ArrayList of the same strings is created.
        this.imageList = in.createStringArrayList();
    }

    /**
     * The framework uses this to rebuild instances, and arrays of them, from a Parcel. The field
     * must be public, static and named CREATOR.
     */
    public static final Parcelable.Creator<CommentExt> CREATOR = new Parcelable.Creator<CommentExt>
            () {
        @Override
        public CommentExt createFromParcel(Parcel source) {
            return new CommentExt(source);
        }

        @Override
        public CommentExt[] newArray(int size) {
            return new CommentExt[size];
        }
    };
}
