/*
 * Supplies the NavDirections for leaving the category screen for the reading list, as an
 * argument-free action that wraps only its resource id.
 */
package com.torberio.scoop.presentation.category

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberio.scoop.R

class CategoryFragmentDirections private constructor() {
  companion object {
    fun actionCategoryFragmentToReadingListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_categoryFragment_to_readingListFragment)
  }
}
