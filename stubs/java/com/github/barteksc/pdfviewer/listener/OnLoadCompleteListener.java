// Stand-in for the AndroidPdfViewer library (com.github.barteksc.pdfviewer): the document opened,
// with this many pages.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
