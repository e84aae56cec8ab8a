/*
 * Exposes one navigation action as NavDirections with no arguments; the private constructor leaves
 * the companion's function as the only way in.
 */
package com.torberio.scoop.presentation.library

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.torberio.scoop.R

class LibraryFragmentDirections private constructor() {
  public companion object {
    public fun actionReadingListFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_readingListFragment_to_profileFragment)
  }
}
