package ink.itwo.media.rx;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.webkit.MimeTypeMap;

import ink.itwo.media.bean.MediaBean;
import ink.itwo.media.config.Config;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Lets the user pick images or videos with the system chooser and emits them as local files
 * (copied into the cache, so they can be shown and uploaded by path). A cancelled pick emits an
 * empty list.
 */
public class RxMediaLoad {

    private static final String TAG = "RxMediaLoad";

    private final Fragment fragment;
    private Config config = new Config();

    public RxMediaLoad(Fragment fragment) {
        this.fragment = fragment;
    }

    public RxMediaLoad pick(Config config) {
        this.config = config;
        return this;
    }

    public Observable<ArrayList<MediaBean>> execute() {
        final Config config = this.config;
        final Context context = fragment.getActivity().getApplicationContext();
        return Observable.<List<Uri>>create(emitter -> {
            FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
            PickFm pickFm = (PickFm) fm.findFragmentByTag(TAG);
            if (pickFm == null) {
                pickFm = new PickFm();
                fm.beginTransaction().add(pickFm, TAG).commitNow();
            }
            pickFm.pick(config, emitter);
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(uris -> toMedia(context, uris, config))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static ArrayList<MediaBean> toMedia(Context context, List<Uri> uris, Config config) throws IOException {
        ArrayList<MediaBean> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        for (Uri uri : uris) {
            if (list.size() >= config.getMaxLimit()) {
                break;
            }
            if ("file".equals(uri.getScheme())) {
                list.add(new MediaBean(uri.getPath()));
                continue;
            }
            String type = resolver.getType(uri);
            if (!config.isGifEnable() && "image/gif".equals(type)) {
                continue;
            }
            String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File dir = new File(context.getCacheDir(), "media");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File file = new File(dir, UUID.randomUUID() + (ext == null ? "" : "." + ext));
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("cannot read " + uri);
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            list.add(new MediaBean(file.getAbsolutePath()));
        }
        return list;
    }

    /**
     * Headless fragment that starts the chooser and receives its answer.
     */
    public static class PickFm extends Fragment {

        private static final int REQUEST_CODE_PICK = 147;

        private ObservableEmitter<List<Uri>> emitter;

        void pick(Config config, ObservableEmitter<List<Uri>> emitter) {
            this.emitter = emitter;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(config.getMimeType() == 2 ? "video/*" : "image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.getMaxLimit() > 1);
            startActivityForResult(intent, REQUEST_CODE_PICK);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE_PICK || emitter == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            ObservableEmitter<List<Uri>> e = emitter;
            emitter = null;
            e.onNext(uris);
            e.onComplete();
        }
    }
}
