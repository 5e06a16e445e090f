// Stand-in for the AndroidPdfViewer library (com.github.barteksc.pdfviewer): a page (0-based) could
// not be shown. A file that cannot be opened at all is reported as page 0.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {

    void onPageError(int page, Throwable t);
}
