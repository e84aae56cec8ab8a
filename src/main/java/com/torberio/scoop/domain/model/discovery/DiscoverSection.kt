package com.torberio.scoop.domain.model.discovery

import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import unnamed.SectionState

/**
 * id defaults to 0 and dynamicTitle to null when omitted.
 */
data class DiscoverSection(
    val id: Long = 0,
    val title: Int,
    val sectionType: DiscoverSectionType,
    val items: List<DiscoverItem>,
    val state: SectionState,
    val dynamicTitle: String? = null
)
