/*
 * A function object that captures the arguments of DetailProductSmartPinDownloadItem and, when
 * invoked with a Composer, calls it again with the same values.
 */
package unnamed;

public final class DownloadItemLambda implements Function2 {
    public final float ratio;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final Modifier modifier;
    public final int changed;
    public final int defaultMask;

    public DownloadItemLambda(float f, String str, String str2, String str3, Modifier modifier, int i, int i2) {
        this.ratio = f;
        this.title = str;
        this.subtitle = str2;
        this.imageUrl = str3;
        this.modifier = modifier;
        this.changed = i;
        this.defaultMask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sets the lowest bit of the saved changed flags before updateChangedFlags runs; as the
        // shouldExecute call in the banner code shows, that bit makes the call run rather than
        // skip. The second invoke argument is not used, and defaultMask passes through unchanged.
        int updateChangedFlags = ComposeRuntimeUtils.updateChangedFlags(changed | 1);
        Composer composer = (Composer) obj;
        float f = ratio;
        String str = title;
        String str2 = subtitle;
        String str3 = imageUrl;
        Modifier modifier2 = modifier;
        int i = this.defaultMask;
        DetailProductSmartPinDownloadKt.DetailProductSmartPinDownloadItem(f, str, str2, str3, modifier2, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
