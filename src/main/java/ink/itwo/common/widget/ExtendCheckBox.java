package ink.itwo.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * CheckBox used by the app's forms and cart rows; it keeps the platform check behaviour.
 */
public class ExtendCheckBox extends CheckBox {

    public ExtendCheckBox(Context context) {
        super(context);
    }

    public ExtendCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
