/*
 * Wraps one Album picker session in an Observable that emits a single list and completes. execute
 * captures the current Config, so a later pick call only affects later executes. On subscription
 * it chooses the image or video picker and single or multiple choice, and wires the camera tile
 * and the gif filter before starting it. Subscription is moved to the main thread, where the
 * picker is started.
 */
package ink.itwo.media.rx;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.album.api.BasicChoiceWrapper;
import com.yanzhenjie.album.api.ImageMultipleWrapper;
import com.yanzhenjie.album.api.VideoMultipleWrapper;
import com.yanzhenjie.album.api.choice.Choice;

import ink.itwo.media.bean.MediaBean;
import ink.itwo.media.config.Config;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

/**
 * Lets the user pick images or videos with Album's picker and emits them as local files (their
 * paths, so they can be shown and uploaded). A cancelled pick emits an empty list.
 */
public class RxMediaLoad {

    private final Fragment fragment;
    private Config config = new Config();

    public RxMediaLoad(Fragment fragment) {
        this.fragment = fragment;
    }

    public RxMediaLoad pick(Config config) {
        this.config = config;
        return this;
    }

    @SuppressWarnings("unchecked")
    public Observable<ArrayList<MediaBean>> execute() {
        final Config config = this.config;
        return Observable.<ArrayList<MediaBean>>create(emitter -> {
            Activity activity = fragment.getActivity();
            Choice<? extends BasicChoiceWrapper, ? extends BasicChoiceWrapper> choice =
                    config.getMimeType() == 2 ? Album.video(activity) : Album.image(activity);
            // A max limit of 1, including any config in single mode, opens single choice; larger
            // limits open multiple choice capped with selectCount.
            BasicChoiceWrapper wrapper = config.getMaxLimit() > 1 ? choice.multipleChoice() : choice.singleChoice();
            // selectCount exists only on the multiple-choice wrappers, so it is set through
            // whichever of the two types was built.
            if (wrapper instanceof ImageMultipleWrapper) {
                ((ImageMultipleWrapper) wrapper).selectCount(config.getMaxLimit());
            } else if (wrapper instanceof VideoMultipleWrapper) {
                ((VideoMultipleWrapper) wrapper).selectCount(config.getMaxLimit());
            }
            // The filter returns true only for image/gif, and only when gifs are disabled.
            wrapper.camera(config.isCamera())
                    .filterMimeType((Filter<String>) type -> !config.isGifEnable() && "image/gif".equals(type))
                    .onResult((Action<ArrayList<AlbumFile>>) files -> {
                        ArrayList<MediaBean> list = new ArrayList<>();
                        for (AlbumFile file : files) {
                            // The result is cut to the max limit as well, keeping the first files
                            // in picker order.
                            if (list.size() < config.getMaxLimit()) {
                                list.add(new MediaBean(file.getPath()));
                            }
                        }
                        emitter.onNext(list);
                        emitter.onComplete();
                    })
                    .onCancel((Action<String>) cancel -> {
                        emitter.onNext(new ArrayList<>());
                        emitter.onComplete();
                    })
                    .start();
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
