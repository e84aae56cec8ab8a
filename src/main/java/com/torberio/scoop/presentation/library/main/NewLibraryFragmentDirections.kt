/*
 * Supplies the navigation action that leads from the library screen to the store home screen, as a
 * parameterless NavDirections.
 */
package com.torberio.scoop.presentation.library.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.torberio.scoop.presentation.R

class NewLibraryFragmentDirections private constructor() {
  companion object {
    fun actionLibraryFragmentToStoreHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_libraryFragment_to_storeHomeFragment)
  }
}
