// Stand-in for the dkplayer video library (com.dueeeke.videoplayer): makes the media player a
// VideoView plays with; VideoViewConfig holds the one in use.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;

public abstract class PlayerFactory {

    public abstract MediaPlayer createPlayer(Context context);
}
