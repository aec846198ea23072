package master.flame.danmaku.danmaku.model;

import java.util.Collection;

/** Stand-in for DanmakuFlameMaster's IDanmakus (the library is not served): a set of comments. */
public interface IDanmakus {
    Collection<BaseDanmaku> getCollection();
}
