/*
 * Copies the four offsets from its Builder into final fields and applies the same rectangle to
 * every item in getItemOffsets.
 */
package ink.itwo.common.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item decoration giving every item the same spacing; Builder.put(side, px) with side 1 left, 2 right, 3 top,
 * 4 bottom.
 */
public class Divider extends RecyclerView.ItemDecoration {

    private final int left, right, top, bottom;

    private Divider(Builder builder) {
        left = builder.left;
        right = builder.right;
        top = builder.top;
        bottom = builder.bottom;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets apply to each item on its own, so two adjacent items are separated by bottom
        // plus top, or right plus left.
        outRect.set(left, top, right, bottom);
    }

    public static class Builder {
        private int left, right, top, bottom;

        /**
         * A side other than 1 to 4 is ignored; a side never put stays 0, and putting one twice
         * keeps the last value.
         */
        public Builder put(int side, int px) {
            switch (side) {
                case 1:
                    left = px;
                    break;
                case 2:
                    right = px;
                    break;
                case 3:
                    top = px;
                    break;
                case 4:
                    bottom = px;
                    break;
            }
            return this;
        }

        public Divider build() {
            return new Divider(this);
        }
    }
}
