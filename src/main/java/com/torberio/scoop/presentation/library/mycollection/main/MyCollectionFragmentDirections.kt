package com.torberio.scoop.presentation.library.mycollection.main

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torberio.scoop.R
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType

/**
 * Not instantiable; the companion exposes the navigation action that opens one collection.
 */
class MyCollectionFragmentDirections private constructor() {
  private data class ActionMyCollectionFragmentToCollectionFragment(
    val collectionId: Int,
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_myCollectionFragment_to_collectionFragment

    override val arguments: Bundle
      // The catalog page (CatalogLibraryFragment) shows the collection's items from its section
      // type, under the collection's name.
      get() = Bundle().apply {
        putInt("collectionId", collectionId)
        putParcelable("sectionType", CatalogSectionType(CatalogType.UserCollection, title, collectionId = collectionId))
      }
  }

  companion object {
    fun actionMyCollectionFragmentToCollectionFragment(collectionId: Int, title: String): NavDirections =
      ActionMyCollectionFragmentToCollectionFragment(collectionId, title)
  }
}
