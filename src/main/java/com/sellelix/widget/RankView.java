/*
 * A sort bar of five tab TextViews whose String tags name the sort key. A click restores the
 * previous tab's default look. It then either toggles price between descending and ascending with
 * a matching arrow, or takes the tapped tab's tag as the key, highlights that tab and resets the
 * price arrow. Finally it reports the key and a numeric sort code to the listener. setFromType
 * shows either the comment tab or the commission tab.
 */
package com.sellelix.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.databinding.WidgetRankBinding;

public class RankView extends LinearLayout implements View.OnClickListener {

    public final static String rankType_news        = "news";
    public final static String rankType_sales       = "sales";
    public final static String rankType_comment     = "comment";
    public final static String rankType_commission  = "commission";
    public final static String rankType_price_desc = "priceDesc";
    public final static String rankType_price_asc  = "priceAsc";

    public final static String fromNormal = "normal";
    public final static String fromHelper = "helper";

    private String fromType = fromNormal;

    private String rankType = rankType_news;

    private WidgetRankBinding bind;
    private TextView lastView;


    /**
     * Selected and unselected text colors, parsed once in init.
     */
    private int clrCheck, clrNormal;

    private RankViewListener rankViewListener;

    public interface RankViewListener {
        void onRank(String rankType, int sortType);
    }

    public RankView(Context context) {
        super(context);
        init(context, null);
    }

    public RankView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RankView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public RankView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_rank, this, true);
        clrCheck = Color.parseColor("#E13124");
        clrNormal = Color.parseColor("#666666");

        bind.tvNews.setOnClickListener(this);
        bind.tvSales.setOnClickListener(this);
        bind.tvComment.setOnClickListener(this);
        bind.tvCommission.setOnClickListener(this);
        bind.tvPrice.setOnClickListener(this);

        // Starts at the news tab, matching the default rankType.
        lastView = bind.tvNews;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
        // The value "normal" shows comment and hides commission. Any other value, such as
        // "helper", does the reverse.
        bind.tvComment.setVisibility(fromNormal.equals(fromType) ? VISIBLE : GONE);
        bind.tvCommission.setVisibility(fromNormal.equals(fromType) ? GONE : VISIBLE);
    }


    @Override
    public void onClick(View v) {
        Object tag = v.getTag();

        // The tag decides the key, so every tab's tag must be "price" or one of the rankType
        // strings. Views with no String tag are ignored.
        if (!(tag instanceof String)) return;

        TextView view = (TextView) v;

        // reset the previously selected tab
        lastView.setBackground(null);
        lastView.setTextColor(clrNormal);

        if ("price".equals(tag)) {
            // From any other key the first price tap gives descending, and each later tap flips
            // the order.
            if (rankType.equals(rankType_price_desc)) {
                rankType = rankType_price_asc;
            } else {
                rankType = rankType_price_desc;
            }

            Drawable right =  getResources().getDrawable(rankType.equals(rankType_price_asc) ? R.mipmap.ic_rank_asc : R.mipmap.ic_rank_desc);
            bind.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
        } else {
            Drawable right =  getResources().getDrawable(R.mipmap.ic_rank_none);
            bind.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null,right, null);

            rankType = (String) tag;

            view.setBackgroundResource(R.drawable.bg_rank_btn);
            view.setTextColor(clrCheck);
        }

        // Recorded so the next click can clear this tab's look, including the price tab.
        lastView = view;

        if (rankViewListener != null) {
            rankViewListener.onRank(rankType, getSortType());
        }
    }

    /**
     * The codes are sales 2, comment 3, priceDesc 4 and priceAsc 5. news, commission, an empty key
     * or any other key give 1.
     */
    private int getSortType() {
        if (TextUtils.isEmpty(rankType)) {
            return 1;
        }
        if (rankType.equals(rankType_sales)) {
            return 2;
        } else if (rankType.equals(rankType_comment)) {
            return 3;
        } else if (rankType.equals(rankType_price_desc)) {
            return 4;
        } else if (rankType.equals(rankType_price_asc)) {
            return 5;
        }

        return 1;
    }

    public void setRankViewListener(RankViewListener rankViewListener) {
        this.rankViewListener = rankViewListener;
    }
}
