/*
 * Plays video through android.media.MediaPlayer for the cn.jzvd player framework. prepare() builds
 * a fresh player, registers this object for every player event, sets the data source from
 * jzDataSource and starts asynchronous preparation; onPrepared then starts playback itself. Each
 * player event is forwarded through onMain, which posts to the manager's main-thread handler and
 * runs the action on the Jzvd that is current when the post runs. The control methods act directly
 * on the single mediaPlayer field, so prepare() must have run before they are called.
 */
package com.sellelix.widget;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import java.util.Map;

/**
 * Video engine of the player, on android.media.MediaPlayer. Player events are handed to the
 * current Jzvd on the main thread.
 */
public class JZMediaIjkplayer extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Replaced on each prepare() and null before the first one; release, getCurrentPosition and
     * getDuration check it for null, the other controls do not.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public void start() {
        mediaPlayer.start();
    }

    /**
     * Runs on the manager's media thread; the manager sets the surface afterwards.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void prepare() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(jzDataSource.looping);
            // Registering this object for each listener routes every player event into the
            // callbacks below.
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            String url = jzDataSource.getCurrentUrl().toString();
            Jzvd jzvd = JzvdMgr.getCurrentJzvd();
            Map<String, String> headers = jzDataSource.headerMap;
            // Headers can only go through the Context and Uri overload, which needs the current
            // Jzvd's context; with no current Jzvd, or a null or empty map, the plain URL overload
            // is used and no headers are sent.
            if (jzvd != null && headers != null && !headers.isEmpty())
                mediaPlayer.setDataSource(jzvd.getContext(), Uri.parse(url), headers);
            else
                mediaPlayer.setDataSource(url);
            // Returns at once; the result arrives later through onPrepared or onError.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Any setup failure, such as a bad URL or an I/O error, is reported to the current
            // Jzvd as an unknown I/O error on the main thread.
            onMain(jzvd -> jzvd.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO));
        }
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        try {
            // The millisecond position is cast to int, so values above Integer.MAX_VALUE (about
            // 24.8 days) wrap; a seek in a state that refuses it is logged and ignored.
            mediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setSpeed(float speed) {
        // PlaybackParams exists only from API 23 (M); on older devices the call changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            params.setSpeed(speed);
            mediaPlayer.setPlaybackParams(params);
        }
    }

    /**
     * The Jzvd is looked up when the posted task runs, not when the event arrives, so the event
     * goes to whichever player is current then and is dropped if there is none.
     */
    private static void onMain(JzvdAction action) {
        JZMediaManager.instance().mainThreadHandler.post(() -> {
            Jzvd jzvd = JzvdMgr.getCurrentJzvd();
            if (jzvd != null)
                action.run(jzvd);
        });
    }

    private interface JzvdAction {
        void run(Jzvd jzvd);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts here, before the Jzvd is told it is prepared.
        mp.start();
        onMain(Jzvd::onPrepared);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        onMain(Jzvd::onAutoCompletion);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        onMain(jzvd -> jzvd.setBufferProgress(percent));
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        onMain(Jzvd::onSeekComplete);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        onMain(jzvd -> jzvd.onError(what, extra));
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        onMain(jzvd -> jzvd.onInfo(what, extra));
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The size is stored on the manager before the Jzvd is notified, so the Jzvd can read it
        // in its onVideoSizeChanged.
        JZMediaManager.instance().currentVideoWidth = width;
        JZMediaManager.instance().currentVideoHeight = height;
        onMain(Jzvd::onVideoSizeChanged);
    }
}
