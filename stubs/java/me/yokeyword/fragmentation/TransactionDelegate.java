package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Fragmentation's transaction helper (the library is not served): the fragments
 * loaded or started into a FragmentManager form its stack, bottom first in the order they were
 * added; starting adds on top (hiding the one below), popping removes and shows the new top.
 */
final class TransactionDelegate {

    private TransactionDelegate() {
    }

    static List<SupportFragment> stack(FragmentManager fm) {
        List<SupportFragment> list = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment && ((SupportFragment) f).mContainerId != 0 && !f.isRemoving()) {
                list.add((SupportFragment) f);
            }
        }
        return list;
    }

    static SupportFragment top(FragmentManager fm) {
        List<SupportFragment> stack = stack(fm);
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * The fragments a pop takes off: the top one when target is null, else everything above the
     * last fragment of class target (and that one too when inclusive); null if target isn't there.
     */
    static List<SupportFragment> popped(FragmentManager fm, Class<?> target, boolean inclusive) {
        List<SupportFragment> stack = stack(fm);
        if (stack.isEmpty()) return null;
        if (target == null) return new ArrayList<>(stack.subList(stack.size() - 1, stack.size()));
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == target) {
                return new ArrayList<>(stack.subList(inclusive ? i : i + 1, stack.size()));
            }
        }
        return null;
    }

    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getClass() == fragmentClass) return fragmentClass.cast(fragments.get(i));
        }
        return null;
    }

    static void loadRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment to = (SupportFragment) toFragments[i];
            to.mContainerId = containerId;
            ft.add(containerId, to, to.getClass().getName());
            if (i != showPosition) ft.hide(to);
        }
        commit(fm, ft, Collections.<SupportFragment>emptyList(), null);
    }

    /**
     * Removes the given fragments and adds toFragment on top, in the container of the current
     * top; the fragment left below is hidden when hideBelow.
     */
    static void start(FragmentManager fm, SupportFragment to, List<SupportFragment> remove, boolean hideBelow) {
        List<SupportFragment> stack = stack(fm);
        if (stack.isEmpty()) throw new IllegalStateException("There is no root fragment to start from");
        int containerId = stack.get(stack.size() - 1).mContainerId;
        if (remove == null) remove = Collections.emptyList();
        FragmentTransaction ft = fm.beginTransaction();
        for (SupportFragment f : remove) ft.remove(f);
        stack.removeAll(remove);
        if (hideBelow && !stack.isEmpty()) ft.hide(stack.get(stack.size() - 1));
        to.mContainerId = containerId;
        ft.add(containerId, to, to.getClass().getName());
        commit(fm, ft, remove, null);
    }

    static void pop(FragmentManager fm, List<SupportFragment> remove, Runnable afterPop) {
        if (remove == null || remove.isEmpty()) return;
        List<SupportFragment> stack = stack(fm);
        FragmentTransaction ft = fm.beginTransaction();
        for (SupportFragment f : remove) ft.remove(f);
        stack.removeAll(remove);
        if (!stack.isEmpty()) ft.show(stack.get(stack.size() - 1));
        commit(fm, ft, remove, afterPop);
    }

    /** Shows one of the fragments of a container and hides the others. */
    static void showHide(FragmentManager fm, SupportFragment show) {
        FragmentTransaction ft = fm.beginTransaction().show(show);
        for (SupportFragment f : stack(fm)) {
            if (f != show && f.mContainerId == show.mContainerId && !f.isHidden()) ft.hide(f);
        }
        commit(fm, ft, Collections.<SupportFragment>emptyList(), null);
    }

    /** Re-evaluates the visibility of the fragments of fm (after a transaction or a parent's change). */
    static void refresh(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment) ((SupportFragment) f).updateVisibility();
        }
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft, List<SupportFragment> removed, Runnable after) {
        List<SupportFragment> gone = new ArrayList<>(removed);
        ft.runOnCommit(() -> {
            for (SupportFragment f : gone) f.deliverResult();
            refresh(fm);
            if (after != null) after.run();
        });
        ft.commitAllowingStateLoss();
    }
}
