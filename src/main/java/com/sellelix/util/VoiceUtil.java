package com.sellelix.util;

import android.media.MediaPlayer;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.schedulers.Schedulers;

/**
 * One shared MediaPlayer for short sounds. play() prepares and starts the sound off the main
 * thread and leaves the player's listeners to the caller.
 */
public class VoiceUtil {

    private static VoiceUtil instance;

    private final MediaPlayer player = new MediaPlayer();

    private final AtomicInteger stopCount = new AtomicInteger();

    private VoiceUtil() {
    }

    public static synchronized VoiceUtil getInstance() {
        if (instance == null) {
            instance = new VoiceUtil();
        }
        return instance;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    /**
     * Replaces whatever is playing with the sound at url.
     */
    public void play(String url) {
        final int token = stopCount.get();
        // One background thread, so successive plays run in order without blocking the caller.
        Schedulers.single().scheduleDirect(() -> {
            if (token != stopCount.get()) {
                return;
            }
            try {
                player.reset();
                player.setDataSource(url);
                player.prepare();
                if (token != stopCount.get()) {
                    return;
                }
                player.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void stop() {
        stopCount.incrementAndGet();
        Schedulers.single().scheduleDirect(() -> {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.reset();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
