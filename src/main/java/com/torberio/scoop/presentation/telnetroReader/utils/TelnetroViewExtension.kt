/*
 * Slides the reader's toolbar off the top of the screen and the bottom controls (the constraint
 * layout, the position slider and the page label) off the bottom, or returns them all to their
 * laid-out place. Each method first animates the toolbar. Only when that animation ends does it
 * hide or show the action bar and start the three bottom animations together, all with the same
 * duration. Hiding uses each view's current height as its offset, so a view with zero height does
 * not move.
 */
package com.torberio.scoop.presentation.telnetroReader.utils

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.torberio.scoop.databinding.ActivityTelnetroReaderBinding

object TelnetroViewExtension {

    fun hideToolbar(
        actionBar: ActionBar,
        toolbar: Toolbar,
        view: ActivityTelnetroReaderBinding
    ) {
        // A negative height moves the toolbar up by exactly its own size. For example, a 56px
        // toolbar ends at translationY -56.
        toolbar.animate().translationY(-toolbar.height.toFloat()).setDuration(TelnetroConst.ANIMATE_DURATION)
            .withEndAction {
                // The action bar is hidden only after the toolbar slide has finished.
                actionBar.hide()

                //slider
                view.constraintLayout.animate()
                    .translationY(view.constraintLayout.height.toFloat()).setDuration(
                        TelnetroConst.ANIMATE_DURATION
                    ).start()
                // A positive height pushes the slider down by its own size, just below its
                // laid-out position.
                view.readingPositionSlider.animate()
                    .translationY(view.readingPositionSlider.height.toFloat())
                    .setDuration(
                        TelnetroConst.ANIMATE_DURATION
                    ).start()

                //page
                view.tvPage.animate().translationY(view.tvPage.height.toFloat()).setDuration(
                    TelnetroConst.ANIMATE_DURATION
                ).start()

            }.start()
    }

    fun showToolbar(
        actionBar: ActionBar,
        toolbar: Toolbar,
        view: ActivityTelnetroReaderBinding
    ) {
        // A translationY of 0 puts the toolbar back at its laid-out position, undoing the offset
        // set by hideToolbar.
        toolbar.animate().translationY(0f).setDuration(TelnetroConst.ANIMATE_DURATION)
            .withEndAction {
                // The bottom controls start sliding back only after the toolbar has returned.
                actionBar.show()
                //slider
                view.constraintLayout.animate()
                    .translationY(0f).setDuration(
                        TelnetroConst.ANIMATE_DURATION
                    ).start()
                view.readingPositionSlider.animate()
                    .translationY(0f)
                    .setDuration(
                        TelnetroConst.ANIMATE_DURATION
                    ).start()

                //page
                view.tvPage.animate().translationY(0f).setDuration(
                    TelnetroConst.ANIMATE_DURATION
                ).start()
            }.start()
    }


}
