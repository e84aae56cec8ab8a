/*
 * Captures every argument of one material Button call so that Compose can restart it: when the
 * recompose scope invokes this object with a Composer, it calls ButtonKt.Button again with the
 * same values.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonContentLambda implements Function2 {
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final MutableInteractionSource $interactionSource;
    public final ButtonElevation $elevation;
    public final Shape $shape;
    public final BorderStroke $border;
    public final ButtonColors $colors;
    public final PaddingValues $contentPadding;
    public final Function3 $content;
    /**
     * $$changed holds the caller's change-tracking bits for the captured arguments, and $$default
     * marks which parameters were left to their defaults; it is passed back unchanged.
     */
    public final int $$changed;
    public final int $$default;

    public ButtonContentLambda(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, ButtonElevation elevation, Shape shape, BorderStroke border, ButtonColors colors, PaddingValues contentPadding, Function3 content, int changed, int defaultFlags) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$interactionSource = interactionSource;
        this.$elevation = elevation;
        this.$shape = shape;
        this.$border = border;
        this.$colors = colors;
        this.$contentPadding = contentPadding;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 marks the restarted call as forced, and updateChangedFlags adjusts the
        // saved argument bits for reuse in the new call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ButtonKt.Button(this.$onClick, this.$modifier, this.$enabled, this.$interactionSource, this.$elevation, this.$shape, this.$border, this.$colors, this.$contentPadding, this.$content, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
