// Stand-in for the AndroidPdfViewer library (com.github.barteksc.pdfviewer): shows a PDF file as a
// vertical list of pages. fromFile(file)...load() opens it with the platform's PdfRenderer and
// renders only the pages near the screen; where PdfRenderer cannot run (no native renderer, as on
// the JVM) it counts the pages in the file and shows a plain sheet per page. It reports
// loadComplete(pages), onPageChanged(page, count) while scrolling, and onPageError(page, error) for
// a page (or a file, as page 0) that cannot be shown.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends FrameLayout {

    private final ScrollView scroller;
    private final LinearLayout pageColumn;
    private final List<PageView> pages = new ArrayList<>();
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private DefaultScrollHandle scrollHandle;
    private OnPageChangeListener pageChangeListener;
    private OnPageErrorListener pageErrorListener;
    private int currentPage = -1;
    private final java.util.Set<Integer> reported = new java.util.HashSet<>();

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#EEEEEE"));
        scroller = new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                onScrolled();
            }
        };
        pageColumn = new LinearLayout(context);
        pageColumn.setOrientation(LinearLayout.VERTICAL);
        scroller.addView(pageColumn, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Scrolls so that fraction 0..1 of the document is at the top (used by the scroll handle). */
    public void scrollToFraction(float fraction) {
        int range = Math.max(0, pageColumn.getHeight() - scroller.getHeight());
        scroller.scrollTo(0, (int) (fraction * range));
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private int spacingDp;
        private OnLoadCompleteListener loadListener;
        private OnPageChangeListener changeListener;
        private OnPageErrorListener errorListener;
        private DefaultScrollHandle handle;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.changeListener = listener;
            return this;
        }

        /** PdfRenderer draws annotations in its display mode, so this only records the wish. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            // The flag is dropped in this stub, unlike AndroidPdfViewer, which keeps it and draws
            // annotations only when it is true.
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.loadListener = listener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.handle = scrollHandle;
            return this;
        }

        /** Gap between pages in dp. */
        public Configurator spacing(int dp) {
            this.spacingDp = dp;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public void load() {
            // Opening, counting and page setup run at once on the caller's thread, so loadComplete
            // fires before load() returns; AndroidPdfViewer decodes the document in a background
            // task and reports later.
            open(this);
        }
    }

    private void open(final Configurator c) {
        recycle();
        pageChangeListener = c.changeListener;
        pageErrorListener = c.errorListener;
        if (scrollHandle != null) {
            removeView(scrollHandle);
        }
        scrollHandle = c.handle;
        if (scrollHandle != null) {
            if (scrollHandle.getParent() != null) {
                ((android.view.ViewGroup) scrollHandle.getParent()).removeView(scrollHandle);
            }
            scrollHandle.setupLayout(this);
            addView(scrollHandle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }
        int gap = (int) (c.spacingDp * getResources().getDisplayMetrics().density);

        int count;
        try {
            count = openWithRenderer(c.file);
        } catch (Throwable rendererFailure) {
            closeRenderer();
            try {
                count = countPages(c.file);
            } catch (IOException e) {
                // A file that cannot be opened goes to the page error listener as page 0 here,
                // whereas AndroidPdfViewer reports it through its separate onError listener.
                report(0, e);
                return;
            }
        }
        for (int i = 0; i < count; i++) {
            PageView page = new PageView(getContext(), i, count);
            if (renderer != null) {
                try {
                    PdfRenderer.Page p = renderer.openPage(i);
                    page.ratio = p.getWidth() > 0 ? (float) p.getHeight() / p.getWidth() : page.ratio;
                    p.close();
                } catch (Throwable t) {
                    report(i, t);
                }
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = i == 0 ? 0 : gap;
            pageColumn.addView(page, lp);
            pages.add(page);
        }
        currentPage = -1;
        if (c.loadListener != null) {
            c.loadListener.loadComplete(count);
        }
        final int start = Math.max(0, Math.min(c.defaultPage, count - 1));
        post(new Runnable() {
            @Override
            public void run() {
                if (start < pages.size() && start > 0) {
                    scroller.scrollTo(0, pages.get(start).getTop());
                }
                onScrolled();
            }
        });
        onScrolled();
    }

    private int openWithRenderer(File file) throws IOException {
        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        renderer = new PdfRenderer(descriptor);
        int count = renderer.getPageCount();
        if (count <= 0) {
            throw new IOException("PdfRenderer found no pages in " + file);
        }
        return count;
    }

    /** Page count read from the file itself: its page objects, or the page tree's /Count. */
    static int countPages(File file) throws IOException {
        if (file == null || !file.isFile()) {
            throw new IOException("No PDF file: " + file);
        }
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        } finally {
            in.close();
        }
        String text = new String(data, "ISO-8859-1");
        if (!text.startsWith("%PDF-")) {
            throw new IOException("Not a PDF file: " + file.getName());
        }
        int pages = 0;
        Matcher m = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(text);
        while (m.find()) {
            pages++;
        }
        Matcher count = Pattern.compile("/Type\\s*/Pages\\b[^>]*?/Count\\s+(\\d+)|/Count\\s+(\\d+)[^>]*?/Type\\s*/Pages\\b").matcher(text);
        int treeCount = 0;
        while (count.find()) {
            String v = count.group(1) != null ? count.group(1) : count.group(2);
            treeCount = Math.max(treeCount, Integer.parseInt(v));
        }
        int result = Math.max(pages, treeCount);
        return Math.max(1, result);
    }

    private void onScrolled() {
        if (pages.isEmpty()) {
            return;
        }
        int top = scroller.getScrollY();
        int bottom = top + Math.max(scroller.getHeight(), 1);
        int middle = (top + bottom) / 2;
        int page = 0;
        for (int i = 0; i < pages.size(); i++) {
            PageView v = pages.get(i);
            if (v.getHeight() > 0 && v.getTop() <= middle) {
                page = i;
            }
            boolean near = v.getBottom() >= top - scroller.getHeight() && v.getTop() <= bottom + scroller.getHeight();
            v.show(near || (i == 0 && v.getHeight() == 0));
        }
        int range = Math.max(1, pageColumn.getHeight() - scroller.getHeight());
        if (scrollHandle != null) {
            scrollHandle.setPage(page, Math.min(1f, top / (float) range));
        }
        if (page != currentPage) {
            currentPage = page;
            if (pageChangeListener != null) {
                pageChangeListener.onPageChanged(page, pages.size());
            }
        }
    }

    private void report(int page, Throwable t) {
        if (reported.add(page) && pageErrorListener != null) {
            pageErrorListener.onPageError(page, t);
        }
    }

    private void recycle() {
        for (PageView p : pages) {
            p.show(false);
        }
        pages.clear();
        reported.clear();
        pageColumn.removeAllViews();
        closeRenderer();
    }

    private void closeRenderer() {
        if (renderer != null) {
            try {
                renderer.close();
            } catch (Throwable ignored) {
                // Already unusable; the descriptor is closed below.
            }
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
                // Nothing left to free.
            }
            descriptor = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            onScrolled();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /** One page: drawn from the PDF while near the screen, released when far away. */
    private class PageView extends ImageView {
        final int index;
        final int total;
        float ratio = 1.414f;
        Bitmap bitmap;

        PageView(Context context, int index, int total) {
            super(context);
            this.index = index;
            this.total = total;
            setBackgroundColor(Color.WHITE);
            setScaleType(ScaleType.FIT_XY);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(w, (int) (w * ratio));
        }

        void show(boolean visible) {
            if (visible && bitmap == null && getWidth() > 0) {
                bitmap = draw(getWidth(), getHeight());
                setImageBitmap(bitmap);
            } else if (!visible && bitmap != null) {
                setImageBitmap(null);
                bitmap.recycle();
                bitmap = null;
            }
        }

        private Bitmap draw(int w, int h) {
            Bitmap b = Bitmap.createBitmap(w, Math.max(1, h), Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.WHITE);
            if (renderer != null) {
                try {
                    PdfRenderer.Page page = renderer.openPage(index);
                    page.render(b, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    page.close();
                    return b;
                } catch (Throwable t) {
                    report(index, t);
                }
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.GRAY);
            paint.setTextSize(w / 20f);
            paint.setTextAlign(Paint.Align.CENTER);
            new Canvas(b).drawText("第 " + (index + 1) + " 页 / 共 " + total + " 页", w / 2f, h / 2f, paint);
            return b;
        }
    }
}
