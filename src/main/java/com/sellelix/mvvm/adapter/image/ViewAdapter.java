package com.sellelix.mvvm.adapter.image;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import ink.itwo.common.img.IMGLoad;

/**
 * Binding adapter loading an image url or resource id into an ImageView.
 */
public class ViewAdapter {

    /**
     * Unset ints are 0: no placeholder/error of its own, the default corner radius, no size override.
     * A null context means the view's own.
     */
    @BindingAdapter(value = {"context", "imageUri", "placeholderRes", "errorRes", "isCircle", "isRound",
            "roundRadius", "width", "height"}, requireAll = false)
    public static void setImageUri(ImageView imageView, Context context, Object source, int placeholderRes,
                                   int errorRes, boolean isCircle, boolean isRound, int roundRadius, int width,
                                   int height) {
        // A resource id of 0 loads nothing, like a null url.
        Object model = source instanceof Integer && (Integer) source == 0 ? null : source;
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0)
            options = options.placeholder(placeholderRes);
        if (errorRes != 0)
            options = options.error(errorRes);
        if (isCircle)
            options = options.circleCrop();
        else if (isRound)
            options = options.transform(roundRadius == 0 ? new RoundTransform() : new RoundTransform(roundRadius));
        if (width > 0 && height > 0)
            options = options.override(width, height);
        (context == null ? IMGLoad.with(imageView) : IMGLoad.with(context)).load(model).apply(options).into(imageView);
    }
}
