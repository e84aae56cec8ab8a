/*
 * Describes a clickable modifier as an immutable value. create() builds a ClickableNode from the
 * fields, and update() copies them onto an existing node. update() invalidates semantics, the
 * click handler or pointer input only when the matching values change. equals and hashCode let the
 * framework compare two elements and skip update() when they match.
 */
package unnamed

/**
 * ModifierNodeElement that creates and updates a [ClickableNode].
 */
internal class ModifierElement(
    val interactionSource: TypedMarker?,
    val indication: Ripple?,
    val enabled: Boolean,
    val focusable: Boolean,
    val description: String?,
    val semanticsKey: Role?,
    val role: ModifierParams,
    val tag: String?,
    val onClick: ModifierParams?,
    val onLongClick: ModifierParams?,
    val hasOnClick: Boolean,
) : ModifierNodeElement<ClickableNode>() {
    /**
     * Passes role, tag, onClick, onLongClick and hasOnClick ahead of the other fields, so the
     * argument order differs from the field order.
     */
    override fun create(): ClickableNode =
        ClickableNode(
            role,
            tag,
            onClick,
            onLongClick,
            hasOnClick,
            interactionSource,
            indication,
            enabled,
            focusable,
            description,
            semanticsKey
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifierElement) return false
        if (interactionSource != other.interactionSource) return false
        if (indication != other.indication) return false
        if (enabled != other.enabled) return false
        if (focusable != other.focusable) return false
        if (description != other.description) return false
        if (semanticsKey != other.semanticsKey) return false
        // role, onClick and onLongClick are compared by reference, so an equal but distinct
        // instance makes the elements unequal and triggers update().
        if (role !== other.role) return false
        if (tag != other.tag) return false
        if (onClick !== other.onClick) return false
        if (onLongClick !== other.onLongClick) return false
        if (hasOnClick != other.hasOnClick) return false
        return true
    }

    /**
     * Folds every field in with the multiplier 31, and a null adds 0, so equal elements always
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = interactionSource?.hashCode() ?: 0
        result = 31 * result + (indication?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + focusable.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (semanticsKey?.hashCode() ?: 0)
        result = 31 * result + role.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (onClick?.hashCode() ?: 0)
        result = 31 * result + (onLongClick?.hashCode() ?: 0)
        result = 31 * result + hasOnClick.hashCode()
        return result
    }

    override fun update(node: ClickableNode) {
        node.apply {
            // hasOnClick is copied on every update and triggers no invalidation.
            hasOnClick = this@ModifierElement.hasOnClick
            // A tag change only invalidates semantics.
            if (tag != this@ModifierElement.tag) {
                tag = this@ModifierElement.tag
                invalidateSemantics(this)
            }
            var resetPointerInputHandling = false
            // Only a switch between null and non-null onClick invalidates the click handler and
            // semantics and forces a pointer-input reset. Swapping one non-null value for another
            // only replaces onClickLabel.
            if ((onClickLabel == null) != (this@ModifierElement.onClick == null)) {
                invalidateClickHandler()
                invalidateSemantics(this)
                resetPointerInputHandling = true
            }
            onClickLabel = this@ModifierElement.onClick
            // A change in long-click presence resets pointer input but, unlike onClick, does not
            // invalidate semantics here.
            if ((onLongClickLabel == null) != (this@ModifierElement.onLongClick == null)) {
                resetPointerInputHandling = true
            }
            onLongClickLabel = this@ModifierElement.onLongClick
            // The node's focusable is read here, before updateClickable receives the new value.
            if (focusable != this@ModifierElement.focusable) {
                resetPointerInputHandling = true
            }
            updateClickable(
                this@ModifierElement.interactionSource,
                this@ModifierElement.indication,
                this@ModifierElement.enabled,
                this@ModifierElement.focusable,
                this@ModifierElement.description,
                this@ModifierElement.semanticsKey,
                this@ModifierElement.role
            )

            // Runs after updateClickable and calls the reset twice: first with resetPendingEvents
            // false, then true.
            if (resetPointerInputHandling) {
                resetPointerInputHandler(resetPendingEvents = false)
                resetPointerInputHandler(resetPendingEvents = true)
            }
        }
    }

}
