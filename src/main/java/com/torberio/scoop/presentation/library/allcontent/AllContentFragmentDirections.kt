/*
 * Provides navigation from the all-content screen; its only action goes to the catalog screen and
 * carries no arguments.
 */
package com.torberio.scoop.presentation.library.allcontent

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberio.scoop.presentation.R

public class AllContentFragmentDirections private constructor() {
  public companion object {
    public fun actionAllContentFragmentToCatalogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_allContentFragment_to_catalogFragment)
  }
}
