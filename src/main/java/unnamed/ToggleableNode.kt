/*
 * Clickable node for a two-state checked control. It forwards the interaction source, indication,
 * enabled flag and role to GestureSelectionController, wrapping the checked value given at
 * construction and onCheckedChange into its onClick. applySemantics publishes checked as a
 * toggleable state, sets a content data type and, when one can be made, a fillable value.
 */
package unnamed

internal class ToggleableNode(
    private var checked: Boolean,
    interactionSource: TypedMarker,
    indication: kc5?,
    useLocalIndication: Boolean,
    enabled: Boolean,
    role: kx9?,
    private var onCheckedChange: dg4,
) : GestureSelectionController(
    interactionSource = interactionSource,
    indication = indication,
    useLocalIndication = useLocalIndication,
    enabled = enabled,
    onClickLabel = null,
    role = role,
    onClick = IndexedLambda(2, checked, onCheckedChange),
) {
    val toggleAction = MultiLambda(this, 22)

    override fun applySemantics(receiver: ifa) {
        receiver.toggleableState = if (checked) ToggleableState(true) else ToggleableState(false)
        receiver.contentDataType = ContentDataTypes.tertiaryType
        FillableValue.createFromBoolean(checked)?.let {
            receiver.fillableData = it
        }
        receiver.onFillData(action = ReceiverLambda(receiver, 0))
    }
}
