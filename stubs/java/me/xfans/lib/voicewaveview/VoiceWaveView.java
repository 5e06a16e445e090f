// Stand-in for the VoiceWaveView library (me.xfans.lib.voicewaveview): draws a row of vertical
// bars whose heights come from addBody(value); while started, the bars pulse up and down, each
// animation cycle lasting setDuration(ms); stop() puts them back at rest.
package me.xfans.lib.voicewaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class VoiceWaveView extends View {

    private final List<Integer> bodies = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private long duration = 200;
    private boolean running;
    private int frame;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running) {
                frame++;
                invalidate();
                postDelayed(this, Math.max(16, duration));
            }
        }
    };

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#3C8CFF"));
    }

    /** Length of one animation step in ms. */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Adds one bar; value is its relative height (the largest bar fills the view). */
    public void addBody(int value) {
        bodies.add(Math.max(0, value));
        invalidate();
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        removeCallbacks(tick);
        post(tick);
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
        frame = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = bodies.size();
        if (n == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int max = 1;
        for (int v : bodies) {
            max = Math.max(max, v);
        }
        float slot = getWidth() / (float) n;
        float barWidth = slot * 0.5f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            float level = bodies.get(i) / (float) max;
            if (running) {
                // Each bar swings on its own phase so the row ripples.
                level *= 0.35f + 0.65f * (float) Math.abs(Math.sin((frame + i) * 0.6));
            } else {
                level *= 0.3f;
            }
            float half = Math.max(barWidth / 2f, level * getHeight() / 2f);
            float left = i * slot + (slot - barWidth) / 2f;
            bar.set(left, centerY - half, left + barWidth, centerY + half);
            canvas.drawRoundRect(bar, barWidth / 2f, barWidth / 2f, paint);
        }
    }
}
