// Stand-in for the MuPDF viewer classes (com.artifex.mupdf; MuPDF is a native renderer and no
// registry serves these classes), written for this project's PDF reader (com.torberio.pdfreader):
// the reader view for PDF pages: it puts the current search hit on its page and passes taps on
// page content to onHit.
package com.artifex.mupdf;

import android.content.Context;
import android.view.View;

public class MuPDFReaderView extends ReaderView {

    private boolean linksEnabled;

    public MuPDFReaderView(Context context) {
        super(context);
    }

    /** Whether taps follow links; the stand-in reports no links here, so taps still reach onTap. */
    public void setLinksEnabled(boolean enabled) {
        linksEnabled = enabled;
    }

    /** Called when a tap lands on an annotation or a form widget. */
    protected void onHit(Hit item) {
    }

    @Override
    protected void onTap(float x, float y) {
        View shown = getDisplayedView();
        if (shown instanceof MuPDFView) {
            Hit hit = ((MuPDFView) shown).passClickEvent(x, y);
            if (hit != Hit.Nothing) {
                onHit(hit);
                return;
            }
        }
        super.onTap(x, y);
    }

    @Override
    protected void onMoveToChild(int i) {
        SearchTaskResult result = SearchTaskResult.get();
        if (result != null && result.pageNumber != i) {
            SearchTaskResult.set(null);
            resetupChildren();
        }
    }

    @Override
    protected void onChildSetup(int i, View v) {
        if (v instanceof MuPDFView) {
            SearchTaskResult result = SearchTaskResult.get();
            ((MuPDFView) v).setSearchBoxes(result != null && result.pageNumber == i ? result.searchBoxes : null);
        }
    }
}
