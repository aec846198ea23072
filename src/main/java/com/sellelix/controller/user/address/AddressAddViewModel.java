/*
 * Holds the address being entered, checks it, and sends it as an add or an edit request. It also
 * loads a region list from assets and shows a picker whose choice fills province, city and
 * district. The fragment drives it through onHand keys: "bean" and "type" at creation, then "save"
 * from the title bar. A successful request puts "success" into onSkip, which the fragment answers
 * by popping. The shared state is bean, which is bound to the layout, and type, which picks
 * between addressEdit and addressAdd.
 */
package com.sellelix.controller.user.address;

import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.sellelix.base.AbsVM;
import com.sellelix.bean.AddressBean;
import com.sellelix.bean.CityBean;
import com.sellelix.databinding.FmAddressAddBinding;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.StringUtil;
import com.sellelix.util.UserCache;
import com.sellelix.util.VerifyUtil;
import com.sellelix.widget.CityPickerPopWin;

import ink.itwo.common.util.IToast;
import ink.itwo.net.NetManager;
import ink.itwo.net.dialog.ProgressDialogUtils;
import ink.itwo.net.transformer.NetTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressAddViewModel extends AbsVM<AddressAddFm, FmAddressAddBinding> {
    /**
     * Starts as a fresh object so add mode has something for the form to fill; it is replaced only
     * when the fragment passes a non-null bean.
     */
    @Bindable
    public AddressBean bean = new AddressBean();

    /**
     * Only "edit" makes get() call addressEdit; null or any other value sends an add request.
     */
    private String type;

    /**
     * Bound click handler that opens the region picker.
     */
    public View.OnClickListener cityClick = v -> getCity();

    public AddressAddViewModel(AddressAddFm fm, FmAddressAddBinding bind) {
        super(fm, bind);
    }

    @Override
    protected void onHand(String key, Object value) {
        if ("save".equals(key)) {
            // Checks run in order: name, then phone, then detail address, then region inside
            // save(). The first failure stops the save. A phone rejected by VerifyUtil.isMobile
            // returns without any toast from this method.
            if (TextUtils.isEmpty(bean.getName())) {
                IToast.show("请输入姓名");
                return;
            }
            if (!VerifyUtil.isMobile(bean.getTel())) {
                return;
            }
            if (TextUtils.isEmpty(bean.getAddress())) {
                IToast.show("请输入详细地址");
                return;
            }
            save();
        } else if ("bean".equals(key)) {
            if (value != null) {
                bean = (AddressBean) value;
                // Tells the binding the bean changed, so views bound to it show the replaced
                // object.
                notifyPropertyChanged(6);
            }
        } else if ("type".equals(key)) {
            this.type = (String) value;
        }
    }

    private void save() {
        // The region is checked before get() because get() reads region ids from province, city
        // and district. A null there would throw instead of showing this message.
        if (bean.getProvince() == null || bean.getCity() == null || bean.getDistrict() == null) {
            IToast.show("请选择所在地区");
            return;
        }
        get().compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<String>>() {
                    @Override
                    public void onNext(Result<String> result) {
                        IToast.show(result.getData());
                        // "success" is the key AddressAddFm.onSkip treats as the signal to pop.
                        onSkip.put("success", "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    // 请求
    private Observable<Result<String>> get() {
        // Both requests send the same fields in the same order; the edit call also sends the
        // address id first. The default flag comes from the switch: 1 when it is checked, 0
        // otherwise.
        return "edit".equals(type) ?
                NetManager.http().create(API.class)
                        .addressEdit(bean.getId(),
                                UserCache.get().getId(),
                                bean.getProvince().getRegion_id(),
                                bean.getCity().getRegion_id(),
                                bean.getDistrict().getRegion_id(),
                                bean.getAddress(),
                                bean.getName(),
                                bean.getTel(),
                                bind.switchButton.isChecked() ? 1 : 0) :
                NetManager.http().create(API.class)
                        .addressAdd(
                                UserCache.get().getId(),
                                bean.getProvince().getRegion_id(),
                                bean.getCity().getRegion_id(),
                                bean.getDistrict().getRegion_id(),
                                bean.getAddress(),
                                bean.getName(),
                                bean.getTel(),
                                bind.switchButton.isChecked() ? 1 : 0);
    }

    /**
     * Reads the region list from assets on an IO thread with a progress bar shown. It then builds
     * the picker on the main thread and turns each completed pick into one map, which onNext
     * copies into bean.
     */
    private void getCity() {
        Observable.just(1)
                .flatMap(new Function<Integer, ObservableSource<List<CityBean>>>() {
                    @Override
                    public ObservableSource<List<CityBean>> apply(Integer integer) throws Exception {
                        List<CityBean> beans = StringUtil.getAssetCityBeans();
                        // A null asset list gives an empty stream, so no picker is shown and bean
                        // is left unchanged.
                        if (beans == null) {
                            return Observable.empty();
                        }
                        return Observable.just(beans);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ProgressDialogUtils.applyProgressBar(getView()))
                .flatMap(new Function<List<CityBean>, ObservableSource<Map<String, Object>>>() {
                    @Override
                    public ObservableSource<Map<String, Object>> apply(final List<CityBean> beans) throws Exception {
                        // Wraps the picker's callback in an Observable so a pick flows on to the
                        // subscriber below.
                        return Observable.create(new ObservableOnSubscribe<Map<String, Object>>() {
                            @Override
                            public void subscribe(final ObservableEmitter<Map<String, Object>> emitter) throws Exception {
                                CityPickerPopWin cityPickerPopWin = new CityPickerPopWin(getView().getContext(), beans);
                                cityPickerPopWin.setListener(new CityPickerPopWin.OnPickerListener() {
                                    @Override
                                    public void onPickCompleted(CityBean province, CityBean city, CityBean district, int provinceIndex, int cityIndex, int districtIndex, String strResult) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("province", province);
                                        map.put("city", city);
                                        map.put("district", district);
                                        map.put("des", strResult);
                                        emitter.onNext(map);
                                    }
                                });
                                cityPickerPopWin.showPopWin(getView().getActivity());
                            }
                        });
                    }
                })
                .subscribe(new ResultObserver<Map<String, Object>>() {
                    @Override
                    public void onNext(Map<String, Object> stringObjectMap) {
                        CityBean province = (CityBean) stringObjectMap.get("province");
                        CityBean city = (CityBean) stringObjectMap.get("city");
                        CityBean district = (CityBean) stringObjectMap.get("district");
                        String des = (String) stringObjectMap.get("des");
                        // Only the three region fields are replaced; the name, phone and detail
                        // address already typed are kept.
                        bean.setProvince(province);
                        bean.setCity(city);
                        bean.setDistrict(district);
                        notifyPropertyChanged(6);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
