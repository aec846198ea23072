package ink.itwo.media.config;

import ink.itwo.common.util.ImageLoader;

/**
 * What a pick may return. Album's picker takes the type, the count, the camera tile and the gif
 * filter; crop and the image loader are kept as requested but have no screen of their own to act on.
 */
public class Config {

    /**
     * 1 picks images (the default), 2 videos.
     */
    private int mimeType = 1;
    private int maxLimit = 9;
    private boolean camera;
    private boolean crop;
    private boolean circleCrop;
    private boolean single;
    private boolean gifEnable = true;
    private ImageLoader imageLoader;

    public int getMimeType() {
        return mimeType;
    }

    public Config setMimeType(int mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public int getMaxLimit() {
        return single ? 1 : maxLimit;
    }

    public Config setMaxLimit(int maxLimit) {
        this.maxLimit = maxLimit;
        return this;
    }

    public boolean isCamera() {
        return camera;
    }

    public Config setCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public Config setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public Config setCircleCrop(boolean circleCrop) {
        this.circleCrop = circleCrop;
        return this;
    }

    public Config setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public boolean isGifEnable() {
        return gifEnable;
    }

    public Config setGifEnable(boolean gifEnable) {
        this.gifEnable = gifEnable;
        return this;
    }

    public Config setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }
}
