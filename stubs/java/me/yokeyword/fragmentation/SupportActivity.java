package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Fragmentation's SupportActivity (the library is not served): hosts a stack of
 * {@link SupportFragment}s in the activity's FragmentManager; start adds a fragment on top and
 * hides the one below, pop removes the top one, back goes to the top fragment first.
 */
public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        TransactionDelegate.loadRoot(getSupportFragmentManager(), containerId, 0, toFragment);
    }

    public void start(ISupportFragment toFragment) {
        TransactionDelegate.start(getSupportFragmentManager(), (SupportFragment) toFragment,
                Collections.<SupportFragment>emptyList(), true);
    }

    /** Starts toFragment; its setFragmentResult reaches the current top's onFragmentResult when it is popped. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.mResultTarget = TransactionDelegate.top(getSupportFragmentManager());
        to.mRequestCode = requestCode;
        start(to);
    }

    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        TransactionDelegate.start(fm, (SupportFragment) toFragment, TransactionDelegate.popped(fm, null, false), true);
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentManager fm = getSupportFragmentManager();
        TransactionDelegate.start(fm, (SupportFragment) toFragment,
                TransactionDelegate.popped(fm, targetFragmentClass, includeTargetFragment), true);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    /** afterPopTransactionRunnable runs once the fragments are removed. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        FragmentManager fm = getSupportFragmentManager();
        TransactionDelegate.pop(fm, TransactionDelegate.popped(fm, targetFragmentClass, includeTargetFragment),
                afterPopTransactionRunnable);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return TransactionDelegate.find(getSupportFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopFragment() {
        return TransactionDelegate.top(getSupportFragmentManager());
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** The top fragment may consume the back key; otherwise the top is popped, or the activity finishes at the root. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        List<SupportFragment> stack = TransactionDelegate.stack(fm);
        if (!stack.isEmpty() && stack.get(stack.size() - 1).onBackPressedSupport()) return;
        if (stack.size() > 1) {
            TransactionDelegate.pop(fm, TransactionDelegate.popped(fm, null, false), null);
        } else {
            finish();
        }
    }
}
