// Stand-in for the BGAQRCode library (cn.bingoogolapple.qrcode): the overlay of a scanner: dims the
// preview outside a centred square, draws its corners and a moving scan line while scanning, and
// shows a tip text under the square.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

public class ScanBoxView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect box = new Rect();
    private final float density;
    private String tipText = "将二维码放入框内，即可自动扫描";
    private boolean scanning;
    private float lineY;

    /**
     * Colours, stroke widths and box size are fixed here, unlike the library's ScanBoxView, which
     * reads them from qrcv_ layout attributes.
     */
    public ScanBoxView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        maskPaint.setColor(Color.argb(0x66, 0, 0, 0));
        cornerPaint.setColor(Color.parseColor("#3C8CFF"));
        cornerPaint.setStrokeWidth(3 * density);
        linePaint.setColor(Color.parseColor("#3C8CFF"));
        linePaint.setStrokeWidth(2 * density);
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextSize(14 * density);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
        invalidate();
    }

    void setScanning(boolean scanning) {
        this.scanning = scanning;
        invalidate();
    }

    /** The scan square in this view's coordinates. */
    Rect getBox() {
        int side = (int) (Math.min(getWidth(), getHeight()) * 0.65f);
        int left = (getWidth() - side) / 2;
        int top = Math.max(0, (getHeight() - side) / 2 - (int) (40 * density));
        box.set(left, top, left + side, top + side);
        return box;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Rect r = getBox();
        canvas.drawRect(0, 0, getWidth(), r.top, maskPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, maskPaint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, maskPaint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), maskPaint);
        float c = 20 * density;
        canvas.drawLine(r.left, r.top, r.left + c, r.top, cornerPaint);
        canvas.drawLine(r.left, r.top, r.left, r.top + c, cornerPaint);
        canvas.drawLine(r.right, r.top, r.right - c, r.top, cornerPaint);
        canvas.drawLine(r.right, r.top, r.right, r.top + c, cornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left + c, r.bottom, cornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left, r.bottom - c, cornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right - c, r.bottom, cornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right, r.bottom - c, cornerPaint);
        if (scanning) {
            lineY = lineY + 4 * density;
            if (lineY < r.top || lineY > r.bottom) {
                lineY = r.top;
            }
            canvas.drawLine(r.left + c / 2, lineY, r.right - c / 2, lineY, linePaint);
            postInvalidateDelayed(16);
        }
        if (tipText.length() > 0) {
            StaticLayout layout = new StaticLayout(tipText, tipPaint, r.width(), Layout.Alignment.ALIGN_CENTER, 1.2f, 0, true);
            canvas.save();
            canvas.translate(r.left, r.bottom + 16 * density);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
