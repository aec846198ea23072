/*
 * Combines a DiskProgressView and three note images from an inflated layout and runs them for the
 * length of a played clip. setDuration(ImageBean) plays the bean's path through the shared
 * VoiceUtil player and, once the player is prepared, passes its duration to setDuration(int),
 * which starts the wedge fill and staggers the note animations with posted runnables. The wedge's
 * end is forwarded to the DiskViewListener. stop and detaching cancel the wedge and stop playback;
 * detaching also drops pending runnables and the listener.
 */
package com.sellelix.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sellelix.R;
import com.sellelix.bean.ImageBean;
import com.sellelix.util.VoiceUtil;
import com.sellelix.view.AnimatorFactory;

public class DiskView extends RelativeLayout {
    private DiskProgressView diskProgressView;
    private ImageView ivNotes1;
    private ImageView ivNotes2;
    private ImageView ivNotes3;
    private ObjectAnimator notesAnimator1;
    private ObjectAnimator notesAnimator2;
    private ObjectAnimator notesAnimator3;
    private DiskViewListener diskViewListener;

    @FunctionalInterface
    public interface DiskViewListener {
        void onEnd();
    }

    public DiskView(Context context) {
        super(context);
        init(context, null);
    }

    public DiskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DiskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (notesAnimator1 != null) {
            notesAnimator1.cancel();
            notesAnimator1 = null;
        }
        // Cleared before stop because cancelling the wedge animator still reports its end, and the
        // forwarded onEnd would otherwise reach the listener during detach.
        diskViewListener = null;
        try {
            // Unposts the delayed note starters so they do not run after detach.
            removeCallbacks(runnable3);
            removeCallbacks(runnable2);
            stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }

    public DiskView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (context == null) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.widget_disk, this, true);
        diskProgressView = findViewById(R.id.widget_disk_progress);
        ivNotes1 = findViewById(R.id.iv_notes_1);
        ivNotes2 = findViewById(R.id.iv_notes_2);
        ivNotes3 = findViewById(R.id.iv_notes_3);
        // Forwards the wedge's end, including one caused by cancel, to whichever DiskViewListener
        // is set at that moment.
        diskProgressView.setDiskProgressListener(() -> {
            if (diskViewListener != null) {
                diskViewListener.onEnd();
            }
        });
    }

    public void setDuration(ImageBean bean) {
        if (bean == null) {
            return;
        }
        // The prepared listener is set before play so it is in place when the clip becomes ready;
        // it then sizes the animation to the player's reported duration.
        VoiceUtil.getInstance().getPlayer().setOnPreparedListener(player -> setDuration(player.getDuration()));
        VoiceUtil.getInstance().play(bean.getFull_path());
    }

    public void setDuration(int duration) {
        if (diskProgressView != null) {
            diskProgressView.setDuration(duration);
        }
        // Note 1 starts now, while notes 2 and 3 are built now but started by runnable2 and
        // runnable3 after 1000 and 2000 ms, so the three begin one second apart.
        notesAnimator1 = AnimatorFactory.diskNotes(ivNotes1);
        notesAnimator1.start();
        notesAnimator2 = AnimatorFactory.diskNotes(ivNotes2);
        notesAnimator3 = AnimatorFactory.diskNotes(ivNotes3);
        postDelayed(runnable2, 1000);
        postDelayed(runnable3, 2000);
    }

    public void stop() {
        try {
            diskProgressView.stop();
            // Also stops the shared VoiceUtil player, so the sound ends together with the wedge.
            VoiceUtil.getInstance().stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDiskViewListener(DiskViewListener diskViewListener) {
        this.diskViewListener = diskViewListener;
    }

    private Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            try {
                // Note 2 is made visible only when its delayed animation begins; note 3 below
                // follows the same pattern one second later.
                ivNotes2.setVisibility(View.VISIBLE);
                notesAnimator2.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private Runnable runnable3 = new Runnable() {
        @Override
        public void run() {
            try {
                ivNotes3.setVisibility(View.VISIBLE);
                notesAnimator3.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
