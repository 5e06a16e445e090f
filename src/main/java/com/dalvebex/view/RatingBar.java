/*
 * Draws five stars side by side, each centred in an equal slot of the padded width. Stars before
 * the current rating use the fill paint and the rest use the empty paint. Touch events map the
 * finger's x position to a slot and pass it through setRating, which clamps the value and redraws
 * only when it changes. onDraw rebuilds one shared Path for each star in turn.
 */
package com.dalvebex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating drawn in code. A tap or drag sets the rating to the star under the finger;
 * the rating is a whole number from 1 to 5 and starts at 1.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int MIN_RATING = 1;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Read once in the constructor; onMeasure uses it to turn its dp sizes into pixels.
     */
    private final float density;

    /**
     * Stays within 1..5, because after construction only setRating writes it and setRating clamps.
     */
    private int rating = MIN_RATING;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        fillPaint.setColor(Color.parseColor("#FFB400"));
        fillPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        emptyPaint.setStyle(Paint.Style.FILL);
        setClickable(true);
    }

    public int getRating() {
        return rating;
    }

    /**
     * Values outside 1..5 are clamped.
     */
    public void setRating(int rating) {
        // setRating(7) becomes 5; setRating(0) or setRating(-3) becomes 1.
        int clamped = Math.max(MIN_RATING, Math.min(STAR_COUNT, rating));
        // Dragging inside one star sends the same value again and again; it causes no extra
        // redraw.
        if (clamped != this.rating) {
            this.rating = clamped;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size: 24dp stars with 8dp gaps.
        int star = (int) (24 * density);
        int gap = (int) (8 * density);
        // At density 2 with no padding: stars are 48px and gaps 16px, so the width is 5*48 + 4*16
        // = 304px and the height is 48px.
        int wantedWidth = getPaddingLeft() + getPaddingRight() + STAR_COUNT * star + (STAR_COUNT - 1) * gap;
        int wantedHeight = getPaddingTop() + getPaddingBottom() + star;
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing ignores the measured gaps: each star gets a fifth of the padded width, and the
        // star fills 80% of it.
        float slot = slotWidth();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With a 60.8px slot and 48px of height, the size is min(48.64, 48) = 48, giving an outer
        // radius of 24.
        float size = Math.min(slot * 0.8f, height);
        float cy = getPaddingTop() + height / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + slot * i + slot / 2f;
            buildStar(cx, cy, size / 2f);
            // A rating of 3 fills indices 0, 1 and 2.
            canvas.drawPath(starPath, i < rating ? fillPaint : emptyPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so the gesture is not consumed and the rating stays as it
        // is.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float slot = slotWidth();
                // Before layout the width is 0, so the slot is 0; the check avoids dividing by it.
                if (slot > 0) {
                    // With a 60.8px slot, x=130 gives 2.13, so index 2 and rating 3. x slightly
                    // left of the padding gives -0.5, which truncates to 0 (rating 1). x past the
                    // end gives 5 or more, which setRating clamps to 5.
                    int index = (int) ((event.getX() - getPaddingLeft()) / slot);
                    setRating(index + 1);
                }
                // Firing only on UP runs click listeners once per gesture, not on every move.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                // Returning true on DOWN keeps the MOVE and UP events of the gesture coming to
                // this view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float slotWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }

    /**
     * A five-pointed star centred on (cx, cy) with the given outer radius.
     */
    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        // The one Path is shared by all stars, so it is cleared before each one is built.
        starPath.reset();
        // Ten vertices, 36 degrees apart, alternate between the outer radius (even i) and the
        // inner radius (odd i). The start at -90 degrees points up, because screen y grows
        // downward, so the first vertex is the top tip.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = (i % 2 == 0) ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
