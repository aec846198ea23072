/*
 * Lists the questions for either a goods item or a pre-order goods item, shows their total count,
 * opens an answer screen for a tapped question and posts new questions. fromType picks which id
 * goes to the server: type_goods sends goods_id and type_pre_goods sends open_store_goods_id, with
 * null for the other. The list reloads from page 1 whenever the fragment becomes visible and on
 * pull-to-refresh, and page holds the next page to request.
 */
package com.sellelix.controller.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.QuestionBean;
import com.sellelix.controller.account.AccountFm;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmQuestionBinding;
import com.sellelix.databinding.ItemQuestionBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class QuestionFm extends VMFragment<FmQuestionBinding, MainActivity> {
    private int page = 1;
    private int pageSize = 20;
    private List<QuestionBean> dataList = new ArrayList<>();
    /**
     * Tapping a row opens the answer screen with this screen's goods id, name and picture and the
     * tapped question.
     */
    private RecyclerViewAdapter<QuestionBean, ItemQuestionBinding> adapter = new RecyclerViewAdapter<QuestionBean, ItemQuestionBinding>(R.layout.item_question, dataList) {
        @Override
        protected void convert(ItemQuestionBinding binding, QuestionBean item) {
            super.convert(binding, item);
            binding.getRoot().setOnClickListener(v -> {
                mActivity.start(QuestionAnswerFm.
                        newInstance(goods_id, goodsName, goodsPic, item));
            });
        }
    };

    private String goodsName, goodsPic;
    private int goods_id;
    private int open_store_goods_id;
    /**
     * These values are also sent to the server as the question type.
     */
    public static final int type_goods = 1;
    public static final int type_pre_goods = 2;
    /**
     * onCreateView overwrites this with the argument; a missing argument reads as 0, which matches
     * neither type, so both ids would be sent as null.
     */
    private int fromType = type_goods;

    /**
     * Both ids are stored, but only the one that fromType selects is sent.
     */
    public static QuestionFm newInstance(int goods_id, int open_store_goods_id, String goodsName, String goodsPic, int fromType) {
        Bundle bundle = new Bundle();
        QuestionFm fm = new QuestionFm();
        bundle.putInt("open_store_goods_id", open_store_goods_id);
        bundle.putInt("goodsId", goods_id);
        bundle.putString("goodsName", goodsName);
        bundle.putString("goodsPic", goodsPic);
        bundle.putInt("fromType", fromType);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_question;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("问汇友");
        goods_id = getArguments().getInt("goodsId");
        open_store_goods_id = getArguments().getInt("open_store_goods_id");
        goodsName = getArguments().getString("goodsName");
        goodsPic = getArguments().getString("goodsPic");
        fromType = getArguments().getInt("fromType");

        if (goodsName != null) {
            bind.tvGoodsName.setText(goodsName);
        }

        adapter.bindToRecyclerView(bind.recyclerView);
        // Load-more fetches the next page, and pull-to-refresh restarts from page 1.
        adapter.setOnLoadMoreListener(this:: getInfo, bind.recyclerView);
        bind.refreshLayout.setOnRefreshListener(this::onRefresh);
        bind.tvQuestion.setOnClickListener(v -> {
            question();
        });
    }

    /**
     * Reloads each time the fragment is reported visible, such as after returning from the answer
     * screen, so new questions and answers show.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        onRefresh();
    }

    /**
     * Clearing the rows and resetting page before the fetch keeps a refresh from appending
     * duplicates.
     */
    private void onRefresh() {
        dataList.clear();
        page = 1;
        adapter.notifyDataSetChanged();
        getInfo();
    }

    /**
     * The unselected id is passed as a null Integer, so only the id for this screen's type carries
     * a value.
     */
    private void getInfo() {
        //1商品，2预约商品
        NetManager.http().create(API.class).
                questionList(fromType, fromType == type_goods ? goods_id : null,
                        fromType == type_pre_goods ? open_store_goods_id : null, page, pageSize)
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<PageResult<QuestionBean>>() {
                    @Override
                    public void onNext(PageResult<QuestionBean> result) {
                        // The total comes from the page data, and 0 is shown when that data is
                        // null; it is updated on every reply, including empty pages.
                        bind.tvQuestionCount.setText(String.valueOf(result.getData() == null ? 0 :
                                result.getData().getTotal()));
                        List<QuestionBean> list = result.getDataList();
                        // An empty or null page ends loading and leaves page unchanged.
                        if (CollectionUtil.isEmpty(list)) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        page++;
                        dataList.addAll(list);
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Since page did not advance, retrying the load fetches the same page.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Stops the pull-to-refresh spinner once the request has completed.
                        bind.refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Works like posting an answer: empty text stops with a toast, and a login result other than
     * "success" ends the chain with nothing sent. The text is read on the main thread and sent on
     * the io scheduler.
     */
    private void question() {
        if (TextUtils.isEmpty(bind.editText.getText())) {
            IToast.show("请输入问题");
            return;
        }
        AccountFm.checkLogin(2, true)
                .flatMap(s -> {
                    if (!"success".equalsIgnoreCase(s)) {
                        return Observable.empty();
                    }
                    return Observable.just(s);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(s -> bind.editText.getText().toString())
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<Result>>() {
                    @Override
                    public ObservableSource<Result> apply(String s) throws Exception {
                        //问题类型1商品，2预约商品
                        return NetManager.http().create(API.class).questionAsk(
                                fromType,
                                fromType == type_goods ? goods_id : null,
                                fromType == type_pre_goods ? open_store_goods_id : null,
                                UserCache.getId(), s);
                    }
                })
                .compose(ResultTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Result, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Result result) throws Exception {
                        // On success it shows a toast and closes this screen; the list underneath
                        // reloads when it becomes visible again.
                        if (result.isSuccess()) {
                            IToast.show("提问成功");
                            pop();
                        }
                        return Observable.empty();
                    }
                }).subscribe();
    }
}
