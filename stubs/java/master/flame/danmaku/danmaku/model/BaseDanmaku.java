package master.flame.danmaku.danmaku.model;

/** Stand-in for DanmakuFlameMaster's BaseDanmaku (the library is not served): one comment, its look and its start time. */
public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public final int type;
    public CharSequence text;
    public int textColor;
    public float textSize;
    public int padding;
    /** Above 0 the comment is shown even when the screen already holds the most allowed. */
    public int priority;
    public boolean isLive;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
