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
    public final MutableInteractionSource $shape;
    public final ButtonElevation $colors;
    public final Shape $elevation;
    public final BorderStroke $border;
    public final ButtonColors $contentPadding;
    public final PaddingValues $interactionSource;
    public final Function3 $content;
    public final int $$changed;
    public final int $$default;

    public ButtonContentLambda(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource shape, ButtonElevation colors, Shape elevation, BorderStroke border, ButtonColors contentPadding, PaddingValues interactionSource, Function3 content, int changed, int defaultFlags) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$colors = colors;
        this.$elevation = elevation;
        this.$border = border;
        this.$contentPadding = contentPadding;
        this.$interactionSource = interactionSource;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ButtonKt.Button(this.$onClick, this.$modifier, this.$enabled, this.$shape, this.$colors, this.$elevation, this.$border, this.$contentPadding, this.$interactionSource, this.$content, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
