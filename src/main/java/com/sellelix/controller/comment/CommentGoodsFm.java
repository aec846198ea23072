/*
 * Shows the comments for one goods item in a paged list whose data comes from
 * CommentGoodsViewModel. The goods id from the arguments goes to the view model through vmHand.
 * The view model answers through onSkip with "list" pages, "error" or "clear", and the adapter's
 * load-more hook asks it for the next page through loadMore.
 */
package com.sellelix.controller.comment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.CommentBean;
import com.sellelix.bean.ImageBean;
import com.sellelix.controller.comment.vm.CommentGoodsViewModel;
import com.sellelix.databinding.FmCommentGoodsBinding;
import com.sellelix.databinding.ItemCommentGoodsBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.view.Divider;
import ink.itwo.common.widget.ninegrid.NineGridLayout;
import ink.itwo.common.widget.ninegrid.NineGridViewAdapter;

import java.util.List;

public class CommentGoodsFm extends AbsFm<FmCommentGoodsBinding, CommentGoodsViewModel> {

    public static CommentGoodsFm newInstance(int id) {
        Bundle args = new Bundle();
        CommentGoodsFm fragment = new CommentGoodsFm();
        args.putInt("goodsId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_comment_goods;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("查看评价").setSwipeBackEnable(true);
        int goodsId = getArguments().getInt("goodsId");
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        bind.recyclerView.addItemDecoration(Divider.newBuilder()
                .put(4, DeviceUtil.getDimensionPx(R.dimen.dp_5))
                .build());
        adapter.bindToRecyclerView(bind.recyclerView);
        // Paging state lives in the view model; this screen only forwards the load-more request.
        adapter.setOnLoadMoreListener(this::loadMore, bind.recyclerView);
        vmHand("goodsId", goodsId);
    }

    private void loadMore() {
        // Does nothing while vm is null.
        if (vm != null) vm.getInfo();
    }

    @Override
    protected CommentGoodsViewModel initViewModel() {
        return new CommentGoodsViewModel(this, bind);
    }

    @Override
    protected void onSkip(String key, Object t) {
        // A null or empty page ends paging; otherwise the rows are appended and load-more is
        // re-armed. The three keys are checked independently, and other keys are ignored.
        if ("list".equals(key)) {
            if (t == null) {
                adapter.loadMoreEnd();
                return;
            }
            // Unchecked cast: the "list" key must carry a List<CommentBean>.
            List<CommentBean> data = (List<CommentBean>) t;
            if (CollectionUtil.isEmpty(data)) {
                adapter.loadMoreEnd();
                return;
            }
            adapter.addData(data);
            adapter.loadMoreComplete();
        }
        if ("error".equals(key)) {
            adapter.loadMoreFail();
        }
        if ("clear".equals(key)) {
            // Empties the adapter's own data list in place, then redraws.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Built without a backing list; rows arrive only through addData in onSkip.
     */
    private RecyclerViewAdapter<CommentBean, ItemCommentGoodsBinding> adapter = new RecyclerViewAdapter<CommentBean, ItemCommentGoodsBinding>(R.layout.item_comment_goods) {
        @Override
        protected void convert(ItemCommentGoodsBinding bind, CommentBean mode) {
            super.convert(bind, mode);
            // The grid is hidden when the comment has no images; otherwise a new grid adapter is
            // set on each bind for this comment's images.
            if (CollectionUtil.isEmpty(mode.getComment_image())) {
                bind.nineGridLayout.setVisibility(View.GONE);
            } else {
                bind.nineGridLayout.setVisibility(View.VISIBLE);
                bind.nineGridLayout.setAdapter(new NineGridViewAdapter<ImageBean>(mActivity, mode.getComment_image()) {
                    @Override
                    protected void onImageItemClick(Context context, NineGridLayout nineGridLayout, int index, List<ImageBean> imageBeans) {

                    }
                });
            }
        }
    };
}
