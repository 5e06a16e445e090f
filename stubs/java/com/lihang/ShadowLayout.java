// Stand-in for the ShadowLayout library (com.lihang): a FrameLayout that draws a soft grey shadow
// around a white rounded card and lays its children out inside the card.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF card = new RectF();
    private final float radius;
    private final float shadow;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        shadow = 5 * density;
        cardPaint.setColor(Color.WHITE);
        cardPaint.setShadowLayer(shadow, 0, shadow / 3, Color.argb(0x40, 0, 0, 0));
        // Blurred shadows need the software pipeline.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        int pad = (int) Math.ceil(shadow * 1.5f);
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = shadow * 1.5f;
        card.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRoundRect(card, radius, radius, cardPaint);
        super.onDraw(canvas);
    }
}
