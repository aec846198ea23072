package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;

import java.util.Collections;

/**
 * Stand-in for Fragmentation's ExtraTransaction (the library is not served): a start that keeps
 * the current top fragment shown beneath the new one.
 */
public class ExtraTransaction {
    private final FragmentManager mFragmentManager;

    ExtraTransaction(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public void startDontHideSelf(ISupportFragment toFragment) {
        TransactionDelegate.start(mFragmentManager, (SupportFragment) toFragment,
                Collections.<SupportFragment>emptyList(), false);
    }
}
