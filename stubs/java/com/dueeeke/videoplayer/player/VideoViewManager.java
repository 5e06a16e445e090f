// Stand-in for the dkplayer video library (com.dueeeke.videoplayer): owner of the global
// VideoViewConfig that every VideoView reads when it creates its player.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {

    private static VideoViewConfig config;

    public static synchronized VideoViewConfig getConfig() {
        if (config == null) {
            config = new VideoViewConfig();
        }
        return config;
    }
}
