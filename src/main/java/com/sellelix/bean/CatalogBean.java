/*
 * Describes one catalog category for a list that mixes item types: MultiItemEntity lets a
 * multi-item adapter choose a layout from getItemType. Besides the category's own fields, isTitle,
 * isCheck and itemType hold list state. A category can nest more CatalogBean entries in children,
 * so writing a root parcels the whole tree recursively.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CatalogBean implements MultiItemEntity, Parcelable {


    private int id;
    private String category_name;
    private int pid;
    private int is_use;
    private int icon_id;
    private int sort;
    private String created_at;
    private String updated_at;
    /**
     * Selection state for the list; it is parcelled as a single byte, 1 for true and 0 for false.
     */
    private boolean isCheck;
    private IconBean icon;
    private boolean isTitle;
    /**
     * Returned by getItemType and set independently of isTitle, so changing one does not update
     * the other.
     */
    private int itemType;
    /**
     * Nested categories of the same type; writeToParcel sends them with writeList, which writes
     * each child through its own writeToParcel.
     */
    private List<CatalogBean> children;
    private IconBean homeIcon;

    public IconBean getHomeIcon() {
        return homeIcon;
    }

    public CatalogBean setHomeIcon(IconBean homeIcon) {
        this.homeIcon = homeIcon;
        return this;
    }

    public boolean isTitle() {
        return isTitle;
    }

    /**
     * The boolean setters drop the is prefix. Like the setters above they return this, whereas the
     * plain field setters further down return void.
     */
    public CatalogBean setTitle(boolean title) {
        isTitle = title;
        return this;
    }

    public List<CatalogBean> getChildren() {
        return children;
    }

    public CatalogBean setChildren(List<CatalogBean> children) {
        this.children = children;
        return this;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public CatalogBean setCheck(boolean check) {
        isCheck = check;
        return this;
    }

    public IconBean getIcon() {
        return icon;
    }

    public CatalogBean setIcon(IconBean icon) {
        this.icon = icon;
        return this;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getIs_use() {
        return is_use;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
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

    public CatalogBean setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    /**
     * Required by MultiItemEntity; it returns 0 until setItemType is called.
     */
    public int getItemType() {
        return itemType;
    }

    public CatalogBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.category_name);
        dest.writeInt(this.pid);
        dest.writeInt(this.is_use);
        dest.writeInt(this.icon_id);
        dest.writeInt(this.sort);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTitle ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.icon, flags);
        dest.writeInt(this.itemType);
        dest.writeList(this.children);
        dest.writeParcelable(this.homeIcon, flags);
    }

    protected CatalogBean(Parcel in) {
        this.id = in.readInt();
        this.category_name = in.readString();
        this.pid = in.readInt();
        this.is_use = in.readInt();
        this.icon_id = in.readInt();
        this.sort = in.readInt();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.isCheck = in.readByte() != 0;
        this.isTitle = in.readByte() != 0;
        this.icon = in.readParcelable(IconBean.class.getClassLoader());
        this.itemType = in.readInt();
        // A fresh ArrayList is assigned before readList fills it. After unparcelling, children is
        // therefore a list object, even if the sender's field was null.
        this.children = new ArrayList<CatalogBean>();
        // This class's loader is passed so that the nested CatalogBean children can be rebuilt.
        in.readList(this.children, CatalogBean.class.getClassLoader());
        this.homeIcon = in.readParcelable(IconBean.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR field by name when it restores CatalogBean objects or
     * arrays from a Parcel.
     */
    public static final Creator<CatalogBean> CREATOR = new Creator<CatalogBean>() {
        @Override
        public CatalogBean createFromParcel(Parcel source) {
            return new CatalogBean(source);
        }

        @Override
        public CatalogBean[] newArray(int size) {
            return new CatalogBean[size];
        }
    };
}
