// Stand-in for the dkplayer video library (com.dueeeke.videoplayer): global player settings. The
// app swaps the private field mPlayerFactory by reflection, so the field keeps that name.
package com.dueeeke.videoplayer.player;

public class VideoViewConfig {

    private PlayerFactory mPlayerFactory = AndroidMediaPlayerFactory.create();

    PlayerFactory playerFactory() {
        return mPlayerFactory != null ? mPlayerFactory : AndroidMediaPlayerFactory.create();
    }
}
