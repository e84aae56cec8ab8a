/*
 * Turns a sync response DTO into SyncReadingData, passing the failed, success and total counts
 * through orZero and mapping the failed-item details separately. The DTO itself must be non-null.
 */
package com.torberio.scoop.data.mapper

import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.core.helper.Mapper
import com.torberio.scoop.data.response.reading.SyncReadingDataDto
import com.torberio.scoop.domain.model.SyncReadingData
import javax.inject.Inject

class SyncReadingDataMapper @Inject constructor() : Mapper<SyncReadingDataDto, SyncReadingData> {
    override fun mapToDomainModel(dataModel: SyncReadingDataDto): SyncReadingData {
        return SyncReadingData(
            failedData = dataModel.failedData.orZero(),
            failedDataDetail = mapFailedData(dataModel.failedDataDetail),
            successData = dataModel.successData.orZero(),
            totalData = dataModel.totalData.orZero()
        )
    }

    private fun mapFailedData(failedData: List<SyncReadingDataDto.FailedDataDetail>?)
            : List<SyncReadingData.FailedDataDetail> {
        // Each failed detail keeps only itemId and page; a null detail list becomes an empty list
        // rather than null.
        return failedData?.map {
            SyncReadingData.FailedDataDetail(
                itemId = it.itemId.orZero(),
                page = it.page.orZero()
            )
        }.orEmpty()
    }
}
