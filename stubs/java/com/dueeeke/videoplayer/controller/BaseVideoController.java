// Stand-in for the dkplayer video library (com.dueeeke.videoplayer): the touch layer over a
// VideoView. It stacks control components, passes play states and (every second while playing)
// the progress to them, shows/hides them on a tap, toggles play/pause on a double tap when enabled,
// and seeks with a horizontal drag when position changes are allowed.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Passes play states, a once-a-second progress tick while playing, and tap show/hide to its
 * components, and hides them again four seconds after a show while playing. Unlike the library,
 * where this class is abstract and inflates its subclass's layout, this stub is a concrete empty
 * frame. It also handles the double tap and the horizontal seek drag itself, which the library
 * leaves to its gesture controller subclass, and it has no vertical brightness or volume gesture.
 */
public class BaseVideoController extends FrameLayout {

    /** Components that show a horizontal seek drag. */
    public interface SlideListener {
        void onSlide(long target, long duration);

        void onStopSlide();
    }

    private static final long HIDE_DELAY = 4000;

    private final List<IControlComponent> components = new ArrayList<>();
    private final GestureDetector gestures;
    private VideoView player;
    private boolean canChangePosition = true;
    private boolean doubleTapTogglesPlay = true;
    private boolean showing;
    private boolean sliding;
    private long slideStart;
    private long slideTarget;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                publishProgress();
                postDelayed(this, 1000);
            }
        }
    };

    private final Runnable autoHide = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                sliding = false;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (showing) {
                    hide();
                } else {
                    show();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapTogglesPlay) {
                    togglePlay();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (e1 == null || player == null || !canChangePosition || getWidth() == 0) {
                    return false;
                }
                float totalX = e2.getX() - e1.getX();
                if (!sliding && Math.abs(totalX) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                long duration = player.getDuration();
                if (duration <= 0) {
                    return false;
                }
                if (!sliding) {
                    sliding = true;
                    slideStart = player.getCurrentPosition();
                }
                slideTarget = Math.max(0, Math.min(duration, slideStart + (long) (totalX / getWidth() * Math.min(duration, 120000))));
                for (IControlComponent c : components) {
                    if (c instanceof SlideListener) {
                        ((SlideListener) c).onSlide(slideTarget, duration);
                    }
                }
                return true;
            }
        });
    }

    public void addControlComponent(IControlComponent... controlComponents) {
        for (IControlComponent c : controlComponents) {
            if (c == null || components.contains(c)) {
                continue;
            }
            components.add(c);
            c.attach(this);
            if (c.getView().getParent() == null) {
                addView(c.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            if (player != null) {
                c.onPlayStateChanged(player.getCurrentPlayState());
            }
        }
    }

    public void setCanChangePosition(boolean canChangePosition) {
        this.canChangePosition = canChangePosition;
    }

    public boolean isCanChangePosition() {
        return canChangePosition;
    }

    /** Whether a double tap toggles play / pause. */
    public void doubleClick(boolean enabled) {
        this.doubleTapTogglesPlay = enabled;
    }

    public void setMediaPlayer(VideoView videoView) {
        this.player = videoView;
        onPlayStateChanged(videoView.getCurrentPlayState());
    }

    public VideoView getPlayer() {
        return player;
    }

    public boolean isShowing() {
        return showing;
    }

    public void togglePlay() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    public void show() {
        showing = true;
        for (IControlComponent c : components) {
            c.onVisibilityChanged(true);
        }
        removeCallbacks(autoHide);
        if (player != null && player.isPlaying()) {
            postDelayed(autoHide, HIDE_DELAY);
        }
    }

    public void hide() {
        showing = false;
        removeCallbacks(autoHide);
        for (IControlComponent c : components) {
            c.onVisibilityChanged(false);
        }
    }

    public void onPlayStateChanged(int playState) {
        for (IControlComponent c : components) {
            c.onPlayStateChanged(playState);
        }
        removeCallbacks(progressTick);
        if (playState == VideoView.STATE_PLAYING) {
            post(progressTick);
            if (showing) {
                show();
            }
        } else if (playState == VideoView.STATE_PAUSED || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            publishProgress();
            show();
        } else if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR) {
            hide();
        }
    }

    public void onPlayerStateChanged(int playerState) {
        for (IControlComponent c : components) {
            c.onPlayerStateChanged(playerState);
        }
    }

    private void publishProgress() {
        if (player == null) {
            return;
        }
        long duration = player.getDuration();
        long position = player.getCurrentPosition();
        for (IControlComponent c : components) {
            c.setProgress(duration, position);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && sliding) {
            sliding = false;
            if (action == MotionEvent.ACTION_UP && player != null) {
                player.seekTo(slideTarget);
                publishProgress();
            }
            for (IControlComponent c : components) {
                if (c instanceof SlideListener) {
                    ((SlideListener) c).onStopSlide();
                }
            }
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(progressTick);
        removeCallbacks(autoHide);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (player != null && player.isPlaying()) {
            removeCallbacks(progressTick);
            post(progressTick);
        }
    }

    /** "mm:ss" or "h:mm:ss" for a time in ms. */
    public static String stringForTime(long ms) {
        long total = Math.max(0, ms) / 1000;
        long h = total / 3600;
        long m = (total / 60) % 60;
        long s = total % 60;
        return h > 0 ? String.format(Locale.getDefault(), "%d:%02d:%02d", h, m, s)
                : String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }
}
