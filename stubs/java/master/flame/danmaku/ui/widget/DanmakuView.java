/*
 * Comments are drawn in onDraw on the UI thread, driven by postInvalidateOnAnimation, where
 * DanmakuFlameMaster draws through its own DrawHandler thread; each frame drops expired comments,
 * admits due ones from waiting, then draws those still showing.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuView (the library is not served): keeps a timeline and draws each queued
 * comment, from its time on, scrolling from the right edge to the left one in a free line.
 */
public class DanmakuView extends View {

    /** Time a comment takes to cross the view at speed factor 1. */
    private static final long DURATION = 4000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<BaseDanmaku> waiting = new ArrayList<>();
    private final List<Shown> showing = new ArrayList<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private DrawHandler.Callback callback;
    private DanmakuContext config = DanmakuContext.create();
    private boolean prepared, started, paused, visible = true, anyShown;
    private long baseTime, pausedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        // Only the view's layer type is switched here; no per-comment bitmap cache is built, as
        // DanmakuFlameMaster's drawing cache does.
        setLayerType(enable ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        config = context;
        waiting.addAll(parser.getDanmakus().getCollection());
        prepared = true;
        post(() -> {
            if (prepared && callback != null) callback.prepared();
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void start() {
        baseTime = SystemClock.uptimeMillis();
        started = true;
        paused = false;
        invalidate();
    }

    public void pause() {
        if (started && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    public void resume() {
        if (paused) {
            baseTime += SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            invalidate();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public long getCurrentTime() {
        return started ? (paused ? pausedAt : SystemClock.uptimeMillis()) - baseTime : 0;
    }

    public void seekTo(long ms) {
        baseTime = (paused ? pausedAt : SystemClock.uptimeMillis()) - ms;
        showing.clear();
        invalidate();
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        waiting.add(danmaku);
        invalidate();
    }

    public void show() {
        visible = true;
        invalidate();
    }

    public void hide() {
        visible = false;
        invalidate();
    }

    public void release() {
        prepared = started = paused = false;
        waiting.clear();
        showing.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started) return;
        long now = getCurrentTime();
        timer.currMillisecond = now;
        if (callback != null) callback.updateTimer(timer);
        long duration = (long) (DURATION / config.scrollSpeedFactor);
        for (Iterator<Shown> it = showing.iterator(); it.hasNext(); ) {
            if (now - it.next().start > duration) it.remove();
        }
        admit(now, duration);
        for (Shown s : showing) {
            if (!visible) break;
            // Every type other than TYPE_FIX_TOP scrolls right to left in this stub, including the
            // types that DanmakuFlameMaster fixes at the bottom or scrolls left to right.
            float x = s.d.type == BaseDanmaku.TYPE_FIX_TOP ? (getWidth() - s.width) / 2
                    : getWidth() - (getWidth() + s.width) * (now - s.start) / duration;
            paint.setTextSize(s.d.textSize * config.scaleTextSize);
            paint.setColor(s.d.textColor);
            canvas.drawText(s.d.text.toString(), x + s.d.padding, s.top + s.d.padding - paint.ascent(), paint);
        }
        if (!showing.isEmpty() || !waiting.isEmpty()) {
            if (!paused) postInvalidateOnAnimation();
        } else if (anyShown) {
            anyShown = false;
            if (callback != null) callback.drawingFinished();
        }
    }

    /** Moves the comments whose time has come onto the screen, each into a free line. */
    private void admit(long now, long duration) {
        for (Iterator<BaseDanmaku> it = waiting.iterator(); it.hasNext(); ) {
            BaseDanmaku d = it.next();
            if (d.getTime() > now || d.text == null) continue;
            if (config.duplicateMergingEnabled && isShowing(d.text)) {
                it.remove();
                continue;
            }
            if (config.maximumVisibleSize > 0 && showing.size() >= config.maximumVisibleSize && d.priority <= 0) continue;
            paint.setTextSize(d.textSize * config.scaleTextSize);
            Shown s = new Shown(d, now, paint.measureText(d.text.toString()) + 2 * d.padding);
            float lineHeight = paint.getFontSpacing() + 2 * d.padding + config.danmakuMargin;
            int lines = Math.max(1, (int) (getHeight() / lineHeight));
            Integer max = config.maximumLines.get(d.type);
            if (max != null && max > 0) lines = Math.min(lines, max);
            int line = freeLine(d.type, lines, now, duration);
            if (line < 0) continue;
            s.top = line * lineHeight;
            s.line = line;
            showing.add(s);
            it.remove();
            anyShown = true;
            if (callback != null) callback.danmakuShown(d);
        }
    }

    private int freeLine(int type, int lines, long now, long duration) {
        boolean prevent = Boolean.TRUE.equals(config.overlappingPrevented.get(type));
        for (int line = 0; line < lines; line++) {
            boolean free = true;
            for (Shown s : showing) {
                if (s.line != line || s.d.type != type) continue;
                float tail = getWidth() - (getWidth() + s.width) * (now - s.start) / duration + s.width;
                if (type == BaseDanmaku.TYPE_FIX_TOP || tail + config.danmakuMargin > getWidth()) free = false;
            }
            if (free) return line;
        }
        // With every line taken and overlap allowed, the line is picked from the current time
        // alone, so a new comment may be drawn over one already showing.
        return prevent ? -1 : (int) (now % lines);
    }

    private boolean isShowing(CharSequence text) {
        for (Shown s : showing) {
            if (text.toString().equals(String.valueOf(s.d.text))) return true;
        }
        return false;
    }

    private static class Shown {
        final BaseDanmaku d;
        final long start;
        final float width;
        float top;
        int line;

        Shown(BaseDanmaku d, long start, float width) {
            this.d = d;
            this.start = start;
            this.width = width;
        }
    }
}
