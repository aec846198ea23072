/*
 * Presents a three-level region picker in a full-screen popup, built from a list of CityBean trees
 * in which each bean's getCity_or_district() holds the next level down. The constructor copies the
 * top-level names into levelList1 and then builds the views. Changing a wheel resets the positions
 * below it and rebuilds the lower wheels from the tree. The three level positions are shared state
 * read on confirm to join the names and look up the beans. Show and dismiss slide the picker
 * container, and dismiss() waits for the exit animation to end.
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
import com.sellelix.bean.CityBean;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.widget.loopview.LoopView;
import ink.itwo.common.widget.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class CityPickerPopWin extends PopupWindow implements View.OnClickListener {
    private static final int DEFAULT_MIN_YEAR = 1900;

    public View contentView;
    private Context mContext;
    public Button cancelBtn;
    public Button confirmBtn;
    public LoopView loopView1;
    public LoopView loopView2;
    public LoopView loopView3;
    public View pickerContainerV;

    /**
     * Selected index per wheel; each is reset to 0 when a wheel above it changes.
     */
    private int levelPos1 = 0;
    private int levelPos2 = 0;
    private int levelPos3 = 0;
    /**
     * Name lists handed to the wheels: levelList1 is filled once, and the other two are cleared
     * and refilled as the selection changes.
     */
    List<String> levelList1 = new ArrayList<>();
    List<String> levelList2 = new ArrayList<>();
    List<String> levelList3 = new ArrayList<>();
    private List<CityBean> cityBeanList = new ArrayList<>();

    private OnPickerListener listener;

    /**
     * setCityBeanList must run before initView, because initView passes levelList1 to the first
     * wheel.
     */
    public CityPickerPopWin(Context context, List<CityBean> cityBeanList) {
        this.mContext = context;
        this.cityBeanList = cityBeanList;
        setCityBeanList();
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.widget_city_picker, null);
        cancelBtn = (Button) contentView.findViewById(R.id.btn_cancel);
        confirmBtn = (Button) contentView.findViewById(R.id.btn_confirm);
        loopView1 = (LoopView) contentView.findViewById(R.id.picker_province);
        loopView2 = (LoopView) contentView.findViewById(R.id.picker_city);
        loopView3 = (LoopView) contentView.findViewById(R.id.picker_district);
        pickerContainerV = contentView.findViewById(R.id.container_picker);
        // A new level-1 choice rebuilds level 2 at once and level 3 in a post on loopView2.
        // Example: choosing index 2 sets positions to 2, 0 and 0, so level 3 shows the children of
        // the first level-2 entry under entry 2.
        loopView1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                levelPos1 = index;
                levelPos2 = 0;
                levelPos3 = 0;
                initLevelData2();
                loopView2.post(new Runnable() {
                    @Override
                    public void run() {
                        initLevelData3();
                    }
                });
            }
        });
        // A level-2 choice rebuilds only level 3, also posted, with the level-3 position reset to
        // 0.
        loopView2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                levelPos2 = index;
                levelPos3 = 0;
                loopView2.post(new Runnable() {
                    @Override
                    public void run() {
                        initLevelData3();
                    }
                });
            }
        });
        loopView3.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                levelPos3 = index;
            }
        });
        // The initial fill goes top-down, each level reading the positions above it, which are all
        // 0 here.
        initLevelData1();
        initLevelData2();
        initLevelData3();
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        contentView.setOnClickListener(this);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.FadeInPopWin);
        setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * levelList1 was already filled by setCityBeanList; the initial position is applied in a post
     * rather than immediately.
     */
    private void initLevelData1() {
        // 初始化LoopView数据
        loopView1.setItems(levelList1);
        // 设置初始位置
        loopView1.post(() -> loopView1.setInitPosition(levelPos1));
    }

    /**
     * Rebuilds level 2 from the children of entry levelPos1. An out-of-range index or a null entry
     * returns after clearing the list without calling setItems; an entry with no children sets the
     * wheel to the now-empty list.
     */
    private void initLevelData2() {
        levelList2.clear();
        if (levelPos1 >= cityBeanList.size()) {
            return;
        }
        CityBean cityBean = cityBeanList.get(levelPos1);
        if (cityBean == null) {
            return;
        }
        if (CollectionUtil.isEmpty(cityBean.getCity_or_district())) {
            loopView2.setItems(levelList2);
            return;
        }
        List<CityBean> city_or_district = cityBean.getCity_or_district();
        for (CityBean cityBean1 : city_or_district) {
            levelList2.add(cityBean1.getRegion_name());
        }
        // 初始化LoopView数据
        loopView2.setItems(levelList2);
        // 设置初始位置
        loopView2.post(() -> loopView2.setInitPosition(levelPos2));
    }

    /**
     * Rebuilds level 3 by walking two levels: entry levelPos1, then its child at levelPos2. Only a
     * level-1 entry with no children pushes the empty list to the wheel. An out-of-range
     * levelPos2, or a level-2 entry with no children, returns after clearing levelList3 without
     * calling setItems.
     */
    private void initLevelData3() {
        levelList3.clear();
        if (levelPos1 >= cityBeanList.size()) {
            return;
        }
        CityBean cityBean1 = cityBeanList.get(levelPos1);
        if (cityBean1 == null) {
            return;
        }
        if (CollectionUtil.isEmpty(cityBean1.getCity_or_district())) {
            loopView3.setItems(levelList3);
            return;
        }
        List<CityBean> city_or_district0 = cityBean1.getCity_or_district();
        if (levelPos2 >= city_or_district0.size()) {
            return;
        }
        CityBean cityBean2 = city_or_district0.get(levelPos2);
        if (CollectionUtil.isEmpty(cityBean2.getCity_or_district())) {
            return;
        }
        List<CityBean> city_or_district = cityBean2.getCity_or_district();
        for (CityBean cityBean : city_or_district) {
            levelList3.add(cityBean.getRegion_name());
        }
        // 初始化LoopView数据
        loopView3.setItems(levelList3);
        // 设置初始位置
        loopView3.post(() -> loopView3.setInitPosition(levelPos3));
    }

    /**
     * Anchors to the bottom of the activity's decor view and slides the container up from one
     * own-height below over 400 ms; a null activity is ignored.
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
     * Slides the container down by its own height over 400 ms; dismiss() is called only from
     * onAnimationEnd.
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
        // Cancel and a tap on the root view dismiss without notifying the listener.
        if (v == contentView || v == cancelBtn) {
            dismissPopWin();
        } else if (v == confirmBtn) {
            // With no listener set, confirm skips the lookups and only dismisses.
            if (listener != null) {
                // Collects the three displayed names with no separator; names A, B and C give
                // "ABC".
                StringBuffer sb = new StringBuffer();
                CityBean cityBean1 = null;
                CityBean cityBean2 = null;
                CityBean cityBean3 = null;
                try {
                    // Any level without data throws partway through; the exception is printed, the
                    // listener is not called and the popup stays open. Example: a city with no
                    // districts leaves levelList3 empty.
                    sb.append(levelList1.get(levelPos1));
                    sb.append(levelList2.get(levelPos2));
                    sb.append(levelList3.get(levelPos3));
                    cityBean1 = cityBeanList.get(levelPos1);
                    cityBean2 = cityBean1.getCity_or_district().get(levelPos2);
                    cityBean3 = cityBean2.getCity_or_district().get(levelPos3);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Reached only when all three name reads and bean lookups succeed.
                listener.onPickCompleted(cityBean1, cityBean2, cityBean3, levelPos1, levelPos2, levelPos3, sb.toString());
            }
            dismissPopWin();
        }
    }

    /**
     * Copies each top-level region name into levelList1, in list order; it returns early when
     * CollectionUtil.isEmpty reports the list empty.
     */
    public void setCityBeanList() {
        if (CollectionUtil.isEmpty(this.cityBeanList)) {
            return;
        }
        for (int i = 0; i < this.cityBeanList.size(); i++) {
            CityBean cityBean = this.cityBeanList.get(i);
            levelList1.add(cityBean.getRegion_name());
        }
    }

    /**
     * pos1 to pos3 are the wheel indices and cityName is the joined names; this is called only
     * after a complete three-level lookup.
     */
    public interface OnPickerListener {
        void onPickCompleted(CityBean provinceBean, CityBean cityBean, CityBean districtBean, int pos1, int pos2, int pos3, String cityName);
    }

    public void setListener(OnPickerListener listener) {
        this.listener = listener;
    }
}
