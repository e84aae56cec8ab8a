/*
 * Returns the first stored refresh-token value, or an empty string when none.
 */
package unnamed

import kotlinx.coroutines.flow.first

class PurchaseTokenFlowLambda(
		private val store: UserPreferencesStore
) {
	suspend operator fun invoke(): String = store.getData(UserPreferencesStore.refreshTokenKey).first() ?: ""
}
