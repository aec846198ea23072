/*
 * Builder collects the URL, target path, replace flag and listener. execute wraps download in an
 * Observable that runs it on an io thread and emits the File, or an IOException as onError, on the
 * main thread. download streams the body into a sibling .part file and renames it onto the target
 * only after the last byte, so the target path never holds a partial file. Progress callbacks are
 * posted to the main thread.
 */
package ink.itwo.net.file;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL into a file, reporting the progress; emits the file when it is complete.
 */
public class DownloadManager {

    private final Builder builder;
    private final Handler main = new Handler(Looper.getMainLooper());

    private DownloadManager(Builder builder) {
        this.builder = builder;
    }

    private File download() throws IOException {
        File file = new File(builder.savePath);
        if (file.exists()) {
            // An existing file that is kept is reported as complete with its own length, and no
            // request is made.
            if (!builder.deleteOld) {
                progress(file.length(), file.length(), true);
                return file;
            }
            if (!file.delete()) {
                throw new IOException("cannot delete " + file);
            }
        }
        File dir = file.getParentFile();
        // Missing parent directories are created; a null parent, as for a bare file name, needs
        // none.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File part = new File(file.getPath() + ".part");
        Request request = new Request.Builder().url(builder.url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download failed: HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length; the in-progress reports pass it
            // on unchanged.
            long length = body.contentLength();
            long read = 0;
            long reported = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    // A report is made once at least 64 KiB have arrived since the last one. A
                    // 200,000-byte body read in full 8 KiB chunks reports at 65,536, 131,072 and
                    // 196,608 bytes, then as done at 200,000.
                    if (read - reported >= 64 * 1024) {
                        reported = read;
                        progress(read, length, false);
                    }
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
            // An unknown length is replaced by the bytes read, so such a download ends with read
            // equal to length.
            progress(read, length < 0 ? read : length, true);
            return file;
        } finally {
            // Removes the .part file left by any failure; after a successful rename it no longer
            // exists.
            part.delete();
        }
    }

    private void progress(long read, long length, boolean done) {
        DownloadProgressListener listener = builder.listener;
        if (listener != null) {
            main.post(() -> listener.update(read, length, done));
        }
    }

    public static class Builder {
        private String url;
        private String savePath;
        private boolean deleteOld;
        private DownloadProgressListener listener;

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setDownLoadUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Whether a file already at the save path is replaced (otherwise it is emitted as it is).
         */
        public Builder setDeleteOld(boolean deleteOld) {
            this.deleteOld = deleteOld;
            return this;
        }

        public Builder setDownloadProgressListener(DownloadProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        /**
         * Downloads on the io thread and emits the file on the main thread.
         */
        public Observable<File> execute() {
            // Each execute builds its own manager, and fromCallable repeats the download for every
            // subscription.
            DownloadManager manager = new DownloadManager(this);
            return Observable.fromCallable(manager::download)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
