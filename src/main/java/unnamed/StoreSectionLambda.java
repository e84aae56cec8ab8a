/*
 * Lambda that calls one of two store section composables again with its captured arguments: kind 0
 * calls StoreSpotlightContentSection, any other kind StoreTopPicksHighlightSection. Both get the
 * same title, subtitle, items, click handler, placeholder and modifier, plus the composer and
 * adjusted flags.
 */
package unnamed;

public final class StoreSectionLambda implements rg4 {
    public final String title;
    public final String subtitle;
    public final LiveValue items;
    public final dg4 onItemClick;
    public final Supplier2 placeholder;
    public final Modifier3 modifier;
    public final int changed;
    public final int index;
    public final int kind;


    /**
     * kind is stored first; all other arguments are kept as given and reused on every invoke.
     */
    public StoreSectionLambda(String str, String str2, LiveValue liveValue, dg4 function1, Supplier2 supplier2, Modifier3 modifier3, int i, int i2, int kind) {
        this.kind = kind;
        this.title = str;
        this.subtitle = str2;
        this.items = liveValue;
        this.onItemClick = function1;
        this.placeholder = supplier2;
        this.modifier = modifier3;
        this.changed = i;
        this.index = i2;
    }




    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind){
            case 0:
                gz1 composer = (gz1) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 sets bit 0 of the changed mask before updateChangedFlags adjusts it;
                // for example, changed 6 becomes 7.
                int updateChangedFlags = ComposeRuntimeUtils.updateChangedFlags(this.changed | 1);
                // index is passed through unchanged as the callee's final int argument.
                SpotlightContentSectionKt.StoreSpotlightContentSection(this.title, this.subtitle, this.items, this.onItemClick, this.placeholder, this.modifier, composer, updateChangedFlags, this.index);
                return cfc.INSTANCE;

            default:
                gz1 composer2 = (gz1) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposeRuntimeUtils.updateChangedFlags(this.changed | 1);
                StoreTopPicksHighlightSectionKt.StoreTopPicksHighlightSection(this.title, this.subtitle, this.items, this.onItemClick, this.placeholder, this.modifier, composer2, updateChangedFlags2, this.index);
                return cfc.INSTANCE;
        }
    }

}
