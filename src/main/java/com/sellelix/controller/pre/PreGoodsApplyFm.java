/*
 * Lets the user fill in a goods application and submit it through the view model. The form takes
 * pictures in a four-column grid, one video, a two-level catalogue and price and percentage
 * fields. The grid list holds the chosen picture paths plus an "add" sentinel that draws the
 * picker tile. Picking inserts paths ahead of the sentinel and drops it once the list reaches ten;
 * deleting puts it back. Each path is also copied into vm.imagePaths. Video and catalogue picks
 * are written into view-model fields from picker callbacks, and the "success" key in onSkip closes
 * the page.
 */
package com.sellelix.controller.pre;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.CatalogBean;
import com.sellelix.controller.other.WebviewFm;
import com.sellelix.controller.pre.vm.PreGoodsApplyViewModel;
import com.sellelix.databinding.FmPreGoodsApplyBinding;
import com.sellelix.net.URL;
import com.sellelix.util.MaxInputFilter;
import com.sellelix.util.rxView.RxView;
import com.sellelix.widget.CatalogPickerPopwin;

import ink.itwo.common.img.DisplayImageLoader;
import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.media.bean.MediaBean;
import ink.itwo.media.config.Config;
import ink.itwo.media.rx.RxMediaLoad;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.List;

public class PreGoodsApplyFm extends AbsFm<FmPreGoodsApplyBinding, PreGoodsApplyViewModel> {
    /**
     * Backing list of the grid adapter. It holds picture paths plus at most one "add" entry, so
     * its size counts pictures plus the tile. The picker limit and the removal and restore of the
     * tile are all computed from this size.
     */
    private List<String> dataList = new ArrayList<>();
    /**
     * Each row is one path. The literal "add" is rendered as the picker tile without a delete
     * button; any other string is loaded as an image with a delete button. Click handling is set
     * in both branches because holders are recycled between the two kinds.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pre_goods_image_up, dataList) {
        @Override
        protected void convert(BaseViewHolder helper, String path) {
            ImageView image = helper.getView(R.id.image);
            View del = helper.getView(R.id.del);
            //添加按钮
            if ("add".equals(path)) {
                IMGLoad.with(PreGoodsApplyFm.this)
                        .applyDefaultRequestOptions(new RequestOptions().centerInside())
                        .load(R.mipmap.ic_pre_goods_pic)
                        .into(image);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The limit is 10 minus the current list size, and the tile counts towards
                        // that size. With the tile and three pictures the size is 4, so up to six
                        // more may be picked. With only the tile the size is 1, so up to nine may
                        // be picked.
                        new RxMediaLoad(PreGoodsApplyFm.this)
                                .pick(new Config().setImageLoader(new DisplayImageLoader()).setMimeType(1).setCamera(true).setMaxLimit(10 - dataList.size()))
                                .execute()
                                .flatMap(new Function<ArrayList<MediaBean>, ObservableSource<?>>() {
                                    @Override
                                    public ObservableSource<?> apply(ArrayList<MediaBean> media) throws Exception {
                                        // A cancelled or empty pick ends the chain without
                                        // touching either list or the grid.
                                        if (CollectionUtil.isEmpty(media)) return Observable.empty();
                                        for (MediaBean bean : media) {
                                            // Inserting at index 0 keeps the tile last, but it
                                            // reverses the pick order in the grid. vm.imagePaths
                                            // is appended in pick order instead, so the two lists
                                            // do not share indices.
                                            dataList.add(0, bean.getPath());
                                            vm.imagePaths.add(bean.getPath());
                                        }
                                        // Once pictures plus tile reach ten, the tile goes,
                                        // leaving nine pictures. For example, three pictures plus
                                        // the tile with six picked gives 4 + 6 = 10, and the tile
                                        // is removed.
                                        if (dataList.size() == 10) dataList.remove("add");
                                        notifyDataSetChanged();
                                        return Observable.just(1);
                                    }
                                })
                                .subscribe();
                    }
                });
            } else {
                // a recycled "add" holder must not keep opening the picker
                helper.itemView.setOnClickListener(null);
                IMGLoad.with(PreGoodsApplyFm.this)
                        .load(path)
                        .into(image);
            }
            // The tile has nothing to delete, so its delete view is hidden. Picture rows show it.
            del.setVisibility("add".equals(path) ? View.GONE : View.VISIBLE);
            // Clicking delete removes this row's path from both the grid list and the view model,
            // then refreshes the grid.
            RxView.clicks(del)
                    .flatMap(new Function<Object, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Object o) throws Exception {
                            // List.remove(Object) drops only the first equal entry. If the same
                            // path was picked twice, one copy stays in each list.
                            dataList.remove(path);
                            vm.imagePaths.remove(path);
                            // The tile comes back after a deletion frees room. For example, nine
                            // pictures with one deleted leaves a size of 8, so "add" is appended
                            // at the end. The contains check stops a second tile from being added.
                            if (dataList.size() < 10 && !dataList.contains("add")) dataList.add("add");
                            notifyDataSetChanged();
                            return Observable.empty();
                        }
                    })
                    .subscribe();
        }
    };

    /**
     * The arguments bundle is empty; the page needs no input.
     */
    public static PreGoodsApplyFm newInstance() {

        Bundle args = new Bundle();

        PreGoodsApplyFm fragment = new PreGoodsApplyFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PreGoodsApplyViewModel initViewModel() {
        return new PreGoodsApplyViewModel(this, bind);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_pre_goods_apply;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        // Binds this fragment as the layout's handler, so the click methods below are what the
        // layout's views call.
        bind.setHandler(this);

        // Seeds the picker tile before the adapter is attached, so the grid first shows a single
        // "add" cell.
        dataList.add("add");
        bind.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        adapter.bindToRecyclerView(bind.recyclerView);


        // The percentage field's filter is built with a bound of 100 and a message. The two price
        // fields are bounded by Integer.MAX_VALUE.
        bind.etPercent.setFilters(new InputFilter[]{new MaxInputFilter(100, "超过最大值")});
        bind.etPrice.setFilters(new InputFilter[]{new MaxInputFilter(Integer.MAX_VALUE)});
        bind.etMarketPrice.setFilters(new InputFilter[]{new MaxInputFilter(Integer.MAX_VALUE)});
    }

    @Override
    protected void onSkip(String key, Object o) {
        // Only the "success" key is handled: it shows a toast and pops this page. Other keys are
        // ignored.
        if ("success".equals(key)) {
            IToast.show("添加申请成功");
            pop();
        }
    }

    public void onVideoClick(View view) {
        // Observable.just(1) only starts the chain; the inner create opens the single-choice video
        // album with camera and three columns when subscribed.
        Observable.just(1)
                .flatMap(new Function<Integer, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Integer integer) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                Album.video(PreGoodsApplyFm.this)
                                        .singleChoice()
                                        .camera(true)
                                        .columnCount(3)
                                        .onResult(new Action<ArrayList<AlbumFile>>() {
                                            @Override
                                            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                                // An empty result completes without emitting, so the
                                                // video fields keep their previous values.
                                                if (CollectionUtil.isEmpty(result))
                                                    emitter.onComplete();
                                                else
                                                    emitter.onNext(result.get(0).getPath());
                                            }
                                        }).start();
                            }
                        });
                    }
                })
                .flatMap(new Function<String, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(String path) throws Exception {
                        // The chosen path is stored for submission, and the video is loaded into
                        // ivVideo as the preview.
                        vm.videoPath = path;
                        IMGLoad.with(PreGoodsApplyFm.this)
                                .load(path)
                                .into(bind.ivVideo);
                        return Observable.just(1);
                    }
                })
                .subscribe();
    }

    public void onCatalogClick(View view) {
        // vm may be null here, and the request needs it, so the click does nothing in that case.
        if (vm == null) return;
        // Fetches the catalogue and unwraps it with handleResult. When the list is not empty, a
        // two-level picker popup opens. The subscription is registered through addDisposableLife.
        vm.getCatalog()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResultTransformer.handleResult())
                .flatMap(new Function<List<CatalogBean>, ObservableSource<CatalogBean>>() {
                    @Override
                    public ObservableSource<CatalogBean> apply(List<CatalogBean> catalogBeans) throws Exception {
                        // An empty catalogue completes silently and no popup is shown.
                        if (CollectionUtil.isEmpty(catalogBeans)) return Observable.empty();
                        return new ObservableCreate<CatalogBean>(new ObservableOnSubscribe<CatalogBean>() {
                            @Override
                            public void subscribe(ObservableEmitter<CatalogBean> emitter) throws Exception {
                                CatalogPickerPopwin popwin = new CatalogPickerPopwin(mActivity, catalogBeans);
                                popwin.setListener(new CatalogPickerPopwin.CatalogPickerListener() {
                                    @Override
                                    public void onPicked(boolean ok, CatalogBean one, CatalogBean two) {
                                        // Both the cancel and the confirm branch complete the
                                        // emitter. Nothing is emitted downstream; the work happens
                                        // inside the callback.
                                        if (!ok) {
                                            emitter.onComplete();
                                        } else {
                                            // The display name joins the two levels with a slash,
                                            // so a first level "A" and a second level "B" show as
                                            // "A/B".
                                            vm.catalogName.set(one.getCategory_name() + "/" + two.getCategory_name());
                                            // Only the second-level id is stored for submission;
                                            // the first-level choice appears only in the display
                                            // name.
                                            vm.catalogId = two.getId();
                                            vm.notifyChange();
                                            emitter.onComplete();
                                        }
                                    }
                                });
                                popwin.showPopWin(mActivity);
                            }
                        });
                    }
                })
                .doOnSubscribe(disposable -> addDisposableLife(disposable))
                .subscribe();

    }

    public void onApplyClick(View view) {
        if (vm == null) return;
        // Submission is blocked with a toast until the agreement box is checked; vm.apply is not
        // called.
        if (!bind.checkBox.isChecked()) {
            IToast.show("请阅读并同意协议");
            return;
        }
        vm.apply();
    }

    public void agreementClick(View view) {
        // Builds the rules article page for article 13 and opens it in a web view with the given
        // title.
        String url = URL.getArticleH5("h5/article/detail/",13);
        mActivity.start(WebviewFm.newInstance(url,"汇点购买手规则"));
    }
}
