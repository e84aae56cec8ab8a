package unnamed

import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem

/**
 * Wraps creating the range to [item] into a suspend block.
 */
internal fun WebContentLocation.createRangeToBlock(item: ReaderPublicationNavigationItem) =
    suspend { createRangeTo(item) }
