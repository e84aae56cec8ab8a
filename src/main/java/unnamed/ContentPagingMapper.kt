package unnamed

import androidx.paging.PagingData
import androidx.paging.map
import com.torberio.scoop.domain.model.content.RequestContent

internal class ContentPagingMapper(private val contentMapper: ContentUiMapper) {

    suspend operator fun invoke(contentModel: RequestContent): RequestContentUi =
        contentMapper.mapContentModel(contentModel)

    /**
     * PagingData.map is lazy, so each item is mapped as pages are collected, not when this
     * returns.
     */
    suspend operator fun invoke(contentModel: PagingData<RequestContent>): PagingData<RequestContentUi> {
        return contentModel.map {
            contentMapper.mapContentModel(it)
        }
    }
}
