/*
 * Dialog base that inflates its layout through data binding and keeps the binding for subclasses.
 * convertView runs on the root view before it is returned. It also ties RxJava subscriptions to
 * the dialog: disposables added through addDisposableLife are disposed when the dialog is
 * dismissed.
 */
package com.sellelix.mvvm.vm;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellelix.base.BaseActivity;

import ink.itwo.common.ctrl.ObserveDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class VMDialog<T, MActivity extends BaseActivity, Bind extends
        ViewDataBinding> extends ObserveDialog<T, MActivity> {
    protected Bind bind;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, layoutId, container, false);
        View view = bind.getRoot();
        convertView(view);
        return view;
    }

    protected CompositeDisposable disposableLife;

    /**
     * The container is created on first use. dismiss calls clear, not dispose, so the same
     * container still accepts disposables if the dialog is shown again.
     */
    public void addDisposableLife(Disposable... disposables) {
        if (disposableLife == null)
            disposableLife = new CompositeDisposable();
        disposableLife.addAll(disposables);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (disposableLife != null)
            disposableLife.clear();
    }
}
