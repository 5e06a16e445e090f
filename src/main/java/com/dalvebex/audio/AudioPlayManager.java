/*
 * Keeps a single MediaPlayer behind a lazily created shared instance and reports its events to one
 * listener at a time. startPlay calls stopPlay first, so the old listener hears onStop before the
 * new one is stored. The completion and error callbacks compare their player with the current
 * field and ignore a player that has been replaced. releasePlayer clears the player, listener and
 * URI together. stopPlay and the completion path copy the listener before calling it, because
 * release wipes the field.
 */
package com.dalvebex.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

/**
 * Plays one voice recording at a time with MediaPlayer. Starting a new one stops the current one
 * (its listener gets onStop); starting the one that is playing stops it.
 */
public class AudioPlayManager {

    private static final String TAG = "AudioPlayManager";
    /**
     * Created on the first getInstance call and shared by every caller, so one caller's startPlay
     * stops another caller's playback.
     */
    private static AudioPlayManager instance;

    private MediaPlayer mediaPlayer;
    private IAudioPlayListener playListener;
    private Uri playingUri;

    private AudioPlayManager() {
    }

    public static synchronized AudioPlayManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayManager();
        }
        return instance;
    }

    public void startPlay(Context context, final Uri uri, IAudioPlayListener listener) {
        if (context == null || uri == null) {
            return;
        }
        // Computed before stopPlay clears playingUri, so a second tap on the playing URI turns it
        // off instead of restarting it.
        boolean same = uri.equals(playingUri) && mediaPlayer != null;
        stopPlay();
        if (same) {
            return;
        }
        playListener = listener;
        playingUri = uri;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // A replaced player may still deliver its completion; this check keeps it from
                    // releasing the current player.
                    if (mp != mediaPlayer) {
                        return;
                    }
                    // Copied before releasePlayer nulls the field, so the listener still gets
                    // onComplete rather than nothing.
                    IAudioPlayListener l = playListener;
                    releasePlayer();
                    if (l != null) {
                        l.onComplete(uri);
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (mp == mediaPlayer) {
                        Log.e(TAG, "play error " + what + "/" + extra + " for " + uri);
                        stopPlay();
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            player.setDataSource(context.getApplicationContext() != null ? context.getApplicationContext() : context, uri);
            // prepare() blocks the calling thread until the source is ready; a failure lands in
            // the catch, whose stopPlay releases the player and sends onStop to the new listener.
            player.prepare();
            player.start();
            if (listener != null) {
                listener.onStart(uri);
            }
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + uri, e);
            stopPlay();
        }
    }

    /** Stops the current playback, if any; its listener gets onStop. */
    public void stopPlay() {
        if (mediaPlayer == null) {
            return;
        }
        IAudioPlayListener l = playListener;
        Uri uri = playingUri;
        try {
            // isPlaying and stop can throw IllegalStateException in some player states; ignoring
            // it lets the release and onStop still happen.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException ignored) {
        }
        releasePlayer();
        if (l != null) {
            l.onStop(uri);
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        mediaPlayer = null;
        playListener = null;
        playingUri = null;
    }
}
