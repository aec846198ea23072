/*
 * Keeps its layout id, size and bottom flag in fragment arguments written by Builder, so they
 * survive re-creation of the fragment, and intLayoutId and convertView read them back. The adapter
 * is a plain field, so a re-created dialog has none and shows the bare layout.
 */
package ink.itwo.common.ctrl;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * ObserveDialog configured by a Builder (layout, size, position) whose view is filled by an RxDialogAdapter.
 */
public class RxDialog<T, MActivity extends FragmentActivity> extends ObserveDialog<T, MActivity> {

    private RxDialogAdapter<T, MActivity> adapter;

    public static Builder newBuilder() {
        return new Builder();
    }

    public RxDialog<T, MActivity> setAdapter(RxDialogAdapter<T, MActivity> adapter) {
        this.adapter = adapter;
        return this;
    }

    @Override
    public int intLayoutId() {
        // A Builder without setLayoutId yields 0 here.
        return getArguments().getInt("layoutId");
    }

    @Override
    public void convertView(View view) {
        Bundle args = getArguments();
        // Missing keys read as 0, which CommonDialog treats as wrap content, and false for
        // showBottom.
        setWidth(args.getInt("width"))
                .setHeight(args.getInt("height"))
                .setShowBottom(args.getBoolean("showBottom"));
        if (adapter != null) {
            // The adapter runs after the size is applied, so its own setWidth, setHeight or
            // setShowBottom calls win.
            adapter.getView(view, this);
        }
    }

    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder setLayoutId(int layoutId) {
            args.putInt("layoutId", layoutId);
            return this;
        }

        public Builder setWidth(int width) {
            args.putInt("width", width);
            return this;
        }

        public Builder setHeight(int height) {
            args.putInt("height", height);
            return this;
        }

        public Builder setShowBottom(boolean showBottom) {
            args.putBoolean("showBottom", showBottom);
            return this;
        }

        @SuppressWarnings("rawtypes")
        public RxDialog build() {
            RxDialog dialog = new RxDialog();
            // The bundle is copied, so later Builder calls do not change dialogs already built and
            // one Builder can build several.
            dialog.setArguments(new Bundle(args));
            return dialog;
        }
    }
}
