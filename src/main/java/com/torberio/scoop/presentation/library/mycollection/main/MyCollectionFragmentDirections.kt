package com.torberio.scoop.presentation.library.mycollection.main

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torberio.scoop.R

/**
 * Not instantiable; the companion exposes the navigation action that opens one collection.
 */
class MyCollectionFragmentDirections private constructor() {
  private data class ActionMyCollectionFragmentToCollectionFragment(
    val collectionId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_myCollectionFragment_to_collectionFragment

    override val arguments: Bundle
      get() = Bundle().apply { putInt("collectionId", collectionId) }
  }

  companion object {
    fun actionMyCollectionFragmentToCollectionFragment(collectionId: Int): NavDirections =
      ActionMyCollectionFragmentToCollectionFragment(collectionId)
  }
}
