package unnamed

/**
 * Runs [action] with the store's adapter; the arguments passed to [invoke] are not used.
 */
public class StoreActionLambda(
    private val store: ForwardingFlow,
    private val action: suspend (AnchoredDragListener) -> Unit
) {

    /**
     * Both parameters are ignored; store.adapter is read again on each call.
     */
    public suspend operator fun invoke(action: Action, anchors: AnchorsSpec) {
        this.action(store.adapter)
    }

}
