/*
 * Inflates three WaveViews and starts them one at a time: the first one second after the view is
 * attached, then each next one a second later, so their ripples are staggered. The index persists
 * across detaching, so once all three have started, a later attach starts none.
 */
package com.sellelix.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.sellelix.R;

public class UndulationView extends RelativeLayout {
    private WaveView[] waveView = new WaveView[3];
    private int index = 0;

    public UndulationView(Context context) {
        super(context);
        init(context);
    }

    public UndulationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UndulationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public UndulationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_undulation, this, true);
        waveView[0] = findViewById(R.id.wave_1);
        waveView[1] = findViewById(R.id.wave_2);
        waveView[2] = findViewById(R.id.wave_3);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(runnable, 1000L);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // start() posts the next run before index is increased, but that run executes later on
            // the same thread, so it sees the new index.
            start();
            index++;
        }
    };

    private void start() {
        // At index 3, all waves have started and nothing more is posted.
        if (index >= waveView.length) {
            return;
        }
        waveView[index].start();
        postDelayed(runnable, 1000L);
    }
}
