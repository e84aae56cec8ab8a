/*
 * Pairs one catalog section with its collection items, kept as separate active and inactive lists.
 */
package com.torberio.scoop.domain.model.collection.uimodel

import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType

data class ParentCollectionUiModel(
    val catalogType:CatalogSectionType,
    val activeCollectionItems: List<ItemCollectionUiModel>,
    val inactiveCollectionItems: List<ItemCollectionUiModel>
)
