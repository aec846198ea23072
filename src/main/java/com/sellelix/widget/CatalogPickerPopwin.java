/*
 * Shows a two-level category picker in a full-screen popup. The top-level CatalogBean names fill
 * the first LoopView, and the children of the selected entry fill the second. Choosing in the
 * first wheel resets the second to position 0 and rebuilds its items. The two level positions are
 * the shared state that confirm reads to look up the chosen pair. The picker container slides up
 * on show and down on dismiss, and dismiss() is called only when the exit slide ends.
 */
package com.sellelix.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.PopupWindow;

import com.sellelix.R;
import com.sellelix.bean.CatalogBean;

import ink.itwo.common.widget.loopview.LoopView;
import ink.itwo.common.widget.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class CatalogPickerPopwin extends PopupWindow implements View.OnClickListener {

    public View contentView;
    private Context mContext;
    public Button cancelBtn;
    public Button confirmBtn;
    public LoopView loopView0;
    public LoopView loopView1;
    public View pickerContainerV;

    /**
     * Index of the selected item in each wheel; levelPos1 is reset to 0 whenever levelPos0
     * changes, so it indexes the children of the current top-level entry.
     */
    private int levelPos0 = 0;
    private int levelPos1 = 0;

    /**
     * Name lists backing the wheels: levelList0 is filled once in the constructor, and levelList1
     * is cleared and refilled on each top-level selection.
     */
    List<String> levelList0 = new ArrayList<>();
    List<String> levelList1 = new ArrayList<>();
    private List<CatalogBean> catalogBeans;
    private CatalogPickerListener listener;

    /**
     * Top-level names are copied into levelList0 before initView, because initView hands that list
     * to the first wheel; the bean list is kept for the lookups made on confirm.
     */
    public CatalogPickerPopwin(Context context, List<CatalogBean> catalogBeans) {
        this.mContext = context;
        this.catalogBeans = catalogBeans;
        for (CatalogBean catalogBean : catalogBeans) {
            levelList0.add(catalogBean.getCategory_name());
        }
        initView();
    }

    public void setListener(CatalogPickerListener listener) {
        this.listener = listener;
    }

    private void initView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.widget_catalog_picker, null);
        cancelBtn = (Button) contentView.findViewById(R.id.btn_cancel);
        confirmBtn = (Button) contentView.findViewById(R.id.btn_confirm);
        loopView0 = (LoopView) contentView.findViewById(R.id.picker_0);
        loopView1 = (LoopView) contentView.findViewById(R.id.picker_1);
        pickerContainerV = contentView.findViewById(R.id.container_picker);
        // Changing the top level resets the child position before rebuilding, so a child index
        // chosen under the previous parent is not reused.
        loopView0.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                levelPos0 = index;
                levelPos1 = 0;
                initLevelData1();
            }
        });
        loopView1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                levelPos1 = index;
            }
        });
        // The first wheel is filled before the second, whose items depend on levelPos0, which is 0
        // at this point.
        initLevelData0();
        initLevelData1();
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        contentView.setOnClickListener(this);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.FadeInPopWin);
        setContentView(contentView);
        // Both dimensions are MATCH_PARENT, so the root view fills the window and a tap on it
        // outside the buttons reaches onClick as a cancel.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The initial position is posted to the view's message queue instead of being applied right
     * after setItems.
     */
    private void initLevelData0() {
        // 初始化LoopView数据
        loopView0.setItems(levelList0);
        // 设置初始位置
        loopView0.post(() -> loopView0.setInitPosition(levelPos0));
    }

    /**
     * Rebuilds the second wheel from the children of the entry at levelPos0. If levelPos0 is past
     * the end or that entry is null, it returns after clearing levelList1 without calling
     * setItems.
     */
    private void initLevelData1() {
        levelList1.clear();
        if (levelPos0 >= catalogBeans.size()) {
            return;
        }
        CatalogBean catalogBean0 = catalogBeans.get(levelPos0);
        if (catalogBean0 == null) {
            return;
        }
        List<CatalogBean> children = catalogBean0.getChildren();
        for (CatalogBean catalogBean1 : children) {
            levelList1.add(catalogBean1.getCategory_name());
        }
        // 初始化LoopView数据
        loopView1.setItems(levelList1);
        // 设置初始位置
        loopView1.post(() -> loopView1.setInitPosition(levelPos1));
    }

    /**
     * Anchors the popup to the bottom of the activity's decor view and slides the picker container
     * up from one own-height below (Y fraction 1 to 0) over 400 ms; a null activity shows nothing.
     */
    public void showPopWin(Activity activity) {
        if (null != activity) {
            TranslateAnimation trans = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                    0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
                    0f);
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            trans.setDuration(400);
            trans.setInterpolator(new AccelerateDecelerateInterpolator());
            pickerContainerV.startAnimation(trans);
        }
    }

    /**
     * Slides the container down by its own height over 400 ms on an accelerating curve; dismiss()
     * runs only in onAnimationEnd, so the popup stays until the slide finishes.
     */
    public void dismissPopWin() {
        TranslateAnimation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                1f);
        trans.setDuration(400);
        trans.setInterpolator(new AccelerateInterpolator());
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
        });
        pickerContainerV.startAnimation(trans);
    }

    @Override
    public void onClick(View v) {
        // A tap on the root view counts as a cancel, the same as the cancel button: the listener
        // gets false with both beans null.
        if (v == contentView || v == cancelBtn) {
            if (listener != null) {
                listener.onPicked(false, null, null);
            }
            dismissPopWin();
        } else if (v == confirmBtn) {
            if (listener != null) {
                try {
                    CatalogBean category = catalogBeans.get(levelPos0);
                    List<CatalogBean> children = category.getChildren();
                    CatalogBean child = children.get(levelPos1);
                    listener.onPicked(true, category, child);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            dismissPopWin();
        }
    }

    /**
     * isSuccess is true only for a confirmed pick, when category and child are the selected beans;
     * on cancel both are null.
     */
    public interface CatalogPickerListener {
        void onPicked(boolean isSuccess, CatalogBean category, CatalogBean child);
    }
}
