/*
 * Packages the arguments of one composable call so it can run later as a Function2 that takes a
 * Composer and a change mask. When invoked, it passes the stored values, a recomputed change mask
 * and the defaults mask to IconToggleButton or RadioButton. The loose field types (Function,
 * Object) let one class serve both calls, and the concrete types are fixed only by the casts made
 * at invocation time.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.RadioButtonColors;
import androidx.compose.material.RadioButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonComposable implements Function2 {
    public final boolean checked;
    public final Function onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final Object content;
    /**
     * Change mask captured at construction; this value, not the invoke argument, is what reaches
     * the composable.
     */
    public final int changedFlags;
    /**
     * Passed unchanged to the composable as its defaults mask.
     */
    public final int defaultFlags;

    // 0 renders an IconToggleButton, any other value a RadioButton
    public final int kind;

    public ButtonComposable(boolean checked, Function onCheckedChange, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, Object content, int changeFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changeFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changeFlags) {
        switch (this.kind) {
            case (0) -> {
                final boolean checked = this.checked;
                // The casts depend on kind: kind 0 needs Function1 and Function2, other
                // kinds need Function0 and RadioButtonColors, otherwise they throw.
                final Function1 onCheckedChange = (Function1) this.onCheckedChange;
                final Modifier modifier = this.modifier;
                final boolean enabled = this.enabled;
                final MutableInteractionSource interactionSource = this.interactionSource;
                final Function2 content = (Function2) this.content;

                final Composer currentComposer = (Composer) composer;
                ((Integer) changeFlags).intValue();
                // Forces the lowest bit of the captured mask on before updateChangedFlags; for
                // example, a captured 6 becomes 7.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                final int $defaultFlags = this.defaultFlags;

                IconButtonKt.IconToggleButton(checked, onCheckedChange, modifier, enabled, interactionSource, content, currentComposer, updateChangedFlags, $defaultFlags);

                return Unit.INSTANCE;
            }
        }

        final boolean checked = this.checked;
        final Function0 onCheckedChange = (Function0) this.onCheckedChange;
        final Modifier modifier = this.modifier;
        final boolean enabled = this.enabled;
        final MutableInteractionSource interactionSource = this.interactionSource;
        final RadioButtonColors colors = (RadioButtonColors) this.content;

        final Composer currentComposer = (Composer) composer;
        ((Integer) changeFlags).intValue();
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        final int $defaultFlags = this.defaultFlags;

        // Arguments keep the same positions as in the toggle call, with the stored content object
        // in the colors slot.
        RadioButtonKt.RadioButton(checked, onCheckedChange, modifier, enabled, interactionSource, colors, currentComposer, updateChangedFlags, $defaultFlags);

        return Unit.INSTANCE;
    }



}
