package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/** Stand-in for DanmakuFlameMaster's DrawHandler (the library is not served): holds the callback of a DanmakuView. */
public class DrawHandler {

    /** Told by the view when it is ready, on every frame, when a comment appears and when all have gone by. */
    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
