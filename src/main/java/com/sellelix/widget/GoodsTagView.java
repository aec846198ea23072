/*
 * A horizontal strip that shows one small text label for each service tag in a list. setTagsBeans
 * stores the list, clears the current children and posts a rebuild to run later on the UI thread.
 * The rebuild inflates one item view per bean with a fixed height and a left margin, and sets its
 * text from StringUtil.substring applied to the tag name with 2.
 */
package com.sellelix.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.ServiceTagsBean;
import com.sellelix.util.StringUtil;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsTagView extends LinearLayout {
    private List<ServiceTagsBean> tagsBeans = new ArrayList<>();
    Context
            context;
    public GoodsTagView(Context context) {
        super(context);
        init(context,null);
    }

    public GoodsTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public GoodsTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);init(context,attrs);
    }

    public GoodsTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);init(context,attrs);
    }


    /**
     * A null context returns before anything is stored or inflated. Otherwise the context is kept
     * because add inflates the item views from it later.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        if (context == null) {
            return;
        }
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.widget_goods_tag, this, true);
    }
    public void setTagsBeans(List<ServiceTagsBean> tagsBeans) {
        this.tagsBeans = tagsBeans;
        removeAllViews();
        // Each posted add reads tagsBeans when it runs, so the latest list wins. Because add
        // clears the children first, several quick calls never leave duplicate labels.
        post(this::add);
    }
    private void add(){
        removeAllViews();
        // A null or empty list leaves the strip with no children.
        if (CollectionUtil.isEmpty(tagsBeans)){
            return;
        }
        for (ServiceTagsBean bean : tagsBeans) {
            // The item is inflated with no parent, so its layout params are set explicitly before
            // addView.
            TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.widget_goods_tag_item, null);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, DeviceUtil.getDimensionPx(R.dimen.dp_15));
            lp.leftMargin=DeviceUtil.getDimensionPx(R.dimen.dp_4);
            view.setLayoutParams(lp);
            view.setText(StringUtil.substring(bean.getTag_name(),2));
            addView(view);
        }
    }
}
