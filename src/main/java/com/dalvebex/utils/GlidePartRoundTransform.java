/*
 * Rounds the picture's corners by drawing it through a clamped BitmapShader into a rounded
 * rectangle on a pooled ARGB_8888 bitmap of the source's own size. The radius is given in dp and
 * turned into pixels once, at construction. equals, hashCode and the disk cache key all depend
 * only on that dp value, so Glide treats two instances with the same radius as the same
 * transformation when it caches results.
 */
package com.dalvebex.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that gives the picture rounded corners. The radius is in dp.
 */
public class GlidePartRoundTransform extends BitmapTransformation {

    private static final String ID = "com.dalvebex.utils.GlidePartRoundTransform";

    private final int radiusDp;
    private final float radiusPx;

    public GlidePartRoundTransform(int radiusDp) {
        this.radiusDp = radiusDp;
        // Uses the system display density, for example 8 dp at density 3.0 gives a radius of 24
        // px.
        this.radiusPx = radiusDp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source size rather than outWidth and outHeight, so the rounding
        // covers the whole loaded picture.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the bitmap as having alpha so the corners outside the rounded rectangle stay
        // transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radiusPx, radiusPx, paint);
        // Detaches the canvas from the result before the bitmap is handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlidePartRoundTransform && ((GlidePartRoundTransform) o).radiusDp == radiusDp;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusDp;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Writes the ID followed by the radius, for example the ID ending in "8" for 8 dp.
        messageDigest.update((ID + radiusDp).getBytes(Charset.forName("UTF-8")));
    }
}
