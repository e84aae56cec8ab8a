/*
 * Builds a ParentOwnedCollection by running each of the DTO's continue-reading, owned and premium
 * lists through the injected item mapper.
 */
package com.torberio.scoop.data.mapper

import com.torberio.scoop.core.helper.Mapper
import com.torberio.scoop.data.response.collection.OwnedCollectionDto
import com.torberio.scoop.domain.model.collection.ParentOwnedCollection
import javax.inject.Inject

class ParentOwnedCollectionMapper @Inject constructor(
    private val itemMapper: ItemOwnedCollectionMapper
) : Mapper<OwnedCollectionDto?, ParentOwnedCollection> {
    override fun mapToDomainModel(dataModel: OwnedCollectionDto?): ParentOwnedCollection {
        // A null DTO passes null to each call, which the item mapper turns into three empty lists.
        return ParentOwnedCollection(
            continueReading = itemMapper.mapToDomainModel(dataModel?.continueReading),
            owned = itemMapper.mapToDomainModel(dataModel?.owned),
            premium = itemMapper.mapToDomainModel(dataModel?.premium)
        )
    }
}
