/*
 * Two composable wrappers over Material buttons that give product screens a common look: 12 dp
 * rounded corners, a minimum height of 44 dp and zero default elevation. The outlined variant sets
 * neutral content colors for both the enabled and disabled states. The primary variant keeps the
 * default enabled colors and overrides only the disabled ones. Callers pass the click handler,
 * modifier, enabled flag, optional interaction source and content straight through.
 */
package unnamed

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun ProductOutlinedButton(
    onClick: Supplier2,
    modifier: Modifier3 = Modifier3,
    enabled: Boolean = true,
    interactionSource: TypedMarker? = null,
    content: TriFunction,
) {
    val outlinedShape = RoundedCornerShape(12.dp)
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = 44.dp),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = ButtonDefaults.elevation(0.dp),
        shape = outlinedShape,
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = AppColors.neutral700,
            disabledContentColor = AppColors.neutral200,
        ),
        content = content,
    )
}

@Composable
fun ProductPrimaryButton(
    onClick: Supplier2,
    modifier: Modifier3 = Modifier3,
    enabled: Boolean = true,
    interactionSource: TypedMarker? = null,
    content: TriFunction,
) {
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 44.dp),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = ButtonDefaults.elevation(0.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            disabledBackgroundColor = AppColors.neutral200,
            disabledContentColor = ColorValue.disabledContent,
        ),
        content = content,
    )
}
