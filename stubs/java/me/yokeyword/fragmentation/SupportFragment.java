package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * Stand-in for Fragmentation's SupportFragment (the library is not served): a support Fragment
 * that keeps a stack of child fragments and reports when it really becomes visible to the user
 * (resumed, not hidden, not covered by a fragment started on top, its parent visible).
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    private static final String STATE_CONTAINER = "fragmentation_state_container";

    /** Container of the stack this fragment was loaded or started into; 0 when not on a stack. */
    int mContainerId;
    SupportFragment mResultTarget;
    int mRequestCode;
    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResultData;

    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedState = savedInstanceState;
        if (savedInstanceState != null) mContainerId = savedInstanceState.getInt(STATE_CONTAINER);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTAINER, mContainerId);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) updateVisibility();
    }

    void updateVisibility() {
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint() && isParentVisible() && !isCovered();
        if (visible == mSupportVisible) return;
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (getHost() != null) TransactionDelegate.refresh(getChildFragmentManager());
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        if (parent == null) return true;
        return parent instanceof SupportFragment ? ((SupportFragment) parent).mSupportVisible : parent.isVisible();
    }

    /** True when a fragment started later into the same stack is shown over this one. */
    private boolean isCovered() {
        FragmentManager fm = getFragmentManager();
        if (mContainerId == 0 || fm == null) return false;
        boolean above = false;
        for (Fragment f : fm.getFragments()) {
            if (f == this) {
                above = true;
            } else if (above && f instanceof SupportFragment && ((SupportFragment) f).mContainerId == mContainerId
                    && !f.isHidden() && !f.isRemoving()) {
                return true;
            }
        }
        return false;
    }

    /** Called once, the first time this fragment becomes visible, before onSupportVisible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    /** Back key on this fragment while it is the top one; true when consumed. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        TransactionDelegate.loadRoot(getChildFragmentManager(), containerId, 0, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.loadRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        TransactionDelegate.showHide(getChildFragmentManager(), (SupportFragment) showFragment);
    }

    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        TransactionDelegate.start(fm, (SupportFragment) toFragment, TransactionDelegate.popped(fm, null, false), true);
    }

    /** Removes the top fragment of the stack this fragment belongs to, unless it is the only one. */
    public void pop() {
        FragmentManager fm = getFragmentManager();
        if (fm == null) return;
        List<SupportFragment> stack = TransactionDelegate.stack(fm);
        if (stack.size() > 1) TransactionDelegate.pop(fm, TransactionDelegate.popped(fm, null, false), null);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return TransactionDelegate.find(getChildFragmentManager(), fragmentClass);
    }

    /** The result handed to the fragment that started this one for a result, once this one is popped. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    void deliverResult() {
        SupportFragment target = mResultTarget;
        mResultTarget = null;
        if (target != null && target.isAdded()) target.onFragmentResult(mRequestCode, mResultCode, mResultData);
    }

    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) return;
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : getView();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
