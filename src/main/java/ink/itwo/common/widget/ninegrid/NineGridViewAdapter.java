package ink.itwo.common.widget.ninegrid;

import android.content.Context;

import java.util.List;

/**
 * Images of a {@link NineGridLayout} and what a tap on one of them does.
 */
public abstract class NineGridViewAdapter<T> {
    protected Context context;
    List<T> imageInfo;

    public NineGridViewAdapter(Context context, List<T> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    protected abstract void onImageItemClick(Context context, NineGridLayout nineGridLayout, int index, List<T> imageInfo);
}
