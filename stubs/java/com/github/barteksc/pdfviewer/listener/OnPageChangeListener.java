// Stand-in for the AndroidPdfViewer library (com.github.barteksc.pdfviewer): the page in the middle
// of the view changed (0-based page, total pages).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
