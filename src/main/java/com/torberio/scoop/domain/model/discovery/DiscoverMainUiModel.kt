/*
 * Describes one discovery section for the UI: an Int title with optional parameter text, its
 * section type, its items and its view state.
 */
package com.torberio.scoop.domain.model.discovery

import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.state.DiscoverViewState

data class DiscoverMainUiModel(
    val title: Int,
    val titleParams: String? = null,
    val sectionType: DiscoverSectionType,
    val items: List<DiscoverItem>,
    val state: DiscoverViewState,
    val isInitialLoad: Boolean = false,
)
