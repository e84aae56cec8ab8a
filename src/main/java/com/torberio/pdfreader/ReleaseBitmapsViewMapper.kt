/*
 * Frees the bitmaps of each mapped view that is a MuPDFView and skips other view types.
 */
package com.torberio.pdfreader

import android.view.View
import com.artifex.mupdf.MuPDFView
import com.artifex.mupdf.ReaderView

class ReleaseBitmapsViewMapper : ReaderView.ViewMapper() {

    override fun applyToView(view: View) {
        if (view is MuPDFView) {
            view.releaseBitmaps()
        }
    }
}
