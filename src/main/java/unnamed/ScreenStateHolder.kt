/*
 * Keeps a repository, an IntOffset state that starts at IntOffset.Zero, and a MutableGestureState.
 */
package unnamed

class ScreenStateHolder(
    private val repository: DerivedStateHolder
) : ViewModelOwner {

    private val _state = mutableStateOf(IntOffset.Zero)

    private val pendingEvents = MutableGestureState()

}
