/*
 * Loads the signed-in user's profile into a bindable User, lets the user edit nickname, signature,
 * gender and avatar locally, and sends everything back in one request when the host fragment
 * dispatches a "save" action. getData fills the bean from the server, the click listeners change
 * single fields and raise property change 6, and save reads the bean as it is at that moment.
 * isHead links the avatar upload to save: saving is refused while an upload is in flight.
 */
package com.sellelix.controller.user.vm;

import android.databinding.Bindable;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.gson.reflect.TypeToken;
import com.sellelix.base.AbsVM;
import com.sellelix.bean.User;
import com.sellelix.bean.ext.InputExt;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.other.InputFm;
import com.sellelix.controller.user.UserGenderDialog;
import com.sellelix.controller.user.UserInfoFm;
import com.sellelix.controller.user.UserMobielFm;
import com.sellelix.controller.user.UserQRCodeFm;
import com.sellelix.databinding.FmUserInfoBinding;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.Constants;
import com.sellelix.util.OSSUtil;
import com.sellelix.util.UserCache;

import ink.itwo.alioss.AliOSSHelper;
import ink.itwo.common.img.DisplayImageLoader;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.common.util.JSONUtils;
import ink.itwo.media.bean.MediaBean;
import ink.itwo.media.config.Config;
import ink.itwo.media.rx.RxMediaLoad;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Map;

public class UserInfoViewModel extends AbsVM<UserInfoFm, FmUserInfoBinding> {

	/**
	 * Replaced wholesale by getData, so listeners read this field each time rather than holding an
	 * old reference.
	 */
	@Bindable
	public User bean = new User();
	/**
	 * Turned off once the server reports a non-zero sex, so gender can be picked only while it is
	 * still unset.
	 */
	private boolean isGenderEnable = true;
	/**
	 * True from the moment an avatar is picked until its upload result or error arrives.
	 */
	private boolean isHead = false;

	public UserInfoViewModel(UserInfoFm fm, FmUserInfoBinding binding) {
		super(fm, binding);
		// Assumes the host activity is a MainActivity; any other host fails with a
		// ClassCastException here.
		MainActivity activity = (MainActivity) getView().getActivity();
		// The lambda reads bean when tapped, so the QR page gets the loaded profile rather than
		// the empty initial one.
		bind.layoutQrCode.setOnClickListener(view -> activity.start(UserQRCodeFm.newInstance(bean)));
		getData();
	}

	protected void getData() {
		NetManager.http().create(API.class)
				.authMe()
				.compose(NetTransformer.handle(getView()))
				.subscribe(new ResultObserver<Result<User>>() {
					@Override
					public void onNext(Result<User> result) {
						bean = result.getData();
						// A null payload becomes an empty User, so the click handlers can still
						// dereference bean.
						if (bean == null) {
							bean = new User();
						}
						if (bean.getSex() != 0) {
							isGenderEnable = false;
						}
						notifyPropertyChanged(6);
					}
				});
	}

	/**
	 * Passes the current bean object to the mobile page.
	 */
	public OnClickListener mobileClick = view -> ((MainActivity) getView().getActivity()).start(UserMobielFm.newInstance(bean)) ;
	public OnClickListener nameClick = view -> {
		if (bean == null) {
			return;
		}
		// The input page is prefilled with the current nickname; the new value only changes the
		// local bean and reaches the server on save.
		InputFm inputFm = InputFm.newInstance(InputFm.type_user_name, bean.getNick_name());
		inputFm.setInputListener(new InputFm.InputListener() {
			@Override
			public void onInput(String input, InputExt ext) {
				bean.setNick_name(input);
				notifyPropertyChanged(6);
			}
		});
		((MainActivity) getView().getActivity()).start(inputFm);
	};
	public OnClickListener signClick = view -> {
		if (bean == null) {
			return;
		}
		// Same flow as the nickname, for the signature.
		InputFm inputFm = InputFm.newInstance(InputFm.type_user_sign, bean.getSign());
		inputFm.setInputListener(new InputFm.InputListener() {
			@Override
			public void onInput(String input, InputExt ext) {
				bean.setSign(input);
				notifyPropertyChanged(6);
			}
		});
		((MainActivity) getView().getActivity()).start(inputFm);
	};
	public OnClickListener genderClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!isGenderEnable) { return; }
			UserGenderDialog dialog = UserGenderDialog.newInstance();
			// The dialog's emission is the chosen sex, written straight into the bean; its
			// subscription is tied to the fragment's lifetime and errors are ignored.
			dialog.observe(getView().getActivity().getSupportFragmentManager(), "UserGenderDialog")
					.subscribe(new Observer<Integer>() {
						@Override
						public void onSubscribe(Disposable d) {
							getView().addDisposableLife(d);
						}

						@Override
						public void onNext(Integer integer) {
							bean.setSex(integer);
							notifyPropertyChanged(6);
						}

						@Override
						public void onError(Throwable e) {
						}

						@Override
						public void onComplete() {
						}
					});
		}
	};

	public OnClickListener headerClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			new RxMediaLoad(getView())
					.pick(new Config().setImageLoader(new DisplayImageLoader()).setCamera(true).setCircleCrop(true).setSingle(true))
					.execute()
					.flatMap(new Function<ArrayList<MediaBean>, ObservableSource<?>>() {
						@Override
						public ObservableSource<?> apply(ArrayList<MediaBean> list) throws Exception {
							if (!CollectionUtil.isEmpty(list)) {
								isHead = true;
								// The local file path is shown at once as the avatar, before the
								// upload finishes.
								bean.setHeader(list.get(0).getPath());
								notifyPropertyChanged(6);
								// OSS must be initialised before the file at that same local path
								// is uploaded under "head" with the shared OSS parameters.
								return OSSUtil.initOSS()
										.doOnSubscribe(disposable -> getView().addDisposableLife(disposable))
										.flatMap(new Function<Boolean, ObservableSource<?>>() {
											@Override
											public ObservableSource<?> apply(Boolean aBoolean) throws Exception {
												return AliOSSHelper.getInstance().rxRequest("head", list.get(0).getPath(), Constants.ossParam);
											}
										});
							} else {
								// A cancelled or empty pick emits nothing, so isHead stays false
								// and the avatar is unchanged.
								return Observable.empty();
							}
						}
					})
					.subscribe(new Observer<Object>() {
						@Override
						public void onSubscribe(Disposable d) {
							getView().addDisposableLife(d);
						}

						@Override
						public void onNext(Object o) {

							try {
								// The upload emits a JSON string of a Result whose data map holds
								// "image_id"; that id, not the path, is what save sends.
								String jsonStr = (String) o;
								Result<Map<String, String>> result = JSONUtils.getObj(jsonStr, new TypeToken<Result<Map<String, String>>>() {}.getType());
								Map<String, String> param = result.getData();
								String imageId = param.get("image_id");
								bean.setHeaderImageId(imageId);
								isHead = false;
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onError(Throwable e) {
							// Clearing the flag on failure lets the user save the other fields
							// anyway.
							isHead = false;
							IToast.show("头像上传失败");
						}

						@Override
						public void onComplete() {
						}
					});
		}
	};

	@Override
	protected void onHand(String action, Object ext) {
		// Compared case-insensitively; other actions are ignored.
		if ("save".equalsIgnoreCase(action)) {
			save();
		}
	}

	private void save() {
		if (isHead) {
			IToast.show("头像上传中");
			return;
		}
		// The user id comes from UserCache, not from the bean.
		NetManager.http().create(API.class)
				.userEdit(UserCache.getId(),
						bean.getNick_name(),
						bean.getSex(),
						bean.getSign(),
						bean.getHeaderImageId())
				.compose(NetTransformer.handle(getView()))
				.subscribe(new ResultObserver<Result>() {
					@Override
					public void onNext(Result result) {
						IToast.show("信息保存成功");
						// On success the fragment closes itself.
						getView().pop();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}
}
