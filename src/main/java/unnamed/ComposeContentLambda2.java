/*
 * A composable lambda object that takes a composer and a changed argument, and on invoke calls one
 * of two composables again with the arguments captured at construction. Each constructor fixes the
 * variant and stores its arguments in shared generic fields, and invoke casts them back to the
 * types that the variant's composable expects.
 */
package unnamed;

import java.util.List;

// Variant 0 renders BasicText, variant 1 renders the smart pin product list category section.
public final class ComposeContentLambda2 implements BinaryFunction {
    /**
     * Set to 0 by the text constructor and to 1 by the list constructor; invoke handles any value
     * other than 0 as the list case.
     */
    public final int variant;
    /**
     * Holds the text String for variant 0 and the items List for variant 1; extra in the same way
     * holds either the style DisplayNode or the NullaryFunction action.
     */
    public final Object content;
    public final UiModifier modifier;
    public final Object extra;
    public final UnaryFunction callback;
    /**
     * For variant 0, primaryValue, flag and secondaryValue hold overflow, softWrap and maxLines;
     * for variant 1, they go to the category section in the order the constructor received them.
     */
    public final int primaryValue;
    public final boolean flag;
    public final int secondaryValue;
    public final int changed;
    public final int defaults;

    public ComposeContentLambda2(String text, UiModifier modifier, DisplayNode style, UnaryFunction onTextLayout, int overflow,
            boolean softWrap, int maxLines, int changed, int defaults) {
        this.variant = 0;
        this.content = text;
        this.modifier = modifier;
        this.extra = style;
        this.callback = onTextLayout;
        this.primaryValue = overflow;
        this.flag = softWrap;
        this.secondaryValue = maxLines;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        switch (this.variant) {
            case 0:
                {
                    String text = (String) this.content;
                    DisplayNode style = (DisplayNode) this.extra;
                    ComposerInstance composerInstance = (ComposerInstance) composer;
                    ((Integer) changedArgument).intValue();
                    // The captured changed mask, with bit 1 set, is passed through
                    // updateChangedFlags before it is forwarded together with the captured
                    // defaults.
                    int updateChangedFlags = ComposeRuntimeUtils.updateChangedFlags(this.changed | 1);
                    BasicTextComposables.BasicText_BpD7jsM(text, this.modifier, style, this.callback, this.primaryValue, this.flag,
                            this.secondaryValue, composerInstance, updateChangedFlags, this.defaults);
                    return UnitResult.INSTANCE;
                }
            default:
                {
                    List items = (List) this.content;
                    NullaryFunction action = (NullaryFunction) this.extra;
                    ComposerInstance composerInstance = (ComposerInstance) composer;
                    ((Integer) changedArgument).intValue();
                    int updateChangedFlags = ComposeRuntimeUtils.updateChangedFlags(this.changed | 1);
                    SmartPinProductListComposables.SmartPinProductListCategorySection(this.flag, this.primaryValue, this.secondaryValue,
                            items, this.callback, action, this.modifier, composerInstance, updateChangedFlags, this.defaults);
                    return UnitResult.INSTANCE;
                }
        }
    }

    public ComposeContentLambda2(boolean flag, int primaryValue, int secondaryValue, List items, UnaryFunction callback,
            NullaryFunction action, UiModifier modifier, int changed, int defaults) {
        this.variant = 1;
        this.flag = flag;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.content = items;
        this.callback = callback;
        this.extra = action;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
