/*
 * Shows the screen after a comment is posted, listing goods from the user's orders so another can
 * be reviewed. getInfo requests orderList with the fixed arguments 4 and 1. It flattens each
 * order's goods into data and advances page, and the adapter's load-more callback calls getInfo
 * again for the next page. Tapping a row's keep button replaces this screen with CommentPostFm for
 * that goods, while the two bottom buttons return to MainFm or open CommentFm.
 */
package com.sellelix.controller.comment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.OrderBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.MainFm;
import com.sellelix.databinding.ItemCommentSuccessKeepBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

public class CommentSuccessFm extends BaseFragment<MainActivity> {
    /**
     * Next page to request; starts at 1 and moves forward only after a non-empty response.
     */
    private int page = 1;
    private int size = 10;
    private List<OrderGoodsBean> data = new ArrayList<>();
    /**
     * Each row binds one OrderGoodsBean from data; after the default binding, convert wires tvKeep
     * so a tap replaces this fragment with a posting screen for that row's bean.
     */
    private RecyclerViewAdapter<OrderGoodsBean, ItemCommentSuccessKeepBinding> adapter = new RecyclerViewAdapter<OrderGoodsBean, ItemCommentSuccessKeepBinding>(R.layout.item_comment_success_keep, data) {
        @Override
        protected void convert(ItemCommentSuccessKeepBinding binding, OrderGoodsBean bean) {
            super.convert(binding, bean);
            binding.tvKeep.setOnClickListener(view -> {
                CommentSuccessFm.this.mActivity.startWithPop(CommentPostFm.newInstance(bean));
            });
        }
    };

    public static CommentSuccessFm newInstance(OrderGoodsBean bean) {
        Bundle bundle = new Bundle();
        CommentSuccessFm fragment = new CommentSuccessFm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateView(View container) {
        super.onCreateView(container);
        setTitle("评价成功");
        RecyclerView recyclerView = (RecyclerView) container.findViewById(R.id.recycler_view);
        adapter.bindToRecyclerView(recyclerView);
        // Reaching the end of the list calls getInfo, which requests whatever page currently
        // holds.
        adapter.setOnLoadMoreListener(this::getInfo, recyclerView);

        findViewById(R.id.tv_to_user).setOnClickListener(view -> {
            MainFm mainFm = mActivity.findFragment(MainFm.class);
            // Only when MainFm is still on the stack: pops back to it without removing it, and
            // after the pop calls performClick(3) on it.
            if (mainFm != null) mActivity.popTo(MainFm.class, false, () -> mainFm.performClick(3));
        });
        findViewById(R.id.tv_to_list).setOnClickListener(view -> {
            MainFm mainFm = mActivity.findFragment(MainFm.class);
            if (mainFm != null) mActivity.startWithPop(CommentFm.newInstance(1));
        });

        // Initial load requests page 1.
        getInfo();
    }

    private void getInfo() {
        NetManager.http().create(API.class).orderList(UserCache.getId(), 4, size, page, 1).compose(NetTransformer.handle(this)).subscribe(
                new ResultObserver<PageResult<OrderBean>>() {
                    @Override
                    public void onNext(PageResult<OrderBean> result) {
                        List<OrderBean> dataList = result.getDataList();
                        // An empty page ends load-more on the adapter and leaves page unchanged.
                        if (CollectionUtil.isEmpty(dataList)) {
                            adapter.loadMoreEnd();
                        } else {
                            for (OrderBean orderBean : dataList) {
                                List<OrderGoodsBean> orderGoodsBeans = orderBean.getOrder_goods();
                                // Orders without goods add no rows.
                                if (CollectionUtil.isEmpty(orderGoodsBeans)) continue;
                                data.addAll(orderGoodsBeans);
                            }
                            // After the first non-empty response page goes from 1 to 2, so the
                            // next load-more asks for the second page of 10 orders.
                            page++;
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed request leaves page unchanged, so a retry asks for the same
                        // page again.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_comment_success;
    }
}
