// Stand-in for the MuPDF viewer classes (com.artifex.mupdf; MuPDF is a native renderer and no
// registry serves these classes), written for this project's PDF reader (com.torberio.pdfreader):
// what the reader asks of each page view.
package com.artifex.mupdf;

import android.graphics.RectF;

public interface MuPDFView {
    void setPage(int page);

    void setSearchBoxes(RectF[] searchBoxes);

    Hit passClickEvent(float x, float y);

    void deselectAnnotation();

    void releaseBitmaps();
}
