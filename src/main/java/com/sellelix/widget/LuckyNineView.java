/*
 * A lucky-draw board of eight image cells and a start button. setTarget(List) loads the eight
 * goods images on a posted task, takes the flagged bean's cell as the target and marks the board
 * prepared. start posts a step that moves a highlight one cell around the ring and re-calls start
 * until the step count runs out. The target cell then blinks on 100 ms ticks. The listener hears
 * ROTARY at launch, SETTLING when blinking ends and TO_START on a button tap. Pending steps are
 * removed on detach.
 */
package com.sellelix.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestOptions;
import com.sellelix.R;
import com.sellelix.bean.LuckGoodsBean;
import com.sellelix.mvvm.adapter.image.RoundTransform;

import ink.itwo.common.img.IMGLoad;

import java.util.ArrayList;
import java.util.List;

public class LuckyNineView extends LinearLayout {
    private ImageView
            image0, image1, image2, image3, image4, image5, image6, image7, start;

    private List<ImageView>
            views = new ArrayList<>();

    /**
     * count is the number of highlight steps still to run, starting from 40 base steps. interval
     * is the ms per remaining step used to compute each delay.
     */
    private int
            target = -1, interval = 5, count = 40, index = 0, shining = 0;

    private boolean
            isPrepare = false, isLuck = false;

    private int
            colorBg = Color.parseColor("#f9862d");

    public static final int IDLE = 0;
    public static final int ROTARY = 1;
    public static final int SETTLING = 2;
    public static final int TO_START = 3;

    private LuckyNineViewListener listener;

    public interface LuckyNineViewListener {
        void onRotary(int state);
    }

    private Runnable
            runnableShining = () -> {
        if (shining >= 10) {
            if (listener != null) {
                listener.onRotary(LuckyNineView.SETTLING);
            }
        } else {
            // Even ticks clear the cell and odd ticks highlight it. The last tick, 9, leaves the
            // target highlighted before SETTLING is sent.
            views.get(target).setBackgroundColor(shining % 2 == 0 ? Color.TRANSPARENT : colorBg);
            shining++;
            shining();
        }
    };
    private Runnable
            runnableRotary = () -> {
        if (count <= 0) {
            // By now the final step has left the target cell highlighted.
            shining();
        } else {
            --count;

            // pro is the cell highlighted by the previous step. It wraps around the ring: when pre
            // is 0, pro is 7.
            int pre = index % 8, pro = pre == 0 ? 7 : (pre - 1);
            views.get(pre).setBackgroundColor(colorBg);
            views.get(pro).setBackgroundColor(Color.TRANSPARENT);

            index++;
            start();
        }
    };

    public LuckyNineView(Context context) {
        super(context);
        init(context, null);
    }

    public LuckyNineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LuckyNineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public LuckyNineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View root = LayoutInflater.from(context).inflate(R.layout.widget_lucky_nine, this, true);
        image0 = root.findViewById(R.id.image0);
        image1 = root.findViewById(R.id.image1);
        image2 = root.findViewById(R.id.image2);
        image3 = root.findViewById(R.id.image3);
        image4 = root.findViewById(R.id.image4);
        image5 = root.findViewById(R.id.image5);
        image6 = root.findViewById(R.id.image6);
        image7 = root.findViewById(R.id.image7);
        start = root.findViewById(R.id.start);

        views.add(image0);
        views.add(image1);
        views.add(image2);
        views.add(image3);
        views.add(image4);
        views.add(image5);
        views.add(image6);
        views.add(image7);

        // A tap only notifies the listener; starting the spin is left to the caller.
        start.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRotary(LuckyNineView.TO_START);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(runnableRotary);
        removeCallbacks(runnableShining);
        super.onDetachedFromWindow();
    }

    public void setTarget(int target) {
        this.target = target;
        // count grows by target + 1 so that the last step lands on the target. For target 3, count
        // becomes 44, steps highlight indices 0 to 43, and 43 % 8 = 3. Each call adds to count
        // rather than resetting it.
        this.count = this.count + this.target + 1;
    }

    public void setTarget(List<LuckGoodsBean> goodsList) {
        // Only a list of exactly eight goods matching the eight cells is accepted; anything else
        // is ignored.
        if (goodsList == null || goodsList.size() != 8 || views == null || views.size() != 8) {
            return;
        }

        // Until this posted task runs, isPrepare is false, so start returns without doing
        // anything.
        post(() -> {
            int size = goodsList.size();
            for (int i = 0; i < size; i++) {
                LuckGoodsBean bean = goodsList.get(i);

                // If several beans are flagged, the last one wins. If none is flagged, target
                // keeps its earlier value, -1 at first, and start does nothing.
                if (bean.isIs_draw()) {
                    this.target = i;
                }

                IMGLoad.with(this)
                        .load(bean.getImage().getFull_path())
                        .apply(new RequestOptions()
                                .transform(new RoundTransform()))
                        .into(views.get(i));
            }

            this.count = this.count + this.target + 1;
            this.isPrepare = true;
        });
    }

    public void setStartEnable(boolean enable) {
        start.setClickable(enable);
    }

    public void start() {
        if (!isPrepare) {
            return;
        }

        if (target < 0) {
            return;
        }

        // The button stays unclickable after a spin until setStartEnable(true) is called.
        start.setClickable(false);

        if (listener != null) {
            listener.onRotary(ROTARY);
        }

        // The delay shrinks as count drops, so the spin speeds up. With count 44 it is 220 ms and
        // with count 5 it is 25, raised to 50. Any value over 300, such as 350, becomes 250, while
        // 251 to 300 pass through unchanged.
        int d = interval * count;
        d = d > 300 ? 250 : d;
        d = d < 50 ? 50 : d;
        postDelayed(runnableRotary, d);
    }

    private void shining() {
        postDelayed(runnableShining, 100);
    }

    public void setListener(LuckyNineViewListener listener) {
        this.listener = listener;
    }
}
