/*
 * Maps a nullable list of discover package DTOs to DiscoverPackage values, keeping order and
 * giving an empty list for null input; missing strings become empty.
 */
package com.torberio.scoop.data.mapper

import com.torberio.scoop.core.helper.Mapper
import com.torberio.scoop.data.response.discover.DiscoverPackagesDto
import com.torberio.scoop.domain.model.PremiumPackageType
import com.torberio.scoop.domain.model.discovery.DiscoverPackage

class DiscoverPackageMapper() : Mapper<List<DiscoverPackagesDto>?, List<DiscoverPackage>> {
    override fun mapToDomainModel(dataModel: List<DiscoverPackagesDto>?): List<DiscoverPackage> {
        return dataModel?.map {
            // packageType is looked up from the slug, with a null slug passed as an empty string.
            DiscoverPackage(
                name = it.name ?: "",
                slug = it.slug ?: "",
                imageHighRes = it.imageHighRes ?:"",
                mediaBaseUrl = it.mediaBaseUrl ?:"",
                packageType = PremiumPackageType.getTypeBySlug(it.slug.orEmpty())
            )
        }.orEmpty()
    }
}
