package master.flame.danmaku.danmaku.model;

/** Stand-in for DanmakuFlameMaster's DanmakuTimer (the library is not served): the view's current timeline position. */
public class DanmakuTimer {
    public long currMillisecond;
}
