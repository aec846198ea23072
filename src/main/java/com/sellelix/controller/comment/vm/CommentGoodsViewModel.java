/*
 * Loads paged comments for one goods, filtered by a type chosen from tagged views. The goods id
 * arrives through onHand before getInfo runs. Each successful page is handed to the view with
 * onSkip("list", ...) and failures with onSkip("error", ...). Choosing a type clears the shown
 * list, resets page to 1 and reloads.
 */
package com.sellelix.controller.comment.vm;

import android.databinding.Bindable;
import android.databinding.ObservableInt;
import android.view.View;

import com.sellelix.base.AbsVM;
import com.sellelix.bean.CommentBean;
import com.sellelix.controller.comment.CommentGoodsFm;
import com.sellelix.databinding.FmCommentGoodsBinding;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.ResultObserver;

import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.List;

public class CommentGoodsViewModel extends AbsVM<CommentGoodsFm, FmCommentGoodsBinding> {
    private int goodsId;
    private int page = 1;
    private int size = 20;

    @Bindable
    public ObservableInt type = new ObservableInt(0);

    public CommentGoodsViewModel(CommentGoodsFm view, FmCommentGoodsBinding bind) {
        super(view, bind);
    }

    @Override
    protected void onHand(String dispatch, Object object) {
        if ("goodsId".equals(dispatch)) {
            // Unboxes the dispatched object; anything other than an Integer throws here.
            goodsId = (int) object;
        }
    }

    public View.OnClickListener clickListener = view -> {
        Object tag = view.getTag();
        try {
            // A view tagged "2" selects type 2; a missing or non-numeric tag throws, is caught and
            // printed, and leaves type and the list unchanged.
            int i = Integer.parseInt((String) tag);
            type.set(i);
            notifyPropertyChanged(55);
            onRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    private void onRefresh() {
        onSkip("clear", true);
        // Page goes back to 1 so the new filter starts from its first page.
        page = 1;
        getInfo();
    }

    @Override
    public void getInfo() {
        NetManager.http().create(API.class).commentList(goodsId, type.get(), size, page).compose(NetTransformer.handle(getView())).subscribe(new ResultObserver<PageResult<CommentBean>>() {
            @Override
            public void onNext(PageResult<CommentBean> result) {
                List<CommentBean> dataList = result.getDataList();
                // Page advances after every successful response, even an empty one.
                page++;
                onSkip("list", dataList);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                onSkip("error", true);
            }
        });
    }
}
