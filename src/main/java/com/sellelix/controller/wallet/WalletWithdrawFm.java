/*
 * Lets the user withdraw wallet balance either to a bound bank card or through the Ali route. The
 * balance, first-withdrawal flag and minimum come from the arguments. The input is capped by
 * MaxInputFilter, and on commit the minimum is checked before dispatching on the selected `type`.
 * The bank route needs `bean`, which getInfo fills from the first entry of withDrawWayList each
 * time the fragment becomes visible. The Ali route first opens WithdrawAliDialog and passes the
 * integer it emits to withdrawApply. Either route opens WalletWithdrawSuccessFm after a successful
 * response.
 */
package com.sellelix.controller.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.BankCardBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.UserBindBankCardFm;
import com.sellelix.databinding.FmWalletWithdrawBinding;
import com.sellelix.dialog.RxAlertDialog;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.MaxInputFilter;
import com.sellelix.util.StringUtil;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WalletWithdrawFm extends VMFragment<FmWalletWithdrawBinding, MainActivity> {

    /**
     * Read from the arguments; it bounds what MaxInputFilter accepts and fills the field when the
     * "all" control is tapped.
     */
    private double balance;

    /**
     * A value of 1 shows the unrestricted minimum label and skips the minimum check on commit.
     */
    private int is_first;

    /**
     * Kept as text; when empty, the minimum check is skipped, and when it isn't numeric, the parse
     * exception is caught and the check passes.
     */
    private String withdraw_min;

    /**
     * Codes that the click handlers store in `type` and that commit compares against.
     */
    private int typeBank = 1;
    private int typeAli = 2;

    /**
     * Stays 0 until one of the layouts is tapped; while it is 0, commit matches neither branch and
     * no request is sent.
     */
    private int type = 0;

    /**
     * The first entry returned by getInfo; it stays null until that call returns a non-empty list.
     */
    private BankCardBean bean;


    /**
     * Keys must match those read back in onCreateView.
     */
    public static WalletWithdrawFm newInstance(double balance, int is_first,String withdraw_min) {

        Bundle args = new Bundle();
        WalletWithdrawFm fragment = new WalletWithdrawFm();
        args.putDouble("balance", balance);
        args.putInt("is_first", is_first);
        args.putString("withdraw_min", withdraw_min);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("余额提现").setSwipeBackEnable(true);
        Bundle bundle = getArguments();
        balance = bundle.getDouble("balance");
        is_first = bundle.getInt("is_first");
        withdraw_min =  bundle.getString("withdraw_min");
        if(withdraw_min == null) withdraw_min = "";
        // Example: is_first 0 and withdraw_min "100" shows ¥100; is_first 1 shows the unrestricted
        // label.
        bind.tvMin.setText("最低提现金额："+ (is_first == 1 ? "不限" : "¥"+withdraw_min));
        InputFilter inputFilters = new MaxInputFilter(balance);
        bind.editText.setFilters(new InputFilter[]{inputFilters});
        bind.tvMoney.setText("¥" + StringUtil.formatRMB(balance));
        bind.tvAll.setOnClickListener(v -> {
            bind.editText.setText(StringUtil.formatRMB(balance));
        });


        bind.layoutAli.setOnClickListener(v -> {
            type = typeAli;
            bind.cbAli.setChecked(true);
            bind.cbBank.setChecked(false);
        });
        bind.layoutBank.setOnClickListener(v -> {
            type = typeBank;
            bind.cbBank.setChecked(true);
            bind.cbAli.setChecked(false);
        });
        // Only restyles the commit button by whether the field is empty; clicks are handled either
        // way.
        bind.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                bind.tvCommit.setBackgroundResource(TextUtils.isEmpty(s) ? R.drawable.bg_gray_ebebeb_radius_5 : R.drawable.bg_red_radius_5);
                bind.tvCommit.setTextColor(getResources().getColor(TextUtils.isEmpty(s) ? R.color.text_666666 : R.color.white));
            }
        });

        bind.tvCommit.setOnClickListener(v -> {
            Editable editable = bind.editText.getText();
            if(editable == null){
                IToast.show("提现金额输入错误");
                return;
            }

            // Example: minimum "100" with input "50" toasts and returns, while input "150"
            // continues; if the input isn't numeric, the catch lets it through to the parse below.
            if(is_first != 1 && !TextUtils.isEmpty(withdraw_min)) {
                try {
                    double g_double = Double.parseDouble(withdraw_min);
                    double e_double = Double.parseDouble(editable.toString());
                    if (g_double > e_double) {
                        IToast.show("最低提现金额 ： " + withdraw_min + " 元");
                        return;
                    }
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }


            // A non-numeric amount throws here, so the handler ends without sending anything.
            try {
                double money = Double.parseDouble(editable.toString());

                if(type == typeBank){
                    bankWithdraw(money);
                }else if(type == typeAli){
                    aliWithdraw(money);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        });

    }

    private void aliWithdraw(double money) {
        // The dialog's integer is mapped on the io scheduler into a withdrawApply call that uses
        // it as the way id, then observed on the main thread to navigate; the subscription is tied
        // to the fragment's lifecycle.
        WithdrawAliDialog.newInstance().observe(mActivity.getSupportFragmentManager(), "WithdrawAliDialog")
                .observeOn(Schedulers.io())
                .flatMap(new Function<Integer, ObservableSource<Result>>() {
                    @Override
                    public ObservableSource<Result> apply(Integer integer) throws Exception {
                        // -1 means the dialog was cancelled
                        if(integer == -1) return Observable.empty();
                        return NetManager.http().create(API.class).withdrawApply(UserCache.getId(), money,integer);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposableLife(disposable);
                })
                .subscribe(new ResultObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        mActivity.start(WalletWithdrawSuccessFm.newInstance());
                    }
                });
    }

    private void bankWithdraw(double money) {
        // With no card loaded, a confirm dialog appears, and only the commit choice (true)
        // replaces this screen with the card-binding screen.
        if(bean == null){
            RxAlertDialog.newBuilder()
                    .desStr("请先前往设置绑定银行卡")
                    .commitStr("去绑定")
                    .commitCancel(true)
                    .escStr("取消")
                    .build()
                    .observe(mActivity.getSupportFragmentManager(), "bindBankCard")
                    .doOnSubscribe(disposable -> {
                        addDisposableLife(disposable);
                    })
                    .doOnNext(b -> {
                        if(b){
                            mActivity.startWithPop(UserBindBankCardFm.newInstance(false));
                        }
                    })
                    .subscribe();
            return;
        }

        toWithdraw(money);
    }

    private void toWithdraw(double money) {
        // Relies on `bean` being non-null, which bankWithdraw checks before calling this.
        NetManager.http().create(API.class).withdrawApply(UserCache.getId(), money, bean.getId())
                  .compose(NetTransformer.handle(this))
                  .subscribe(new ResultObserver<Result>() {
                      @Override
                      public void onNext(Result result) {
                          mActivity.start(WalletWithdrawSuccessFm.newInstance());
                      }
                  });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refetching on each visibility lets a card bound on the pushed screen be picked up when
        // returning.
        getInfo();
    }

    private void getInfo() {
        // Requests page 1 with size 10, but only the first item is used.
        NetManager.http().create(API.class).withDrawWayList(UserCache.getId(),1,10)
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<PageResult<BankCardBean>>() {
                    @Override
                    public void onNext(PageResult<BankCardBean> result) {
                        List<BankCardBean> list = result.getDataList();
                        if(CollectionUtil.isEmpty(list)){
                            // `bean` keeps its previous value here, so a card loaded earlier is
                            // still used.
                            IToast.show("银行卡未绑定");
                            return;
                        }
                        bean = list.get(0);
                        bind.tvBankName.setText(bean.getBank_name());
                    }
                });
    }


    @Override
    protected int initLayoutId() {
        return R.layout.fm_wallet_withdraw;
    }

}
