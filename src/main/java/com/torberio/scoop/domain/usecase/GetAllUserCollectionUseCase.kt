/*
 * Loads the user's collections from the repository, either all of them or only those linked to one
 * item, and turns the result into a view state. Success data is mapped to UI models that carry the
 * caller's view type, an action of None, and cover URLs built from the API base URL. A no-data
 * result becomes SuccessEmpty and an error is passed on as ViewState.Error.
 */
package com.torberio.scoop.domain.usecase

import com.torberio.scoop.data.di.ApiSettings
import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.model.collection.uimodel.type.MyCollectionViewType
import com.torberio.scoop.domain.model.collection.user.CollectionActionType
import com.torberio.scoop.domain.model.collection.user.UserCollection
import com.torberio.scoop.domain.model.collection.user.UserCollectionUiModel
import com.torberio.scoop.domain.repository.OwnedRepository
import com.torberio.scoop.domain.state.ViewState

import javax.inject.Inject

class GetAllUserCollectionUseCase @Inject constructor(
    private val repository: OwnedRepository
) {
    /**
     * A null itemId loads every collection; any non-null id, including 0, asks only for
     * collections linked to that item.
     */
    suspend fun invoke(viewType: MyCollectionViewType, itemId: Int? = null): ViewState<List<UserCollectionUiModel>> {
        val domainResource = if (itemId!=null){
            repository.getUserCollectionsByItemId(itemId)
        }else{
            repository.getAllUserCollection()
        }
        return when(domainResource) {
            is DomainResource.Success -> ViewState.Success(mapToUiModel(domainResource.data, viewType))
            is DomainResource.SuccessNoData -> ViewState.SuccessEmpty
            is DomainResource.Error -> ViewState.Error(domainResource.error)
        }
    }

    private fun mapToUiModel(data: List<UserCollection>, myCollectionViewType: MyCollectionViewType): List<UserCollectionUiModel> =
        data.map {
            UserCollectionUiModel(
                collectionId = it.id,
                thumbnails = mapImageCover(it.itemCovers),
                collectionName = it.name,
                collectionCount = it.count,
                viewType = myCollectionViewType,
                isChecked = it.isChecked,
                action = CollectionActionType.None
            )
        }

    /**
     * Empty cover strings are kept as they are, so no URL is built from a blank path.
     */
    private fun mapImageCover(listCover: List<String>): List<String> =
        listCover.map { cover ->
            if (cover.isNotEmpty())
                // Example: cover "images/1/a.jpg" becomes the base URL followed by
                // "ebook-covers/a.jpg".
                ApiSettings.baseUrl + "ebook-covers/" + cover.safeTrimCoverImage()
            else cover
        }

    /**
     * Only one leading "images/1/" is removed; any other path is returned unchanged.
     */
    private fun String.safeTrimCoverImage(): String =
        if (startsWith("images/1/"))
            removePrefix("images/1/")
        else this
}
