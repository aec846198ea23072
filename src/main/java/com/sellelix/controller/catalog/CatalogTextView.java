/*
 * A text view that keeps a checked flag through Checkable and shows it when drawn: checked uses
 * the ruler image as background with red text, and unchecked clears the background and uses black
 * text.
 */
package com.sellelix.controller.catalog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.sellelix.R;

public class CatalogTextView extends AppCompatTextView implements Checkable {

    /**
     * Starts false, so a new view draws as unchecked.
     */
    private boolean mChecked;

    public CatalogTextView(Context context) {
        super(context);
        init(context);
    }

    public CatalogTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CatalogTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    private Paint paint;

    private void init(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.red_e13124));
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean isChecked) {
        this.mChecked = isChecked;
    }

    @Override
    public void toggle() {
        mChecked = !mChecked;
    }

    /**
     * The look follows mChecked only when onDraw runs; setChecked and toggle change just the flag,
     * so a change shows on the next draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mChecked) {
            setBackgroundResource(R.mipmap.ic_gatalog_ruler);
            setTextColor(getResources().getColor(R.color.red_e13124));
        } else {
            setBackground(null);
            setTextColor(Color.BLACK);
        }
    }
}
