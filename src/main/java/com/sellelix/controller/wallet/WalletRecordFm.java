/*
 * Shows a paged list of wallet records in two tabs, one per record type, loaded from the server
 * ten at a time as the user scrolls. index picks the type, page is the next page to ask for, and
 * data is the same list the adapter displays, so getInfo appends to it directly. A tab switch
 * clears the list, resets page and index and starts a new generation before refetching.
 */
package com.sellelix.controller.wallet;

import android.os.Bundle;
import android.support.design.widget.ExtendTabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.WalletRecordBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.ItemWalletRecordBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.net.API;
import com.sellelix.net.HYData;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支明细
 */

public class WalletRecordFm extends BaseFragment<MainActivity> {

	/**
	 * Starts at 1 and advances only when a non-empty page arrives, so a failed or empty request
	 * asks for the same page next time.
	 */
	private int page = 1;
	private int size = 10;
	/**
	 * 1 for the first tab and 2 for the second; sent as the record type and stamped on each row.
	 */
	private int index = 1;
	/**
	 * Bumped on every tab switch so responses to requests made before the switch are dropped.
	 */
	private int tabGeneration = 0;
	/**
	 * Must be declared before adapter, because field initialisers run in order and the adapter is
	 * built around this list.
	 */
	private List<WalletRecordBean> data = new ArrayList<>();

	public static WalletRecordFm newInstance() {
		Bundle bundle = new Bundle();
		WalletRecordFm fm = new WalletRecordFm();
		fm.setArguments(bundle);
		return fm;
	}

	@Override
	public void onCreateView(View rootView) {
		super.onCreateView(rootView);
		setTitle("收支明细").setSwipeBackEnable(true);
		SwipeRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
		// Pull-to-refresh is off; loading happens only through load-more, tab switches and first
		// visibility.
		refreshLayout.setEnabled(false);

		RecyclerView recyclerView = findViewById(R.id.recycler_view);
		adapter.bindToRecyclerView(recyclerView);
		// Load-more calls getInfo with the current page, for example page 3 after two full pages.
		adapter.setOnLoadMoreListener(this::getInfo, recyclerView);

		ExtendTabLayout tabLayout = findViewById(R.id.tab_layout);
		tabLayout.addTab(tabLayout.newTab().setText(titles[0]));
		tabLayout.addTab(tabLayout.newTab().setText(titles[1]));
		// Attached after both tabs exist, so adding them does not trigger a fetch; the first load
		// comes from onSupportVisible.
		tabLayout.addOnTabSelectedListener(new ExtendTabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(ExtendTabLayout.Tab tab) {
				data.clear();
				adapter.notifyDataSetChanged();
				page = 1;
				tabGeneration++;
				// Example: tapping the second tab sets index to 2 and page to 1 before the
				// request.
				index = tab.getPosition() == 0 ? 1 :2;
				getInfo();
			}

			@Override
			public void onTabUnselected(ExtendTabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(ExtendTabLayout.Tab tab) {

			}
		});
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		// Fetches using the current index and page, only while the list is empty.
		if (data.isEmpty()) getInfo();
	}

	private void getInfo() {
		// Example: a request made in generation 0 whose response arrives after a tab switch has
		// raised the counter to 1 is discarded, so first-tab rows never reach the second tab's
		// list.
		final int generation = tabGeneration;
		NetManager.http()
				.create(API.class)
				.userWalletRecord(UserCache.getId(), index, page, size)
				.compose(NetTransformer.handle(this))
				.subscribe(new ResultObserver<Result<HYData<WalletRecordBean>>>() {
					@Override
					public void onNext(Result<HYData<WalletRecordBean>> result) {
						if (generation != tabGeneration) {
							return;
						}
						HYData<WalletRecordBean> data = result.getData();
						// An absent or empty page ends paging for this tab without advancing page.
						if (data == null) {
							adapter.loadMoreEnd();
							return;
						}
						List<WalletRecordBean> datalist = data.getDataList();
						if (CollectionUtil.isEmpty(datalist)) {
							adapter.loadMoreEnd();
							return;
						}
						page++;
						for (WalletRecordBean bean : datalist) {
							// The rows carry the tab's type so the item layout can tell the two
							// kinds apart.
							bean.setType(index);
						}
						// The local variable named data hides the field, hence the qualified name.
						WalletRecordFm.this.data.addAll(datalist);
						adapter.loadMoreComplete();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// Marks load-more as failed so the user can retry the same page.
						adapter.loadMoreFail();
					}
				});
	}

	/**
	 * Shares the data list, so clearing or appending to that list changes what the adapter shows.
	 */
	private RecyclerViewAdapter<WalletRecordBean, ItemWalletRecordBinding> adapter = new RecyclerViewAdapter<WalletRecordBean, ItemWalletRecordBinding>(R.layout.item_wallet_record, data) {

	};

	/**
	 * Tab labels, in the order of the two index values.
	 */
	private String[] titles = new String[] {"销售佣金", "提现记录"};

	@Override
	protected int initLayoutId() {
		return R.layout.fm_wallet_record;
	}
}
