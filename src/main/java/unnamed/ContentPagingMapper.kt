/*
 * Maps request content to its UI model, either one item at once or lazily across each item of a
 * paging stream, through one shared conversion.
 */
package unnamed

import androidx.paging.PagingData
import androidx.paging.map
import com.torberio.scoop.domain.model.content.RequestContent
import com.torberio.scoop.domain.model.content.RequestContentUiModel as RequestContentUi

internal class ContentPagingMapper(private val contentMapper: ContentUiMapper) {

    suspend operator fun invoke(contentModel: RequestContent): RequestContentUi =
        contentMapper.mapContentModel(contentModel)

    suspend operator fun invoke(contentModel: PagingData<RequestContent>): PagingData<RequestContentUi> {
        return contentModel.map {
            contentMapper.mapContentModel(it)
        }
    }
}

/**
 * Both overloads call this single extension, so they convert items the same way.
 */
private fun ContentUiMapper.mapContentModel(content: RequestContent): RequestContentUi =
    ContentUiMapper.`_access$mapContentModel`(this, content)
