/*
 * Shows the wallet's balance and commission, refreshed from the server each time the page becomes
 * visible, and links to the record list, the withdrawal page and a helper page. getInfo stores
 * four values from the response in fields; the withdraw button forwards three of them, so a later
 * tap sees whatever the most recent successful fetch left there.
 */
package com.sellelix.controller.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.HelperUtil;
import com.sellelix.util.StringUtil;
import com.sellelix.util.UserCache;
import com.sellelix.util.rxView.RxView;

import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class WalletFm extends BaseFragment<MainActivity> {

	/**
	 * Taken from the "account" key of the response.
	 */
	private double balance;
	private double commission;
	private int is_first;
	/**
	 * Stays null until a fetch has stored it; the withdraw button checks it.
	 */
	private String withdraw_min;

	private TextView tvBalance;
	private TextView tvCommission;

	public static WalletFm newInstance() {
		Bundle bundle = new Bundle();
		WalletFm fm = new WalletFm();
		fm.setArguments(bundle);
		return fm;
	}

	@Override
	public void onCreateView(View rootView) {
		super.onCreateView(rootView);
		// The title-bar text opens the income and expense record list.
		setTitle("我的钱包").setTitleBarText("明细", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.start(WalletRecordFm.newInstance());
			}
		}).setSwipeBackEnable(true);

		tvBalance = findViewById(R.id.tv_balance);
		tvCommission = findViewById(R.id.tv_commission);
		// Passes the last fetched values. Until a response has set them, a tap refetches instead.
		findViewById(R.id.tv_withdraw).setOnClickListener(v -> {
			if (withdraw_min == null) {
				getInfo();
				return;
			}
			mActivity.start(WalletWithdrawFm.newInstance(balance, is_first, withdraw_min));
		});

		// Each tap switches to the helper observable; the subscription lives as long as the
		// fragment.
		RxView.clicks(findViewById(R.id.tv_strategy))
				.flatMap(new Function<Object, ObservableSource<String>>() {
					@Override
					public ObservableSource<String> apply(Object o) throws Exception {
						return HelperUtil.getHelperBecome("HelperBecomeFm");
					}
				})
				.doOnSubscribe(disposable -> addDisposableLife(disposable))
				.subscribe();
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		// Refetching on every visibility shows fresh amounts after returning from other pages,
		// such as withdrawal.
		getInfo();
	}

	private void getInfo() {
		NetManager.http()
				.create(API.class)
				.userMyWallet(UserCache.getId())
				.compose(NetTransformer.handle(this))
				.subscribe(new ResultObserver<Result<JsonObject>>() {
					@Override
					public void onNext(Result<JsonObject> result) {
						JsonObject obj = result.getData();
						// A response without data keeps the earlier values and labels.
						if (obj == null) {
							return;
						}
						try {
							// A missing key gives a null element and a NullPointerException here;
							// the catch then skips the remaining assignments and both label
							// updates.
							balance = obj.get("account").getAsDouble();
							commission = obj.get("commission").getAsDouble();
							is_first = obj.get("is_first").getAsInt();
							withdraw_min = obj.get("withdraw_min").getAsString();
							tvBalance.setText(StringUtil.formatRMB(balance));
							tvCommission.setText(StringUtil.formatRMB(commission));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	protected int initLayoutId() {
		return R.layout.fm_wallet;
	}
}
