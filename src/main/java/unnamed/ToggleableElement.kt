/*
 * Describes a toggleable modifier node. create builds a ToggleableNode from the held settings, and
 * update pushes new settings into an existing node instead of replacing it. equals and hashCode
 * decide whether an element counts as changed.
 */
package unnamed

internal class ToggleableElement(
    private val checked: Boolean,
    private val indication: TypedMarker?,
    private val ripple: Ripple?,
    private val enabled: Boolean,
    private val focusable: Boolean,
    private val role: Role?,
    private val onClick: Supplier2
) : ModifierNodeElement<ModifierNode>() {
    override fun create() = ToggleableNode(
        checked, indication, ripple, enabled, focusable, role, onClick
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ToggleableElement
        if (checked != other.checked) return false
        if (indication != other.indication) return false
        if (ripple != other.ripple) return false
        if (enabled != other.enabled) return false
        if (focusable != other.focusable) return false
        if (role != other.role) return false
        // onClick is compared by identity, so a newly created callback counts as a different
        // element even if it would behave the same.
        return onClick === other.onClick
    }

    override fun update(node: ModifierNode) {
        (node as ToggleableNode).also {
            val checkedChanged = it.checked != checked
            it.checked = checked
            // Semantics are invalidated only when checked actually flips, after the new value is
            // stored. The other settings go through applyProperties, with null passed in its fifth
            // slot.
            if (checkedChanged) {
                SemanticsUtils.invalidateSemantics(it)
            }
            it.applyProperties(indication, ripple, enabled, focusable, null, role, onClick)
        }
    }

    /**
     * Combines the fields with factor 31 in the same order equals checks them, and adds onClick's
     * hash last. Equal elements share one onClick instance and so hash alike.
     */
    override fun hashCode(): Int {
        var result = checked.hashCode() * 31
        result = (result + (indication?.hashCode() ?: 0)) * 31
        result = HashCombiner.combine(
            HashCombiner.combine((result + (ripple?.hashCode() ?: 0)) * 31, 31, enabled),
            31,
            focusable
        )
        result = (result + (role?.hashCode() ?: 0)) * 31
        return onClick.hashCode() + result
    }
}
