/*
 * Binds the fm_pre_goods_apply layout to a PreGoodsApplyViewModel and a PreGoodsApplyFm handler.
 * Setters and observable-change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, reads only the view-model
 * fields whose bits are set, re-registers observers on them, and pushes their text and the click
 * listeners into the views. Text watchers installed on the first full pass copy edits from five
 * EditText views back into the matching ObservableFields, which makes those fields two-way. Click
 * listeners are small reusable wrappers that forward each click to one handler method.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.controller.pre.PreGoodsApplyFm;
import com.sellelix.controller.pre.vm.PreGoodsApplyViewModel;

public class FmPreGoodsApplyBinding extends ViewDataBinding  {

  /**
   * The layout has no included sub-layouts, so mapBindings gets null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views that have an id but no binding expression get indexes 10 to 13, after the bound views
    // 0 to 9, which is why mapBindings is asked for 14 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back_layout, 10);
    sViewsWithIds.put(R.id.view, 11);
    sViewsWithIds.put(R.id.recycler_view, 12);
    sViewsWithIds.put(R.id.check_box, 13);
  }
  // views
  @NonNull
  public final AppCompatCheckBox checkBox;
  @NonNull
  public final EditText etMarketPrice;
  @NonNull
  public final EditText etPercent;
  @NonNull
  public final EditText etPrice;
  @NonNull
  public final ImageView ivBackLayout;
  @NonNull
  public final ImageView ivVideo;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final EditText mboundView2;
  @NonNull
  private final EditText mboundView7;
  @NonNull
  private final TextView mboundView8;
  @NonNull
  private final TextView mboundView9;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final View view;
  // variables
  @Nullable
  private PreGoodsApplyViewModel mVm;
  @Nullable
  private PreGoodsApplyFm mHandler;
  // click listeners
  private OnClickListenerImpl mHandlerOnVideoClickAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mHandlerAgreementClickAndroidViewViewOnClickListener;
  private OnClickListenerImpl2 mHandlerOnApplyClickAndroidViewViewOnClickListener;
  private OnClickListenerImpl3 mHandlerOnCatalogClickAndroidViewViewOnClickListener;
  // inverse binding: write edited text back into the view model
  private InverseBindingListener etMarketPriceandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          String VmMarketPriceGet = TextViewBindingAdapter.getTextString(etMarketPrice);
          // localize variables for thread safety
          boolean vmMarketPriceJavaLangObjectNull = false;
          ObservableField<String> vmMarketPrice = null;
          PreGoodsApplyViewModel vm = mVm;
          vmMarketPriceJavaLangObjectNull = (vm) != (null);
          if (vmMarketPriceJavaLangObjectNull) {
            vmMarketPrice = vm.marketPrice;
            vmMarketPriceJavaLangObjectNull = (vmMarketPrice) != (null);
            if (vmMarketPriceJavaLangObjectNull) {
              vmMarketPrice.set(((String) (VmMarketPriceGet)));
            }
          }
      }
  };
  /**
   * Same pattern as above, for etPercent and vm.prePercent; the notification marks bit 0x4.
   */
  private InverseBindingListener etPercentandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          String VmPrePercentGet = TextViewBindingAdapter.getTextString(etPercent);
          // localize variables for thread safety
          ObservableField<String> vmPrePercent = null;
          boolean vmPrePercentJavaLangObjectNull = false;
          PreGoodsApplyViewModel vm = mVm;
          vmPrePercentJavaLangObjectNull = (vm) != (null);
          if (vmPrePercentJavaLangObjectNull) {
            vmPrePercent = vm.prePercent;
            vmPrePercentJavaLangObjectNull = (vmPrePercent) != (null);
            if (vmPrePercentJavaLangObjectNull) {
              vmPrePercent.set(((String) (VmPrePercentGet)));
            }
          }
      }
  };
  /**
   * Same pattern for etPrice and vm.price; the notification marks bit 0x20.
   */
  private InverseBindingListener etPriceandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          String VmPriceGet = TextViewBindingAdapter.getTextString(etPrice);
          // localize variables for thread safety
          boolean vmJavaLangObjectNull = false;
          boolean vmPriceJavaLangObjectNull = false;
          PreGoodsApplyViewModel vm = mVm;
          ObservableField<String> vmPrice = null;
          vmJavaLangObjectNull = (vm) != (null);
          if (vmJavaLangObjectNull) {
            vmPrice = vm.price;
            vmPriceJavaLangObjectNull = (vmPrice) != (null);
            if (vmPriceJavaLangObjectNull) {
              vmPrice.set(((String) (VmPriceGet)));
            }
          }
      }
  };
  /**
   * Same pattern for the goods-name EditText (bound index 2) and vm.goodsName; the notification
   * marks bit 0x10.
   */
  private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          String VmGoodsNameGet = TextViewBindingAdapter.getTextString(mboundView2);
          // localize variables for thread safety
          boolean vmJavaLangObjectNull = false;
          boolean vmGoodsNameJavaLangObjectNull = false;
          ObservableField<String> vmGoodsName = null;
          PreGoodsApplyViewModel vm = mVm;
          vmJavaLangObjectNull = (vm) != (null);
          if (vmJavaLangObjectNull) {
            vmGoodsName = vm.goodsName;
            vmGoodsNameJavaLangObjectNull = (vmGoodsName) != (null);
            if (vmGoodsNameJavaLangObjectNull) {
              vmGoodsName.set(((String) (VmGoodsNameGet)));
            }
          }
      }
  };
  /**
   * Same pattern for the content EditText (bound index 7) and vm.content; the notification marks
   * bit 0x8.
   */
  private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          String VmContentGet = TextViewBindingAdapter.getTextString(mboundView7);
          // localize variables for thread safety
          boolean vmJavaLangObjectNull = false;
          PreGoodsApplyViewModel vm = mVm;
          ObservableField<String> vmContent = null;
          boolean vmContentJavaLangObjectNull = false;
          vmJavaLangObjectNull = (vm) != (null);
          if (vmJavaLangObjectNull) {
            vmContent = vm.content;
            vmContentJavaLangObjectNull = (vmContent) != (null);
            if (vmContentJavaLangObjectNull) {
              vmContent.set(((String) (VmContentGet)));
            }
          }
      }
  };
  // dirty bits: 0x1 vm, 0x2 catalogName, 0x4 prePercent, 0x8 content,
  // 0x10 goodsName, 0x20 price, 0x40 marketPrice, 0x80 handler, 0x100 rebind all
  private long mDirtyFlags = -1L;

  /**
   * The 7 passed to super is the number of observable slots, local ids 0 to 6, that
   * updateRegistration and onFieldChange use. Views with bindings have their tags cleared once
   * mapBindings has located them; checkBox, ivBackLayout, recyclerView and view keep theirs.
   */
  public FmPreGoodsApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 7);
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.checkBox = (AppCompatCheckBox) bindings[13];
    this.etMarketPrice = (EditText) bindings[6];
    this.etMarketPrice.setTag(null);
    this.etPercent = (EditText) bindings[4];
    this.etPercent.setTag(null);
    this.etPrice = (EditText) bindings[5];
    this.etPrice.setTag(null);
    this.ivBackLayout = (ImageView) bindings[10];
    this.ivVideo = (ImageView) bindings[3];
    this.ivVideo.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView7 = (EditText) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.recyclerView = (RecyclerView) bindings[12];
    this.view = (View) bindings[11];
    setRootTag(root);
    // Forces the first executeBindings to do a full pass, which also installs the text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x100 is part of every mask that executeBindings tests,
        // so any other pending bits are covered anyway.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including a lone handler bit, means executeBindings still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 58 selects the view model and id 24 the handler. Any other id returns false so the caller
    // knows this binding has no such variable. A value of the wrong type throws ClassCastException
    // on the cast.
    if (58 == variableId) {
      setVm((PreGoodsApplyViewModel) variable);
    }
    else if (24 == variableId) {
      setHandler((PreGoodsApplyFm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable PreGoodsApplyViewModel Vm) {
    // Registering slot 0 routes the view model's own property notifications into onFieldChange
    // case 0. Passing null removes the previous observer.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x1 is part of each of the six field masks (0x103 through 0x141), so a new view model
      // makes every field be re-read and re-registered.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }
  @Nullable
  public PreGoodsApplyViewModel getVm() {
    return mVm;
  }
  public void setHandler(@Nullable PreGoodsApplyFm Handler) {
    // The handler is not observed; bit 0x80 only makes the next pass rebuild the click listeners.
    this.mHandler = Handler;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Nullable
  public PreGoodsApplyFm getHandler() {
    return mHandler;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 is the view model, and 1 to 6 are
    // catalogName, prePercent, content, goodsName, price and marketPrice. A true return tells the
    // base class that a rebind is needed.
    switch (localFieldId) {
        case 0 :
            return onChangeVm((PreGoodsApplyViewModel) object, fieldId);
        case 1 :
            return onChangeVmCatalogName((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeVmPrePercent((ObservableField<String>) object, fieldId);
        case 3 :
            return onChangeVmContent((ObservableField<String>) object, fieldId);
        case 4 :
            return onChangeVmGoodsName((ObservableField<String>) object, fieldId);
        case 5 :
            return onChangeVmPrice((ObservableField<String>) object, fieldId);
        case 6 :
            return onChangeVmMarketPrice((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(PreGoodsApplyViewModel Vm, int fieldId) {
    // fieldId 0 means the whole object changed, so bit 0x1 re-reads every field. Other ids mark
    // one field, for example 9 marks catalogName (0x2) and 44 marks price (0x20). An unknown id
    // returns false and triggers no rebind.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 9) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 21) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 43) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 44) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 29) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 14) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmCatalogName(ObservableField<String> VmCatalogName, int fieldId) {
    // ObservableField.set notifies with id 0, the only id this method accepts. The same holds for
    // the five handlers below.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmPrePercent(ObservableField<String> VmPrePercent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmContent(ObservableField<String> VmContent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmGoodsName(ObservableField<String> VmGoodsName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmPrice(ObservableField<String> VmPrice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmMarketPrice(ObservableField<String> VmMarketPrice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock means a change that arrives during this pass
      // sets fresh bits and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PreGoodsApplyViewModel vm = mVm;
    PreGoodsApplyFm handler = mHandler;
    String vmCatalogNameGet = null;
    String vmPrePercentGet = null;
    String vmContentGet = null;
    String vmGoodsNameGet = null;
    String vmPriceGet = null;
    String vmMarketPriceGet = null;
    OnClickListenerImpl handlerOnVideoClick = null;
    OnClickListenerImpl1 handlerAgreementClick = null;
    OnClickListenerImpl2 handlerOnApplyClick = null;
    OnClickListenerImpl3 handlerOnCatalogClick = null;
    // Runs on a handler change or a full rebind. With a null handler the four listeners stay null,
    // so the views further down get a null listener and stop responding to clicks.
    if ((0x180L & dirtyFlags) != 0) {
      if (handler != null) {
        if (mHandlerOnVideoClickAndroidViewViewOnClickListener == null) {
          mHandlerOnVideoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        handlerOnVideoClick = mHandlerOnVideoClickAndroidViewViewOnClickListener.setValue(handler);
        if (mHandlerAgreementClickAndroidViewViewOnClickListener == null) {
          mHandlerAgreementClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
        }
        handlerAgreementClick = mHandlerAgreementClickAndroidViewViewOnClickListener.setValue(handler);
        if (mHandlerOnApplyClickAndroidViewViewOnClickListener == null) {
          mHandlerOnApplyClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
        }
        handlerOnApplyClick = mHandlerOnApplyClickAndroidViewViewOnClickListener.setValue(handler);
        if (mHandlerOnCatalogClickAndroidViewViewOnClickListener == null) {
          mHandlerOnCatalogClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
        }
        handlerOnCatalogClick = mHandlerOnCatalogClickAndroidViewViewOnClickListener.setValue(handler);
      }
    }
    // 0x17f covers the view-model bit, all six field bits and the rebind-all bit. For example, a
    // pass with only 0x80 set skips this whole block, since 0x17f & 0x80 is 0.
    if ((0x17fL & dirtyFlags) != 0) {
      // 0x103 is rebind-all, view model or catalogName. Example: calling catalogName.set gives
      // dirtyFlags 0x2, so this test is nonzero and the other five (0x4, 0x8, 0x10, 0x20, 0x40)
      // are zero, so only the catalog text is refreshed.
      if ((dirtyFlags & 0x103L) != 0) {
        ObservableField<String> vmCatalogName = null;
        if (vm != null) {
          vmCatalogName = vm.catalogName;
        }
        // Re-registering on every read keeps the observer on the current field object. A null vm
        // passes null, which removes the old field's observer.
        updateRegistration(1, vmCatalogName);
        if (vmCatalogName != null) {
          vmCatalogNameGet = vmCatalogName.get();
        }
      }
      if ((dirtyFlags & 0x105L) != 0) {
        ObservableField<String> vmPrePercent = null;
        if (vm != null) {
          vmPrePercent = vm.prePercent;
        }
        updateRegistration(2, vmPrePercent);
        if (vmPrePercent != null) {
          vmPrePercentGet = vmPrePercent.get();
        }
      }
      if ((dirtyFlags & 0x109L) != 0) {
        ObservableField<String> vmContent = null;
        if (vm != null) {
          vmContent = vm.content;
        }
        updateRegistration(3, vmContent);
        if (vmContent != null) {
          vmContentGet = vmContent.get();
        }
      }
      if ((dirtyFlags & 0x111L) != 0) {
        ObservableField<String> vmGoodsName = null;
        if (vm != null) {
          vmGoodsName = vm.goodsName;
        }
        updateRegistration(4, vmGoodsName);
        if (vmGoodsName != null) {
          vmGoodsNameGet = vmGoodsName.get();
        }
      }
      if ((dirtyFlags & 0x121L) != 0) {
        ObservableField<String> vmPrice = null;
        if (vm != null) {
          vmPrice = vm.price;
        }
        updateRegistration(5, vmPrice);
        if (vmPrice != null) {
          vmPriceGet = vmPrice.get();
        }
      }
      if ((dirtyFlags & 0x141L) != 0) {
        ObservableField<String> vmMarketPrice = null;
        if (vm != null) {
          vmMarketPrice = vm.marketPrice;
        }
        updateRegistration(6, vmMarketPrice);
        if (vmMarketPrice != null) {
          vmMarketPriceGet = vmMarketPrice.get();
        }
      }
    }
    // When vm or the field is null, the value stays null and null text is pushed to the view.
    if ((dirtyFlags & 0x141L) != 0) {
      TextViewBindingAdapter.setText(this.etMarketPrice, vmMarketPriceGet);
    }
    // The watchers are installed only on a full rebind. They read mVm at the moment of each edit,
    // so they do not depend on which view model is bound.
    if ((dirtyFlags & 0x100L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.etMarketPrice, null, null, null, etMarketPriceandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etPercent, null, null, null, etPercentandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etPrice, null, null, null, etPriceandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, mboundView7androidTextAttrChanged);
    }
    if ((dirtyFlags & 0x105L) != 0) {
      TextViewBindingAdapter.setText(this.etPercent, vmPrePercentGet);
    }
    if ((dirtyFlags & 0x121L) != 0) {
      TextViewBindingAdapter.setText(this.etPrice, vmPriceGet);
    }
    // All four listeners are replaced together, so a handler change or a null handler takes effect
    // on every clickable view at once.
    if ((dirtyFlags & 0x180L) != 0) {
      this.ivVideo.setOnClickListener(handlerOnVideoClick);
      this.mboundView1.setOnClickListener(handlerOnCatalogClick);
      this.mboundView8.setOnClickListener(handlerAgreementClick);
      this.mboundView9.setOnClickListener(handlerOnApplyClick);
    }
    // The catalog TextView also takes the catalog-click listener above, so it shows the name and
    // opens the catalog action.
    if ((dirtyFlags & 0x103L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, vmCatalogNameGet);
    }
    if ((dirtyFlags & 0x111L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, vmGoodsNameGet);
    }
    if ((dirtyFlags & 0x109L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView7, vmContentGet);
    }
  }

  @NonNull
  public static FmPreGoodsApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FmPreGoodsApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout under root and returns the binding for it, attaching
    // only when attachToRoot is true.
    return DataBindingUtil.<FmPreGoodsApplyBinding>inflate(inflater, R.layout.fm_pre_goods_apply, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FmPreGoodsApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FmPreGoodsApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so layout parameters from a container are not applied, and then
    // binds the new root.
    return bind(inflater.inflate(R.layout.fm_pre_goods_apply, null, false), bindingComponent);
  }
  @NonNull
  public static FmPreGoodsApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FmPreGoodsApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root view must carry this layout tag; a view inflated from any other layout throws
    // before any binding is built.
    if (!"layout/fm_pre_goods_apply_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FmPreGoodsApplyBinding(bindingComponent, view);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Holds the latest handler; the same instance is reused across passes, and setValue replaces
     * its target.
     */
    private PreGoodsApplyFm value;
    /**
     * Returns null for a null handler, so the view gets no listener rather than one that would
     * call through a null value.
     */
    public OnClickListenerImpl setValue(PreGoodsApplyFm value) {
      this.value = value;
      return value == null ? null : this;
    }
    /**
     * Forwards the click and the clicked view to the handler's onVideoClick.
     */
    @Override
    public void onClick(android.view.View view) {
      this.value.onVideoClick(view);
    }
  }
  /**
   * Same wrapper shape, forwarding clicks on the agreement TextView (bound index 8) to
   * agreementClick.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private PreGoodsApplyFm value;
    public OnClickListenerImpl1 setValue(PreGoodsApplyFm value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.agreementClick(view);
    }
  }
  /**
   * Same wrapper shape, forwarding clicks on the TextView at bound index 9 to onApplyClick.
   */
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private PreGoodsApplyFm value;
    public OnClickListenerImpl2 setValue(PreGoodsApplyFm value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.onApplyClick(view);
    }
  }
  /**
   * Same wrapper shape, forwarding clicks on the catalog TextView to onCatalogClick.
   */
  public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
    private PreGoodsApplyFm value;
    public OnClickListenerImpl3 setValue(PreGoodsApplyFm value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.onCatalogClick(view);
    }
  }
}
