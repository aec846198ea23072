/*
 * Hosts a goods list described by a parcelable TypeBean. newInstance puts the bean in the
 * arguments, and onCreateView reads it back, uses its title as the page title when that is not
 * empty, and loads a CatalogBrandGoodsFm built from the bean's type and an empty map. The nested
 * TypeBean carries a type, a title and a banner position through a Parcel, and its setters can be
 * chained.
 */
package com.sellelix.controller.catalog;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.controller.main.MainActivity;

import java.util.HashMap;

public class GoodsListFm extends BaseFragment<MainActivity> {
    public static GoodsListFm newInstance(TypeBean bean) {
        Bundle args = new Bundle();
        GoodsListFm fragment = new GoodsListFm();
        args.putParcelable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_catalog_push;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(true);
    }

    private TypeBean bean;

    @Override
    public void onCreateView(View root) {
        super.onCreateView(root);
        bean = getArguments().getParcelable("bean");
        if (bean != null && !TextUtils.isEmpty(bean.title)) {
            setTitle(bean.title);
        }
        // When this type reaches CatalogBrandGoodsViewModel as fromType, the empty map matters:
        // the "icon" and "search" loaders find no entry and return, while "points", "helper",
        // "group" and "skill" do not read the map and still load.
        loadRootFragment(R.id.frame_layout, CatalogBrandGoodsFm.newInstance(bean.type, new HashMap<>()));
    }

    public static class TypeBean implements Parcelable {

        private int bannerPosition;
        //   "icon"首页图标  , search 搜索
        private String type;

        private String title;

        public int getBannerPosition() {
            return bannerPosition;
        }

        /**
         * Each setter returns this, so a bean can be built in one chain such as new
         * TypeBean().setType(...).setTitle(...).
         */
        public TypeBean setBannerPosition(int bannerPosition) {
            this.bannerPosition = bannerPosition;
            return this;
        }

        public String getType() {
            return type;
        }

        public TypeBean setType(String type) {
            this.type = type;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public TypeBean setTitle(String title) {
            this.title = title;
            return this;
        }

        public TypeBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written as type, title, bannerPosition. The Parcel constructor reads them in
         * this same order; a different order would put values into the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.title);
            dest.writeInt(this.bannerPosition);
        }

        protected TypeBean(Parcel in) {
            this.type = in.readString();
            this.title = in.readString();
            this.bannerPosition = in.readInt();
        }

        public static final Parcelable.Creator<TypeBean> CREATOR = new Parcelable.Creator<TypeBean>() {
            @Override
            public TypeBean createFromParcel(Parcel source) {
                return new TypeBean(source);
            }

            @Override
            public TypeBean[] newArray(int size) {
                return new TypeBean[size];
            }
        };
    }
}
