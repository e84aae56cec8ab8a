/*
 * Turns navigation intents from the reading engine into reader actions. For internal links, each
 * attribute of the target node is checked: a "noteref" value opens a ReaderFootnoteFragment for
 * the locator and spine index, footnote-style values are ignored, and any other value navigates to
 * the locator's first selector. External links open the locator's source URL in a browser.
 */
package unnamed

import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.reader.fragment.footnote.ReaderFootnoteFragment
import com.torberio.scoop.presentation.uikit.extension.startOpenUrlInBrowser
import com.telnetro.readingsystem.base.NavigationIntentEngineEventData
import com.telnetro.readingsystem.listener.OnNavigationIntentEventListener

class ReaderNavigationListener(val activity: ReaderActivity) :
    OnNavigationIntentEventListener {
    override fun onNavigationIntent(data: NavigationIntentEngineEventData) {
        when (data.internalNavigation) {
            true -> {
                val attributes = data.relatedEvent?.target?.nodeData?.attributes

                // Each attribute is checked on its own, so a node with two non-footnote attributes
                // triggers navigateTo twice. A null or empty attribute list does nothing.
                attributes?.forEach {
                    if (it.value == "noteref") {
                        ReaderFootnoteFragment(
                            data.locator,
                            data.sourceReaderDocumentIndexInSpine
                        )
                            .show(
                                activity.supportFragmentManager,
                                ReaderFootnoteFragment::class.simpleName
                            )
                    } else if (it.value.contains("#footnote") ||
                        it.value.contains("_idFootnoteLink _idGenColorInherit") ||
                        it.value.contains("http://www.idpf.org/2007/ops")
                    ) {
                        // if given link is footnote, then nothing
                    } else {
                        // make a navigation to selector
                        data.locator.selectors.firstOrNull()?.let {
                            if (it.length > 0) activity.coreViewModel.navigateTo(it)
                        }
                    }
                }
            }

            false -> activity.startOpenUrlInBrowser(data.locator.sourceUrl)
        }
    }
}
