// Stand-in for the dkplayer video library (com.dueeeke.videoplayer): one layer of a video
// controller (progress bar, loading view, error view...) that follows the player's states.
package com.dueeeke.videoplayer.controller;

import android.view.View;

public interface IControlComponent {

    void attach(BaseVideoController controller);

    View getView();

    /** The controls were shown (tap) or hidden. */
    void onVisibilityChanged(boolean isVisible);

    /** One of VideoView.STATE_*. */
    void onPlayStateChanged(int playState);

    /** VideoView.PLAYER_NORMAL or VideoView.PLAYER_FULL_SCREEN. */
    void onPlayerStateChanged(int playerState);

    void setProgress(long duration, long position);
}
