package com.dalvebex.audio;

import android.net.Uri;

/**
 * Playback events of AudioPlayManager, on the main thread.
 */
public interface IAudioPlayListener {
    void onStart(Uri playUri);

    /** Playback was stopped before its end (or could not be started). */
    void onStop(Uri playUri);

    void onComplete(Uri playUri);
}
