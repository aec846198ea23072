/*
 * Loads pages of goods, and brand lists, for a catalog goods screen. onHand takes keyed messages
 * that set the source type, the lookup map and the sort order, and that start a refresh or a
 * next-page load. getData then sends the work to one of seven loaders chosen by fromType. Every
 * loader reports back by putting keys into onSkip: "goods_list", "goods_empty", "brand_list",
 * "goods_error" and "onComplete". The shared page counter is reset by refresh and raised after
 * each non-empty page. "hashMap" and "fromType" must both arrive before any load runs.
 */
package com.sellelix.controller.catalog.vm;

import android.text.TextUtils;

import com.sellelix.base.AbsVM;
import com.sellelix.bean.BrandBean;
import com.sellelix.bean.CatalogBean;
import com.sellelix.bean.Goods;
import com.sellelix.bean.HelperStoreBean;
import com.sellelix.bean.IconBean;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.SearchResultBean;
import com.sellelix.controller.catalog.CatalogBrandGoodsFm;
import com.sellelix.databinding.FmCatalogBrandGoodsBinding;
import com.sellelix.net.API;
import com.sellelix.net.PageModel;
import com.sellelix.net.PageResult;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.ILog;
import ink.itwo.net.NetManager;
import ink.itwo.net.dialog.ProgressDialogUtils;
import ink.itwo.net.life.RxLifecycle;
import ink.itwo.net.transformer.NetTransformer;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CatalogBrandGoodsViewModel extends AbsVM<CatalogBrandGoodsFm, FmCatalogBrandGoodsBinding> {

    /**
     * Picks the loader in getData. Most loaders also stamp it onto each goods item through
     * setGoodsFromType.
     */
    private String fromType;

    /**
     * page is the next page to request and starts at 1. size is fixed at 10 items per request, and
     * sortType stays 1 until a "sortType" message replaces it.
     */
    private int page = 1, size = 10, sortType = 1;
    /**
     * Keyed by fromType. The icon, search and catalog loaders each expect a different value type
     * under that key.
     */
    private HashMap<String, Object> hashMap;

    public CatalogBrandGoodsViewModel(CatalogBrandGoodsFm catalogBrandGoodsFm, FmCatalogBrandGoodsBinding binding) {
        super(catalogBrandGoodsFm, binding);
    }


    /**
     * The casts are unchecked. A value of the wrong type throws ClassCastException, and "sortType"
     * must carry an Integer. Setting the sort order does not reload by itself; it only applies to
     * the next request.
     */
    @Override
    protected void onHand(String key, Object object) {
        if ("hashMap".equals(key)) {
            this.hashMap = (HashMap<String, Object>) object;
        } else if ("fromType".equals(key)) {
            this.fromType = (String) object;
        } else if ("onRefresh".equals(key)) {
            onRefresh();
        } else if ("loadMore".equals(key)) {
            getData();
        } else if ("sortType".equals(key)) {
            sortType = (int) object;
        }
    }

    /**
     * Going back to page 1 makes the next response the first page again. Inside the icon, catalog
     * and skill loaders this is also what lets the brand list be fetched again.
     */
    public void onRefresh() {
        page = 1;
        getData();
    }

    /**
     * Returns early when either value is missing, even for the loaders that never read the map. An
     * unknown fromType does nothing, and every loader is given a null keyword. "loadMore" calls
     * this directly, so it asks for whatever page the last non-empty response moved the counter
     * to.
     */
    public void getData() {
        if (TextUtils.isEmpty(fromType) || hashMap == null) {
            return;
        }
        if (fromType.equals("icon")) {
            getIconData(null);
        } else if (fromType.equals("search")) {
            getSearchData(null);
        } else if (fromType.equals("points")) {
            getPointsMail(null);
        } else if (fromType.equals("helper")) {
            getHelperStore(null);
        } else if (fromType.equals("catalog")) {
            getCatalogData(null);
        } else if (fromType.equals("group")) {
            getGroupData(null);
        } else if (fromType.equals("skill")) {
            getSkillData(null);
        }
    }

    /**
     * Needs an IconBean under fromType. It chains two requests: the goods page is requested on the
     * io scheduler, its list is handled on the main thread, then the brand request runs on io and
     * its result is delivered on the main thread.
     */
    private void getIconData(String keyword) {
        Object o = hashMap.get(fromType);
        if (!(o instanceof IconBean)) {
            return;
        }
        IconBean bean = (IconBean) o;
        NetManager.http().create(API.class)
                .goodsList(bean.getType(), keyword, sortType, page, size)
                .compose(RxLifecycle.bind(getView()))
                .compose(ResultTransformer.<PageResult<Goods>>handleResult())
                .subscribeOn(Schedulers.io())            //后台线程发起网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<PageResult<Goods>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(PageResult<Goods> model) throws Exception {
                        List<Goods> list = model.getDataList();
                        if (CollectionUtil.isEmpty(list)) {
                            onSkip.put("goods_empty", list);
                            return Observable.just(1);
                        } else {
                            for (Goods goods : list) {
                                goods.setHomeIcon(bean);
                                goods.setGoodsFromType(fromType);
                                // Icon type 8 overrides the from-type that was just set, so those
                                // goods are tagged "home_commission" instead.
                                if (bean.getType() == 8) {
                                    goods.setGoodsFromType("home_commission");
                                }
                            }
                            onSkip.put("goods_list", list);
                            // Raised only after a non-empty page. An empty page leaves the counter
                            // where it was, so the next load asks for the same page again.
                            page++;
                        }
                        return Observable.just(1);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Object, ObservableSource<Result<ArrayList<BrandBean>>>>() {
                    @Override
                    public ObservableSource<Result<ArrayList<BrandBean>>> apply(Object o) throws Exception {
                        // Brands are fetched only while page is 1 or 2 after the goods step.
                        // Example: a refresh requests page 1, a non-empty reply moves page to 2,
                        // and 2 > 2 is false, so brands load. The next loadMore moves page to 3
                        // and skips them. Observable.empty still completes, so "onComplete" is
                        // still posted.
                        if (page > 2) {
                            return Observable.empty();
                        }
                        return NetManager.http().create(API.class).categoryBrand(bean.getType());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ProgressDialogUtils.<Result<ArrayList<BrandBean>>>applyProgressBar(getView()))
                .subscribe(new ResultObserver<Result<ArrayList<BrandBean>>>() {
                    @Override
                    public void onNext(Result<ArrayList<BrandBean>> value) {
                        ArrayList<BrandBean> list = value.getData();
                        onSkip.put("brand_list", list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The same key is used whether the goods request or the brand request
                        // failed.
                        onSkip.put("goods_error", e.toString());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onSkip.put("onComplete", "onComplete");
                    }
                });
    }

    /**
     * The map value must be a String, which is sent as the search type. The reply is handled by
     * formatData.
     */
    private void getSearchData(String keyword) {
        Object o = hashMap.get(fromType);
        if (!(o instanceof String)) {
            return;
        }
        String type = (String) o;
        NetManager.http().create(API.class)
                .searchList(type, keyword, sortType, page, size)
                .compose(NetTransformer.<Result<SearchResultBean>>handle(getView()))
                .subscribe(new ResultObserver<Result<SearchResultBean>>() {
                    @Override
                    public void onNext(Result<SearchResultBean> value) {
                        formatData(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onSkip.put("goods_error", e.toString());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onSkip.put("onComplete", "onComplete");
                    }
                });
    }

    /**
     * Does not read the map. It sends the cached user id together with the shared sort and paging
     * values, and handles the reply with formatData.
     */
    private void getPointsMail(String keyword) {
        NetManager.http().create(API.class)
                .getScoreShopMoreList(UserCache.getId(), keyword, sortType, page, size)
                .compose(NetTransformer.<Result<SearchResultBean>>handle(getView()))
                .subscribe(new ResultObserver<Result<SearchResultBean>>() {
                    @Override
                    public void onNext(Result<SearchResultBean> value) {
                        formatData(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onSkip.put("goods_error", e.toString());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onSkip.put("onComplete", "onComplete");
                    }
                });
    }

    /**
     * Does not read the map. Brands and goods come back in one HelperStoreBean, so there is no
     * second request. Brands are posted only when the list is not empty.
     */
    private void getHelperStore(String keyword) {
        NetManager.http().create(API.class)
                .helperCommissionGoodsList(keyword, sortType, page, size)
                .compose(NetTransformer.<Result<HelperStoreBean>>handle(getView()))
                .subscribe(new ResultObserver<Result<HelperStoreBean>>() {
                    @Override
                    public void onNext(Result<HelperStoreBean> value) {
                        HelperStoreBean bean = value.getData();
                        if (bean == null) {
                            return;
                        }
                        ArrayList<BrandBean> brands = bean.getBrand_list();
                        if (!CollectionUtil.isEmpty(brands)) {
                            onSkip.put("brand_list", brands);
                        }
                        List<Goods> list = bean.getList();
                        if (CollectionUtil.isEmpty(list)) {
                            // Unlike the chained loaders, an empty list here is reported with an
                            // empty string and not with the list itself.
                            onSkip.put("goods_empty", "");
                            return; // 空数据
                        }
                        // Every item gets a cover whose full path is copied from the item; an
                        // ImageBean is created when the cover is null. Every home icon is forced
                        // to type 3, whatever it held before.
                        for (Goods goods : list) {
                            ImageBean imageBean = goods.getCover();
                            if (imageBean == null) {
                                imageBean = new ImageBean();
                            }
                            imageBean.setFull_path(goods.getFull_path());
                            goods.setCover(imageBean);

                            IconBean bean2 = goods.getHomeIcon();
                            if (bean2 == null) {
                                bean2 = new IconBean();
                            }
                            bean2.setType(3);
                            goods.setHomeIcon(bean2);

                            goods.setGoodsFromType(fromType);
                        }
                        onSkip.put("goods_list", list);
                        page++;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onSkip.put("goods_error", e.toString());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onSkip.put("onComplete", "onComplete");
                    }
                });
    }

    /**
     * Needs a CatalogBean under fromType. It uses the same two-step chain as getIconData, keyed by
     * the bean's id.
     */
    private void getCatalogData(String keyword) {
        Object o = hashMap.get(fromType);
        if (!(o instanceof CatalogBean)) {
            return;
        }
        CatalogBean bean = (CatalogBean) o;
        NetManager.http().create(API.class)
                .catalogBrandGoodsList(keyword, bean.getId(), sortType, page, size)
                .compose(RxLifecycle.bind(getView()))
                .compose(ResultTransformer.<PageResult<Goods>>handleResult())
                .subscribeOn(Schedulers.io())            //后台线程发起网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<PageResult<Goods>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(PageResult<Goods> model) throws Exception {
                        List<Goods> list = model.getDataList();
                        if (CollectionUtil.isEmpty(list)) {
                            onSkip.put("goods_empty", list);
                            return Observable.just(1);
                        } else {
                            for (Goods goods : list) {
                                // Items without a tag are skipped entirely, so they also get no
                                // home icon and no from-type.
                                if (goods.getTag() == null) {
                                    continue;
                                }
                                // This local bean is a fresh IconBean that only carries the tag
                                // name. It hides the CatalogBean inside the loop, while the brand
                                // step below still uses the CatalogBean's id.
                                IconBean bean = new IconBean();
                                bean.setIcon_name(goods.getTag().getTag_name());
                                goods.setHomeIcon(bean);

                                goods.setGoodsFromType(fromType);
                            }
                            onSkip.put("goods_list", list);
                            page++;
                        }
                        return Observable.just(1);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Object, ObservableSource<Result<ArrayList<BrandBean>>>>() {
                    @Override
                    public ObservableSource<Result<ArrayList<BrandBean>>> apply(Object o) throws Exception {
                        if (page > 2) {
                            return Observable.empty();
                        }
                        // The user id is sent as a string only when logged in; otherwise null is
                        // passed.
                        return NetManager.http().create(API.class).catalogBrand(bean.getId(), UserCache.isLogin() ? String.valueOf(UserCache.getId()) : null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ProgressDialogUtils.<Result<ArrayList<BrandBean>>>applyProgressBar(getView()))
                .subscribe(new ResultObserver<Result<ArrayList<BrandBean>>>() {
                    @Override
                    public void onNext(Result<ArrayList<BrandBean>> value) {
                        ArrayList<BrandBean> list = value.getData();
                        onSkip.put("brand_list", list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onSkip.put("goods_error", e.toString());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onSkip.put("onComplete", "onComplete");
                    }
                });
    }

    /**
     * Does not read the map. The reply goes to formatData2, which handles the group goods shape.
     */
    private void getGroupData(String keyword) {
        NetManager.http().create(API.class)
                .groupGoodsList(keyword, sortType, page, size)
                .compose(NetTransformer.<Result<SearchResultBean>>handle(getView()))
                .subscribe(new ResultObserver<Result<SearchResultBean>>() {
                    @Override
                    public void onNext(Result<SearchResultBean> value) {
                        ILog.d("");
                        ILog.d("");
                        ILog.d("");
                        formatData2(value);//团购
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onSkip.put("goods_error", e.toString());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onSkip.put("onComplete", "onComplete");
                    }
                });
    }

    /**
     * Does not read the map. It follows the catalog chain, but the brand list comes from
     * killBrandList, which takes no arguments.
     */
    private void getSkillData(String keyword) {
        NetManager.http().create(API.class)
                .killGoodsList(keyword,  sortType, page, size)
                .compose(RxLifecycle.bind(getView()))
                .compose(ResultTransformer.<PageResult<Goods>>handleResult())
                .subscribeOn(Schedulers.io())            //后台线程发起网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<PageResult<Goods>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(PageResult<Goods> model) throws Exception {
                        List<Goods> list = model.getDataList();
                        if (CollectionUtil.isEmpty(list)) {
                            onSkip.put("goods_empty", list);
                            return Observable.just(1);
                        } else {
                            for (Goods goods : list) {
                                if (goods.getTag() == null) {
                                    continue;
                                }
                                IconBean bean = new IconBean();
                                bean.setIcon_name(goods.getTag().getTag_name());
                                goods.setHomeIcon(bean);

                                goods.setGoodsFromType(fromType);
                            }
                            onSkip.put("goods_list", list);
                            page++;
                        }
                        return Observable.just(1);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Object, ObservableSource<Result<ArrayList<BrandBean>>>>() {
                    @Override
                    public ObservableSource<Result<ArrayList<BrandBean>>> apply(Object o) throws Exception {
                        if (page > 2) {
                            return Observable.empty();
                        }
                        return NetManager.http().create(API.class).killBrandList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ProgressDialogUtils.<Result<ArrayList<BrandBean>>>applyProgressBar(getView()))
                .subscribe(new ResultObserver<Result<ArrayList<BrandBean>>>() {
                    @Override
                    public void onNext(Result<ArrayList<BrandBean>> value) {
                        ArrayList<BrandBean> list = value.getData();
                        onSkip.put("brand_list", list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onSkip.put("goods_error", e.toString());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onSkip.put("onComplete", "onComplete");
                    }
                });
    }

    /**
     * Shared by the search and points loaders. A null payload returns without posting anything,
     * and the observer still posts "onComplete" afterwards. A missing page model and an empty data
     * list are both posted as "goods_empty".
     */
    private void formatData(Result<SearchResultBean> value) {
        SearchResultBean bean = value.getData();
        if (bean == null) {
            return;
        }
        ArrayList<BrandBean> brands = bean.getBrand_list();
        if (!CollectionUtil.isEmpty(brands)) {
            onSkip.put("brand_list", brands);
        }
        PageModel<Goods> pageModel = bean.getGoods_list();
        if (pageModel == null) {
            onSkip.put("goods_empty", "");
            return;
        }
        List<Goods> list = pageModel.getData();
        if (CollectionUtil.isEmpty(list)) {
            onSkip.put("goods_empty", "");
            return; // 空数据
        }
        // Untagged items are left as they are. Tagged ones reuse their existing home icon, or get
        // a new one, with the tag name as its icon name, and take the current fromType.
        for (Goods goods : list) {
            if (goods.getTag() == null) {
                continue;
            }
            IconBean bean2 = goods.getHomeIcon();
            if (bean2 == null) {
                bean2 = new IconBean();
            }
            bean2.setIcon_name(goods.getTag().getTag_name());
            goods.setHomeIcon(bean2);

            goods.setGoodsFromType(fromType);
        }
        onSkip.put("goods_list", list);
        page++;
    }

    /**
     * Used only for group goods. Each item gets the current fromType, and when it wraps a nested
     * Goods, the cover and name are copied up from that nested item so the list can show them.
     */
    private void formatData2(Result<SearchResultBean> value) {
        SearchResultBean bean = value.getData();
        if (bean == null) {
            return;
        }
        ArrayList<BrandBean> brands = bean.getBrand_list();
        if (!CollectionUtil.isEmpty(brands)) {
            onSkip.put("brand_list", brands);
        }
        PageModel<Goods> pageModel = bean.getGoods_list();
        if (pageModel == null) {
            onSkip.put("goods_empty", "");
            return;
        }
        List<Goods> list = pageModel.getData();
        if (CollectionUtil.isEmpty(list)) {
            onSkip.put("goods_empty", "");
            return; // 空数据
        }
        for (Goods goods : list) {
            goods.setGoodsFromType(fromType);
            Goods oldGoods = goods.getGoods();
            if (oldGoods != null) {
                goods.setCover(oldGoods.getCover());
                goods.setGoods_name(oldGoods.getGoods_name());
            }
        }
        onSkip.put("goods_list", list);
        page++;
    }
}
