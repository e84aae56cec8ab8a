package unnamed

/** Kind 0: a zip key that could not be made is shown as an error of [controller]'s screen. */
class ControllerAction(
    private val controller: CollectionItemController,
    private val kind: Int,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (kind == 0) {
            controller.showError("Can't Generate Zip Key", error)
        }
    }
}
