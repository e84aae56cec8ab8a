/*
 * Wraps one navigation action, to the category destination, as NavDirections with no arguments;
 * the private constructor leaves only the companion's function to call.
 */
package com.torberio.scoop.presentation.store

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.torberio.scoop.R

class StoreFragmentDirections private constructor() {
  public companion object {
    public fun actionStoreFragmentToCategoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_storeFragment_to_categoryFragment)
  }
}
