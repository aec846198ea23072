package com.sellelix.mvvm.adapter.view;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.sellelix.widget.CountDownView;

import io.reactivex.Observable;
import ink.itwo.sku.entity.Sku;
import ink.itwo.sku.listener.OnSkuViewListener;
import ink.itwo.sku.view.SkuView;

import java.util.List;

/**
 * Binding adapters and helpers for plain views.
 */
public class ViewAdapter {

    /**
     * Adds paint flags (e.g. {@code Paint.STRIKE_THRU_TEXT_FLAG}) to the text.
     */
    @BindingAdapter(value = "paintFlags")
    public static void setTextViewStrikethrough(TextView textView, int flags) {
        textView.setPaintFlags(textView.getPaintFlags() | flags);
    }

    @BindingAdapter(value = {"skuList", "onSkuViewListener"}, requireAll = false)
    public static void setSkuList(SkuView skuView, List<Sku> skuList, OnSkuViewListener listener) {
        skuView.setOnSkuViewListener(listener);
        // The list arrives null until the goods are loaded.
        if (skuList != null)
            skuView.setSkus(skuList);
    }

    /**
     * Counts down to the given time in epoch milliseconds.
     */
    @BindingAdapter(value = "deadline")
    public static void setDeadline(CountDownView countDownView, long deadline) {
        countDownView.setDeadline(deadline);
        countDownView.start();
    }

    /**
     * Opens the dialer with the number at once (some callers don't subscribe); emits the number.
     */
    public static Observable<String> onCall(View view, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
        return Observable.just(phone);
    }
}
