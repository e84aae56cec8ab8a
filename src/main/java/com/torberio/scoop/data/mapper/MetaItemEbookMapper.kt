package com.torberio.scoop.data.mapper

import com.torberio.scoop.core.helper.Mapper
import com.torberio.scoop.data.response.meta.MetaItemEbookDto
import com.torberio.scoop.domain.model.meta.MetaFileType
import com.torberio.scoop.domain.model.meta.MetaItemEbook
import javax.inject.Inject

/**
 * A null DTO still produces a model: key comes from the DTO key, defaulting to an empty string.
 */
class MetaItemEbookMapper @Inject constructor() : Mapper<MetaItemEbookDto?, MetaItemEbook> {
    override fun mapToDomainModel(dataModel: MetaItemEbookDto?): MetaItemEbook {
        return MetaItemEbook(
            key = dataModel?.key.orEmpty(),
            fileType = MetaFileType.getType(dataModel?.fileType)
        )
    }
}
