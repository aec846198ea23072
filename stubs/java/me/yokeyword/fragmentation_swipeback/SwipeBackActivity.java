package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Stand-in for Fragmentation's SwipeBackActivity (the library is not served): keeps whether
 * swipe-to-close is enabled; the edge gesture itself is not built.
 */
public class SwipeBackActivity extends SupportActivity {
    private boolean mSwipeBackEnable;

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }
}
