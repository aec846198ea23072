package ink.itwo.common.widget.imgRes;

/**
 * An item that can be shown as an image; thumbnailUrl() is the source handed to the image loader.
 */
public interface ImageResource {
    Object thumbnailUrl();
}
