/*
 * Glide bitmap transformation that center-crops to the target size and then rounds the corners.
 * The radius is read from a dimension resource when the transform runs. equals, hashCode and
 * updateDiskCacheKey all depend on the resource id, so transforms with the same id share memory
 * and disk cache entries.
 */
package com.sellelix.mvvm.adapter.image;

import android.graphics.Bitmap;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.sellelix.R;

import ink.itwo.common.util.DeviceUtil;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that center-crops the bitmap and rounds its corners by a dimension resource.
 */
public class RoundTransform extends BitmapTransformation {
    private static final String ID = "com.sellelix.mvvm.adapter.image.RoundTransform";
    private final int radiusRes;

    public RoundTransform() {
        this(R.dimen.dp_5);
    }

    public RoundTransform(@DimenRes int radiusRes) {
        this.radiusRes = radiusRes;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The radius is resolved to pixels on each transform, so the stored value stays a resource
        // id rather than a pixel size.
        return TransformationUtils.roundedCorners(pool, cropped, DeviceUtil.getDimensionPx(radiusRes));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransform && ((RoundTransform) o).radiusRes == radiusRes;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusRes;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is ID followed by the resource id's decimal digits. It must change whenever the
        // output would, or cached bitmaps made with another radius would be reused.
        messageDigest.update((ID + radiusRes).getBytes(Charset.forName("UTF-8")));
    }
}
