package ink.itwo.media.bean;

/**
 * One picked media item: a local file holding its content.
 */
public class MediaBean {

    private final String path;

    public MediaBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
