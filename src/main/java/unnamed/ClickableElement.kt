/*
 * Carries the settings of a clickable modifier and turns them into a GestureSelectionController.
 * create builds a new controller from the seven fields, and update pushes the same fields into an
 * existing one. equals and hashCode compare all seven fields.
 */
package unnamed

internal class ClickableElement(
    private val indication: TypedMarker?,
    private val interactionSource: Ripple?,
    private val enabled: Boolean,
    private val isFocusable: Boolean,
    private val label: String?,
    private val role: Role?,
    private val onClick: () -> Unit,
) : ModifierNodeElement<GestureSelectionController>() {

    override fun create(): GestureSelectionController =
        GestureSelectionController(indication, interactionSource, enabled, isFocusable, label, role, onClick)

    override fun update(node: GestureSelectionController) {
        node.update(indication, interactionSource, enabled, isFocusable, label, role, onClick)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals a ClickableElement.
        if (other === null || javaClass != other.javaClass) return false

        other as ClickableElement

        if (indication != other.indication) return false
        if (interactionSource != other.interactionSource) return false
        if (enabled != other.enabled) return false
        if (isFocusable != other.isFocusable) return false
        if (label != other.label) return false
        if (role != other.role) return false
        // onClick is compared by reference, so two elements holding different lambda instances are
        // unequal even if the lambdas do the same thing.
        return onClick === other.onClick
    }

    /**
     * Mixes the same seven fields as equals with the usual multiply-by-31 step, so equal elements
     * hash alike. Null fields add 0.
     */
    override fun hashCode(): Int {
        var result = indication?.hashCode() ?: 0
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + isFocusable.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + onClick.hashCode()
        return result
    }

}
