/*
 * Shows one question with its goods picture and name, lists the question's answers page by page,
 * and lets a logged-in user post an answer. newInstance packs the arguments. onCreateView unpacks
 * them, fills the header, connects the adapter's load-more to getInfo and loads the first page
 * through onRefresh. The page field is shared by onRefresh and getInfo, and answer() pops this
 * screen after a successful post.
 */
package com.sellelix.controller.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.QuestionBean;
import com.sellelix.controller.account.AccountFm;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmQuestionAnswerBinding;
import com.sellelix.databinding.ItemQuestionAnswerBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.img.IMGLoad;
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

public class QuestionAnswerFm extends VMFragment<FmQuestionAnswerBinding, MainActivity> {
    /**
     * The next page to request: it starts at 1, rises only after a non-empty page arrives, and
     * onRefresh resets it.
     */
    private int page = 1;
    private int pageSize = 20;
    private List<QuestionBean> dataList = new ArrayList<>();
    /**
     * The adapter displays dataList itself, so adding to dataList and then calling
     * loadMoreComplete shows the new rows.
     */
    private RecyclerViewAdapter<QuestionBean, ItemQuestionAnswerBinding> adapter = new RecyclerViewAdapter<QuestionBean, ItemQuestionAnswerBinding>(R.layout.item_question_answer, dataList) {
    };

    private QuestionBean bean;

    public static QuestionAnswerFm newInstance(int goodsId, String goodsName, String goodsPic, QuestionBean bean) {
        Bundle bundle = new Bundle();
        QuestionAnswerFm fm = new QuestionAnswerFm();
        bundle.putInt("goodsId", goodsId);
        bundle.putParcelable("bean", bean);
        bundle.putString("goodsName", goodsName);
        bundle.putString("goodsPic", goodsPic);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_question_answer;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("详情");
        bean = getArguments().getParcelable("bean");
        String goodsPic = getArguments().getString("goodsPic");
        String goodsName = getArguments().getString("goodsName");
        int goodsId = getArguments().getInt("goodsId");

        // Without a question nothing is bound and no request is sent, because getInfo needs the
        // question's id.
        if (bean == null) {
            return;
        }
        IMGLoad.with(this).load(goodsPic).into(bind.tvGoodsCover);
        if (goodsName != null) {
            bind.tvGoodsName.setText(goodsName);
        }
        // A null content or time is shown as empty text, and the time gets its label only when it
        // is present.
        bind.tvQuestion.setText(bean.getContent() == null ? "" : bean.getContent());
        bind.tvQuestionTime.setText(bean.getCreate_time() == null ? "" : ("提问于 " + bean.getCreate_time()));
        adapter.bindToRecyclerView(bind.recyclerView);
        // Each load-more call fetches the page held in page.
        adapter.setOnLoadMoreListener(this:: getInfo, bind.recyclerView);
        bind.tvAnswer.setOnClickListener(v -> {
            answer();
        });

        onRefresh();
    }

    /**
     * The list is cleared and page reset before fetching, so a refresh starts again at page 1 with
     * no duplicate rows.
     */
    private void onRefresh() {
        dataList.clear();
        page = 1;
        adapter.notifyDataSetChanged();
        getInfo();
    }

    private void getInfo() {
        NetManager.http().create(API.class).questionAnswerList(this.bean.getId(), page, pageSize)
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<PageResult<QuestionBean>>() {
                    @Override
                    public void onNext(PageResult<QuestionBean> o) {
                        List<QuestionBean> list = o.getDataList();
                        // A null or empty page means there is nothing more to load, and page does
                        // not change. For example, 20 answers on page 1 move page to 2; an empty
                        // page 2 then ends loading.
                        if (CollectionUtil.isEmpty(list)) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        dataList.addAll(list);
                        page++;
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Since page did not advance, retrying the load fetches the same page
                        // again.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void answer() {
        if (TextUtils.isEmpty(bind.editText.getText())) {
            IToast.show("请输入回答内容");
            return;
        }
        // checkLogin emits a string; any value other than "success" (case ignored) ends the chain
        // empty, so nothing is sent. The text is then read on the main thread and sent on the io
        // scheduler.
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
                        // The text is read on the main thread just before this step, after the
                        // login check has finished, and arrives here as s.
                        return NetManager.http().create(API.class).questionAnswer
                                (bean.getId(), UserCache.getId(), s);
                    }
                })
                .compose(ResultTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Result, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Result result) throws Exception {
                        // handleResult has already run on the reply; a success shows a toast and
                        // closes this screen, and the chain emits nothing after that.
                        if (result.isSuccess()) {
                            IToast.show("回答成功");
                            pop();
                        }
                        return Observable.empty();
                    }
                }).subscribe();
    }
}
