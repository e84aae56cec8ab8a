package unnamed

/**
 * Scopes that called attachToScope are invalidated by each later invalidateScope call.
 */
@JvmInline
value class ObservableScopeInvalidator(
    val state: MutableStateHolder = ComposeStateFactory.mutableStateOf(Unit, ComposeStateFactory.neverEqualPolicy()),
) {
    // Writing Unit under a never-equal policy always counts as a change.
    fun invalidateScope() {
        state.value = Unit
    }

    // Reading the state registers it with the current observing scope.
    fun attachToScope() {
        state.value
    }
}
