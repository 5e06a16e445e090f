// Stand-in for the AndroidPdfViewer library (com.github.barteksc.pdfviewer): the page-number tab at
// the right edge of a PDFView; it follows the scroll position and can be dragged to scroll.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

public class DefaultScrollHandle extends TextView {

    private PDFView pdfView;
    private float grabOffset;

    public DefaultScrollHandle(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setTextSize(16);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#DDDDDD"));
        bg.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
        setBackground(bg);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setVisibility(INVISIBLE);
    }

    public void setupLayout(PDFView pdfView) {
        // Only stores the view, and PDFView.open adds the handle itself, unlike AndroidPdfViewer,
        // whose setupLayout adds the handle to the PDFView.
        this.pdfView = pdfView;
    }

    /** Shows page (0-based) and places the tab at fraction 0..1 of the view height. */
    public void setPage(int page, float fraction) {
        setText(String.valueOf(page + 1));
        setVisibility(VISIBLE);
        if (pdfView != null && pdfView.getHeight() > 0) {
            setTranslationY(fraction * Math.max(0, pdfView.getHeight() - getHeight()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pdfView == null || pdfView.getHeight() <= getHeight()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                grabOffset = event.getRawY() - getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = Math.max(0, Math.min(pdfView.getHeight() - getHeight(), event.getRawY() - grabOffset));
                pdfView.scrollToFraction(y / (pdfView.getHeight() - getHeight()));
                return true;
            default:
                return true;
        }
    }
}
