/*
 * Draws a rounded chip whose fill, border and text colour follow its checked and enabled state;
 * setState repaints it.
 */
package ink.itwo.sku.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * A tag chip of the SKU selector, drawn as checked, selectable or unavailable.
 */
public class TagView extends AppCompatTextView {

    /**
     * One drawable is set once and then changed in place by setState, so there is no need to set
     * it again.
     */
    private final GradientDrawable background = new GradientDrawable();

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        // Falls back to the platform textViewStyle, so the chip picks up the usual TextView
        // attributes.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setMinWidth((int) (48 * dp));
        setPadding((int) (12 * dp), (int) (5 * dp), (int) (12 * dp), (int) (5 * dp));
        background.setCornerRadius(4 * dp);
        setBackground(background);
        // A new chip starts out unchecked and enabled.
        setState(false, true);
    }

    public void setState(boolean check, boolean enable) {
        // The border is one dp truncated to whole pixels: at density 2.75 it is 2 px.
        int stroke = (int) getResources().getDisplayMetrics().density;
        // Checked wins over enabled, so a checked chip always shows the highlighted look.
        if (check) {
            background.setColor(Color.parseColor("#FFF0EF"));
            background.setStroke(stroke, Color.parseColor("#E5413C"));
            setTextColor(Color.parseColor("#E5413C"));
        } else if (enable) {
            background.setColor(Color.parseColor("#F4F4F4"));
            background.setStroke(stroke, Color.parseColor("#F4F4F4"));
            setTextColor(Color.parseColor("#333333"));
        } else {
            background.setColor(Color.parseColor("#F8F8F8"));
            // A disabled chip gets a dashed border: dashes of four stroke widths and gaps of two,
            // 8 px and 4 px at density 2.
            background.setStroke(stroke, Color.parseColor("#E0E0E0"), 4 * stroke, 2 * stroke);
            setTextColor(Color.parseColor("#C0C0C0"));
        }
        // Mirrors the checked state into the view's selected state, for anything that reads that
        // state.
        setSelected(check);
    }
}
