/*
 * Private catalog-library helpers: error posting through pagingLiveData, buy-state derivation,
 * topic selection marking and sign-up validation.
 */
package unnamed

import com.torberio.scoop.domain.model.category.CategoryTopic
import com.torberio.scoop.presentation.library.catalog.CatalogLibraryViewModel
import com.torberio.scoop.presentation.uikit.extension.Event

private fun CatalogLibraryViewModel.reportError(error: Throwable) {
    pagingLiveData.postValue(Event(error))
}

// Null while the flag is unknown or the state is still loading
private fun buyStateEnabled(state: ProductState?, enabled: Boolean?): Boolean? {
    // For example, BuyState with true gives true, any other loaded state gives false, and
    // LoadingState gives null.
    return if (enabled != null && state != ProductState.BuyState.LoadingState) {
        state == ProductState.BuyState && enabled
    } else {
        null
    }
}

private fun List<CategoryTopic>.markSelectedTopics(selectedIds: List<Int>): List<CategoryTopic> {
    // Empty ids keep the existing flags; ids [2] on topics 1 and 2 select only topic 2.
    return if (selectedIds.isEmpty()) this
    else map { it.copy(isSelected = selectedIds.contains(it.id)) }
}

private fun isValidSignUp(email: String, password: String): Boolean {
    // `and` evaluates both sides; a 7-character password fails.
    return email.isValidEmail() and (password.isNotEmpty() && password.length >= 8)
}
