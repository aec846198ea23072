package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Stand-in for Fragmentation's SwipeBackFragment (the library is not served): keeps whether
 * swipe-to-pop is enabled for the page; the edge gesture itself is not built.
 */
public class SwipeBackFragment extends SupportFragment {
    private boolean mSwipeBackEnable;

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }
}
