// Stand-in for the dkplayer video library (com.dueeeke.videoplayer): a FrameLayout that plays one
// url with android.media.MediaPlayer on a SurfaceView, hosts a controller (StandardVideoController)
// on top, reports play states (STATE_*) to its OnStateChangeListeners and the controller, and can
// move itself over the whole window (startFullScreen / stopFullScreen).
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays its url with a MediaPlayer made by the configured factory. start() prepares asynchronously
 * when there is no player or the state is idle or errored, and onPrepared seeks to any saved skip
 * position and then starts at once. Each play-state change goes first to the controller and then
 * to a copy of the listener list, and keeps the screen on only while playing or buffering.
 * Callbacks from a player that has been replaced or released are dropped by comparing it with the
 * current one. Full screen moves the inner black container into the window's decor view and back,
 * saving and restoring the system UI flags, and the surface is passed to the player whenever it
 * exists.
 */
public class VideoView extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        SurfaceHolder.Callback {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    private final FrameLayout playerContainer;
    private final SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer player;
    private BaseVideoController controller;
    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private String url;
    private long skipPosition;
    private int playState = STATE_IDLE;
    private int playerState = PLAYER_NORMAL;
    private boolean fullScreen;
    private int savedSystemUi;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playerContainer = new FrameLayout(context);
        playerContainer.setBackgroundColor(Color.BLACK);
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        playerContainer.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                android.view.Gravity.CENTER));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Position in ms the next start() seeks to once the media is prepared. */
    public void skipPositionWhenPlay(long position) {
        this.skipPosition = position;
    }

    public void setVideoController(BaseVideoController videoController) {
        if (controller != null && controller != videoController) {
            playerContainer.removeView(controller);
        }
        controller = videoController;
        if (videoController == null) {
            return;
        }
        if (videoController.getParent() != playerContainer) {
            if (videoController.getParent() instanceof ViewGroup) {
                ((ViewGroup) videoController.getParent()).removeView(videoController);
            }
            playerContainer.addView(videoController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        videoController.setMediaPlayer(this);
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (player == null || playState == STATE_IDLE || playState == STATE_ERROR) {
            startPrepare();
        } else if (playState == STATE_PLAYBACK_COMPLETED || isInPlaybackState()) {
            player.start();
            setPlayState(STATE_PLAYING);
        }
    }

    /** Starts again from scratch, from the last position unless resetPosition. */
    public void replay(boolean resetPosition) {
        long position = resetPosition ? 0 : getCurrentPosition();
        releasePlayer();
        skipPosition = position;
        startPrepare();
    }

    public void pause() {
        if (isInPlaybackState() && player.isPlaying()) {
            player.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (isInPlaybackState() && !player.isPlaying()) {
            player.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        if (player != null) {
            releasePlayer();
            skipPosition = 0;
            setPlayState(STATE_IDLE);
        }
    }

    public long getCurrentPosition() {
        if (player != null && (isInPlaybackState() || playState == STATE_PLAYBACK_COMPLETED)) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        if (player != null && (isInPlaybackState() || playState == STATE_PLAYBACK_COMPLETED)) {
            return Math.max(0, player.getDuration());
        }
        return 0;
    }

    public void seekTo(long position) {
        if (player != null && (isInPlaybackState() || playState == STATE_PLAYBACK_COMPLETED)) {
            player.seekTo((int) position);
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && player.isPlaying();
    }

    public int getCurrentPlayState() {
        return playState;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void startFullScreen() {
        Activity activity = findActivity(getContext());
        if (activity == null || fullScreen) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        savedSystemUi = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        removeView(playerContainer);
        decor.addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        Activity activity = findActivity(getContext());
        if (activity == null || !fullScreen) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(savedSystemUi);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        decor.removeView(playerContainer);
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    private boolean isInPlaybackState() {
        return player != null && (playState == STATE_PREPARED || playState == STATE_PLAYING
                || playState == STATE_PAUSED || playState == STATE_BUFFERING || playState == STATE_BUFFERED);
    }

    private void startPrepare() {
        releasePlayer();
        if (url == null || url.trim().isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        player = VideoViewManager.getConfig().playerFactory().createPlayer(getContext());
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);
            }
            player.prepareAsync();
            setPlayState(STATE_PREPARING);
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            MediaPlayer p = player;
            player = null;
            try {
                p.reset();
            } catch (Exception ignored) {
                // A player in the error state may refuse reset; release frees it anyway.
            }
            p.release();
        }
        setKeepScreenOn(false);
    }

    private void setPlayState(int state) {
        playState = state;
        setKeepScreenOn(state == STATE_PLAYING || state == STATE_BUFFERING || state == STATE_BUFFERED);
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
        for (OnStateChangeListener l : new ArrayList<>(listeners)) {
            l.onPlayStateChanged(state);
        }
    }

    private void setPlayerState(int state) {
        playerState = state;
        if (controller != null) {
            controller.onPlayerStateChanged(state);
        }
        for (OnStateChangeListener l : new ArrayList<>(listeners)) {
            l.onPlayerStateChanged(state);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != player) {
            return;
        }
        setPlayState(STATE_PREPARED);
        if (skipPosition > 0) {
            mp.seekTo((int) skipPosition);
            skipPosition = 0;
        }
        if (mp == player) {
            mp.start();
            setPlayState(STATE_PLAYING);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp == player) {
            setPlayState(STATE_PLAYBACK_COMPLETED);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp == player) {
            setPlayState(STATE_ERROR);
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (mp == player) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setPlayState(STATE_BUFFERING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                setPlayState(STATE_BUFFERED);
            }
        }
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
