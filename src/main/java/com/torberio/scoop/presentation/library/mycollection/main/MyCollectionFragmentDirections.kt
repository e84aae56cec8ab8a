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
    val collectionId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_myCollectionFragment_to_collectionFragment

    override val arguments: Bundle
      // The catalog page (CatalogLibraryFragment) shows the collection's items from its section
      // type; only the id is at hand here, so its title stays empty.
      get() = Bundle().apply {
        putInt("collectionId", collectionId)
        putParcelable("sectionType", CatalogSectionType(CatalogType.UserCollection, "", collectionId = collectionId))
      }
  }

  companion object {
    fun actionMyCollectionFragmentToCollectionFragment(collectionId: Int): NavDirections =
      ActionMyCollectionFragmentToCollectionFragment(collectionId)
  }
}
