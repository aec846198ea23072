package ink.itwo.net.file;

/**
 * Progress of a download, called on the main thread.
 */
public interface DownloadProgressListener {

    void update(long bytesRead, long contentLength, boolean done);
}
