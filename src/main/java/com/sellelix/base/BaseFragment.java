package com.sellelix.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.sellelix.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

/**
 * Base of every page: inflates initLayoutId(), hands the root to onCreateView(View), drives the
 * shared title bar (iv_back_layout, tv_title_layout, tv_click_layout, iv_right_layout) and holds
 * the page's subscriptions until its view is gone.
 */
public abstract class BaseFragment<MActivity extends BaseActivity> extends SwipeBackFragment {
    public MActivity mActivity;
    protected View viewRoot;
    private CompositeDisposable disposableLife;

    protected abstract int initLayoutId();

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (MActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        viewRoot = inflater.inflate(initLayoutId(), container, false);
        onCreateView(viewRoot);
        return viewRoot;
    }

    /**
     * Called with the inflated root before it is attached.
     */
    public void onCreateView(View view) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page whose own code set no handler on the title bar's back button gets pop().
        View back = view.findViewById(R.id.iv_back_layout);
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(v -> pop());
        }
    }

    public <T extends View> T findViewById(int id) {
        return viewRoot == null ? null : viewRoot.<T>findViewById(id);
    }

    public BaseFragment<MActivity> setTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title_layout);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        return this;
    }

    /**
     * Text button at the right of the title bar.
     */
    public BaseFragment<MActivity> setTitleBarText(String text, View.OnClickListener listener) {
        TextView tvClick = findViewById(R.id.tv_click_layout);
        if (tvClick != null) {
            tvClick.setText(text);
            tvClick.setVisibility(View.VISIBLE);
            tvClick.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Image button at the right of the title bar.
     */
    public BaseFragment<MActivity> setTitleBarImage(int resId, View.OnClickListener listener) {
        ImageView ivRight = findViewById(R.id.iv_right_layout);
        if (ivRight != null) {
            ivRight.setImageResource(resId);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setOnClickListener(listener);
        }
        return this;
    }

    public void addDisposableLife(Disposable... disposables) {
        if (disposableLife == null)
            disposableLife = new CompositeDisposable();
        disposableLife.addAll(disposables);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The status bar is window-wide, so the page now shown applies its own setting again.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(true).init();
    }

    @Override
    public void onDestroyView() {
        if (disposableLife != null)
            disposableLife.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Disposed for good: anything added later is disposed at once.
        if (disposableLife != null)
            disposableLife.dispose();
        super.onDestroy();
    }
}
