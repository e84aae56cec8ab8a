/*
 * Routes reader events into MuPDFActivity, reading and writing its fields directly. Page moves
 * update logging state, the buttons and the page slider before the base class runs; taps toggle
 * the buttons; hits move the top bar between annotation and delete modes.
 */
package com.torberio.pdfreader

import android.widget.SeekBar
import android.widget.ViewAnimator
import com.torberio.pdfreader.MuPDFActivity.TopBarMode
import com.torberio.scoop.R
import com.artifex.mupdf.Hit
import com.artifex.mupdf.MuPDFReaderView
import com.artifex.mupdf.MuPDFView

class PageReaderView(private val activity: MuPDFActivity) : MuPDFReaderView(activity) {

    override fun onMoveToChild(i: Int) {
        // With no core loaded the move is ignored, including the base class handling.
        val core = activity.core ?: return

        // The first move only records previousPage; later moves call watermark, log the page view
        // and restart startTime.
        if (!activity.firstLaunch) {
            activity.watermark()
            activity.saveDataPageViewForLog()
            activity.startTime = System.currentTimeMillis()
        } else {
            if (activity.previousPage == 0) {
                // Portrait stores displayedViewIndex + 1 (index 3 gives 4); landscape stores the
                // index unchanged.
                activity.previousPage = if (activity.landscape) displayedViewIndex else displayedViewIndex + 1
            }
            activity.firstLaunch = false
        }

        activity.checkDatabase(i)
        activity.hideButtons()

        if (i == core.countPages() - 1) {
            activity.animateLastPage()
        }

        activity.findViewById<SeekBar>(R.id.page_slider)?.let { seekBar ->
            seekBar.max = (core.countPages() - 1) * activity.mPageSliderRes
            seekBar.progress = i * activity.mPageSliderRes
        }
        activity.mDocView.setLinksEnabled(false)
        super.onMoveToChild(i)
    }

    override fun onTapMainDocArea() {
        if (!activity.mButtonsVisible) {
            activity.showButtons()
        } else if (activity.mTopBarMode == TopBarMode.Main) {
            activity.hideButtons()
        }
    }

    override fun onDocMotion() {
        activity.hideButtons()
    }

    override fun onHit(item: Hit?) {
        when (activity.mTopBarMode) {
            // In Annot mode only an annotation hit shows the buttons and switches to Delete; the
            // switcher child follows the enum ordinal.
            TopBarMode.Annot -> if (item == Hit.Annotation) {
                activity.showButtons()
                activity.mTopBarMode = TopBarMode.Delete
                activity.findViewById<ViewAnimator>(R.id.switcher)?.displayedChild = activity.mTopBarMode.ordinal
            }
            // Any hit in Delete mode returns to Annot and clears the current selection.
            TopBarMode.Delete -> {
                activity.mTopBarMode = TopBarMode.Annot
                activity.findViewById<ViewAnimator>(R.id.switcher)?.displayedChild = activity.mTopBarMode.ordinal
                val pageView = activity.mDocView.displayedView
                if (pageView is MuPDFView) {
                    pageView.deselectAnnotation()
                }
            }
            else -> {
                val pageView = activity.mDocView.displayedView
                if (pageView is MuPDFView) {
                    pageView.deselectAnnotation()
                }
            }
        }
    }
}
