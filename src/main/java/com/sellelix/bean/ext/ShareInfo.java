/*
 * Holds what a share dialog needs: title, description text, link, image URL or resource id, dialog
 * title, an id string and whether to close the panel. fromGoods builds one from a Goods item and
 * adds the signed-in user's id to the link when there is one. Everything else can be set through
 * chained setters. writeToParcel and the Parcel constructor handle the eight fields in one fixed
 * order.
 */
package com.sellelix.bean.ext;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellelix.bean.Goods;
import com.sellelix.bean.ImageBean;
import com.sellelix.util.StringUtil;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享信息
 */
public class ShareInfo implements Parcelable {
    private String title;
    /**
     * Default description for instances made with the no-argument constructor. fromGoods replaces
     * it, and the Parcel constructor overwrites it with whatever was written.
     */
    private String des = "扫描二维码即可下载示例商城APP，点不停，赚不停，快邀请小伙伴们一起加入吧";
    private String image;
    private String url;
    private String dialogTitle;
    private int    imageResId;
    private String _id;
    private boolean isDismiss;//更新后是否关闭分享面板


    public ShareInfo() {

    }

    /**
     * Reads in the same order as writeToParcel: title, des, url, image, imageResId, dialogTitle,
     * _id, isDismiss. Note that url comes before image here, although image is declared first.
     */
    protected ShareInfo(Parcel in) {
        this.title = in.readString();
        this.des = in.readString();
        this.url = in.readString();
        this.image = in.readString();
        this.imageResId = in.readInt();
        this.dialogTitle = in.readString();
        this._id = in.readString();
        this.isDismiss = in.readByte() != 0;
    }

    /**
     * Returns null for a null Goods, so callers must check the result.
     */
    public static ShareInfo fromGoods(Goods goods) {
        if (goods == null) {
            return null;
        }
        ShareInfo sInfo = new ShareInfo();
        sInfo.dialogTitle = "分享商品";
        sInfo.des = "你那么好看，这个分享一定要看";
        sInfo.title = goods.getGoods_name();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goods.getId());
        // parent_id is added only for a signed-in user; for a guest the link carries just goodsId.
        if (UserCache.isLogin()) {
            map.put("parent_id", UserCache.getId());
        }
        sInfo.url = StringUtil.getWebUrl("http://h5.shop.example/web/shareGoodsDetail.html", map);
        List<ImageBean> images = goods.getGoods_to_img();
        // The first image of the goods becomes the share image. With no images, image stays null.
        if (!CollectionUtil.isEmpty(images)) {
            sInfo.setImage(images.get(0).getFull_path());
        }
        // For a goods id of 42 this gives "goods_42_".
        sInfo.set_id("goods_" + goods.getId() + "_");
        return sInfo;
    }

    public boolean isDismiss() {
        return isDismiss;
    }

    public ShareInfo setDismiss(boolean dismiss) {
        isDismiss = dismiss;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    public ShareInfo setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public String get_id() {
        return _id;
    }

    public ShareInfo set_id(String id) {
        this._id = id;
        return this;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public ShareInfo setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ShareInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDes() {
        return des;
    }

    public ShareInfo setDes(String des) {
        this.des = des;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public ShareInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    public String getImage() {
        return image;
    }

    public ShareInfo setImage(String image) {
        this.image = image;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.des);
        dest.writeString(this.url);
        dest.writeString(this.image);
        dest.writeInt(this.imageResId);
        dest.writeString(this.dialogTitle);
        dest.writeString(this._id);
        dest.writeByte(this.isDismiss ? (byte) 1 : (byte) 0);
    }
}
