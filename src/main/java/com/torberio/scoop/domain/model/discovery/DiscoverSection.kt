/*
 * Holds one discovery section: its type, items, view state and an Int title, plus an optional
 * string dynamicTitle.
 */
package com.torberio.scoop.domain.model.discovery

import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.state.DiscoverViewState

data class DiscoverSection(
    val id: Long = 0,
    val title: Int,
    val sectionType: DiscoverSectionType,
    val items: List<DiscoverItem>,
    val state: DiscoverViewState,
    val dynamicTitle: String? = null
)
