/*
 * Draws a stroked circle centred in the view, the largest that fits the smaller side.
 */
package com.dalvebex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring drawn along the inside of the view: the border around a round camera preview.
 */
public class RoundBorderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundBorderView(Context context) {
        this(context, null);
    }

    public RoundBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#2867CE"));
        // The stroke is 3dp, for example 9px at density 3.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        // Half the stroke lies on each side of the path, so subtracting a full stroke keeps the
        // ring inside: a 300px side with a 9px stroke gives a radius of 145.5.
        float radius = (Math.min(getWidth(), getHeight()) - stroke) / 2f;
        if (radius > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
