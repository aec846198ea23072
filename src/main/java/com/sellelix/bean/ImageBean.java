/*
 * Describes one media file by URL with its pixel size. As a related-goods entry it may nest a
 * thumbnail and a cover of the same type, plus a PivotBean. It implements ImageResource by
 * returning full_path, and parcels its nested beans recursively.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import ink.itwo.common.widget.imgRes.ImageResource;

/**
 * An image (or audio/video file) by URL. As a related-goods entry it also carries the goods'
 * thumbnail, cover and the pivot naming the related goods.
 */
public class ImageBean implements Parcelable, ImageResource {

    private int id;
    private String full_path;
    private int width;
    private int height;
    private ImageBean thumbnail;
    private ImageBean cover;
    private PivotBean pivot;

    @Override
    public Object thumbnailUrl() {
        // The ImageResource URL is this bean's own full_path; the nested thumbnail field is not
        // consulted.
        return full_path;
    }

    public int getId() {
        return id;
    }

    public String getFull_path() {
        return full_path;
    }

    /**
     * Returns this for chaining, e.g. new ImageBean().setFull_path(url).
     */
    public ImageBean setFull_path(String full_path) {
        this.full_path = full_path;
        return this;
    }

    /**
     * width and height stay 0 unless deserialisation or the Parcel constructor fills them.
     */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ImageBean getThumbnail() {
        return thumbnail;
    }

    public ImageBean getCover() {
        return cover;
    }

    public PivotBean getPivot() {
        return pivot;
    }

    public ImageBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.full_path);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        // thumbnail and cover are ImageBeans themselves, so writing recurses into them; a null one
        // is written as a marker and read back as null.
        dest.writeParcelable(this.thumbnail, flags);
        dest.writeParcelable(this.cover, flags);
        dest.writeParcelable(this.pivot, flags);
    }

    protected ImageBean(Parcel in) {
        this.id = in.readInt();
        this.full_path = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        // thumbnail and cover are rebuilt with ImageBean's class loader, and pivot with
        // PivotBean's; the reads follow the write order exactly.
        this.thumbnail = in.readParcelable(ImageBean.class.getClassLoader());
        this.cover = in.readParcelable(ImageBean.class.getClassLoader());
        this.pivot = in.readParcelable(PivotBean.class.getClassLoader());
    }

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel source) {
            return new ImageBean(source);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
