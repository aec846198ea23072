package com.sellelix.util;

import android.media.MediaPlayer;

import io.reactivex.schedulers.Schedulers;

/**
 * One shared MediaPlayer for short sounds. play() prepares and starts the sound off the main
 * thread and leaves the player's listeners to the caller.
 */
public class VoiceUtil {

    private static VoiceUtil instance;

    private final MediaPlayer player = new MediaPlayer();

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
        // One background thread, so successive plays run in order without blocking the caller.
        Schedulers.single().scheduleDirect(() -> {
            try {
                player.reset();
                player.setDataSource(url);
                player.prepare();
                player.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void stop() {
        try {
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
