/*
 * Base DialogFragment whose subclass supplies a layout id and binds the inflated view. The layout
 * id is read in onCreate, the view is inflated and handed to convertView in onCreateView, and the
 * window is sized in onStart. Width, height and showBottom set before onStart, including inside
 * convertView, therefore take effect.
 */
package ink.itwo.common.ctrl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * DialogFragment base: inflates intLayoutId(), hands the view to convertView(View) and sizes its window.
 */
public abstract class CommonDialog<MActivity extends FragmentActivity> extends DialogFragment {

    protected MActivity mActivity;
    protected int layoutId;
    /** 0 means wrap content, -1 match parent, otherwise pixels. */
    private int width, height;
    private boolean showBottom;

    public abstract int intLayoutId();

    public abstract void convertView(View view);

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The generic cast is erased to FragmentActivity, so a host of another FragmentActivity
        // subtype fails only later, where mActivity is used as MActivity.
        mActivity = (MActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // Read once here, before onCreateView inflates it.
        layoutId = intLayoutId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        convertView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is no window when the fragment has no dialog, and sizing is then skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        // A transparent window lets the layout's own background and shape show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // 0 becomes WRAP_CONTENT; any other value is used as is, so -1 equals MATCH_PARENT.
        params.width = width == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : width;
        params.height = height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : height;
        if (showBottom) {
            // When showBottom is false the gravity is left unchanged.
            params.gravity = Gravity.BOTTOM;
        }
        window.setAttributes(params);
    }

    public CommonDialog<MActivity> setWidth(int width) {
        this.width = width;
        return this;
    }

    public CommonDialog<MActivity> setHeight(int height) {
        this.height = height;
        return this;
    }

    public CommonDialog<MActivity> setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    /**
     * false: neither the back key nor a touch outside closes the dialog.
     */
    public CommonDialog<MActivity> setOutCancel(boolean outCancel) {
        // DialogFragment.setCancelable covers both the back key and touches outside the dialog.
        setCancelable(outCancel);
        return this;
    }

    /**
     * Shows the dialog tagged with its class name and returns it.
     */
    public CommonDialog<MActivity> show(FragmentManager manager) {
        // Dialogs of the same class share this tag.
        show(manager, getClass().getSimpleName());
        return this;
    }
}
