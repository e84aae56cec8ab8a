/*
 * Two boolean request options, useExistingImageAsPlaceholder and preferEndFirstIntrinsicSize, are
 * stored as extras keys. Setters write a key on an ImageRequest.Builder or an ImageLoaderBuilder
 * and return that same builder so calls can be chained. Getters read the value back from a built
 * ImageRequest through ExtrasKt.getExtra. The $annotations methods have empty bodies, and the
 * Companion-taking getters just return the key objects.
 */
package unnamed;

public abstract class ImageRequestExtensionsKt {
    /**
     * Each key is its own instance, so the two options are stored separately even though both
     * start from the same default.
     */
    public static final Extras.Key useExistingImageAsPlaceholderKey;
    public static final Extras.Key preferEndFirstIntrinsicSizeKey;

    static {
        // Both keys default to false.
        final Boolean defaultValue = Boolean.FALSE;
        useExistingImageAsPlaceholderKey = new Extras.Key(defaultValue);
        preferEndFirstIntrinsicSizeKey = new Extras.Key(defaultValue);
    }

    public static final boolean getPreferEndFirstIntrinsicSize(ImageRequest request) {
        // getExtra supplies the stored Boolean, and returning it as the primitive boolean unboxes
        // it.
        return (Boolean) ExtrasKt.getExtra(request, preferEndFirstIntrinsicSizeKey);
    }

    public static void getPreferEndFirstIntrinsicSize$annotations(Extras.Key.Companion companion) {
    }

    public static final boolean getUseExistingImageAsPlaceholder(ImageRequest request) {
        return (Boolean) ExtrasKt.getExtra(request, useExistingImageAsPlaceholderKey);
    }

    public static void getUseExistingImageAsPlaceholder$annotations(Extras.Key.Companion companion) {
    }

    public static final ImageRequest.Builder preferEndFirstIntrinsicSize(ImageRequest.Builder builder, boolean preferEndFirstIntrinsicSize) {
        // The builder's extras are changed in place, and the same builder is returned so calls can
        // be chained.
        builder.getExtras().set(preferEndFirstIntrinsicSizeKey, preferEndFirstIntrinsicSize);
        return builder;
    }

    public static final ImageRequest.Builder useExistingImageAsPlaceholder(ImageRequest.Builder builder, boolean useExistingImageAsPlaceholder) {
        builder.getExtras().set(useExistingImageAsPlaceholderKey, useExistingImageAsPlaceholder);
        return builder;
    }

    public static void getPreferEndFirstIntrinsicSize$annotations(ImageRequest request) {
    }

    public static void getUseExistingImageAsPlaceholder$annotations(ImageRequest request) {
    }

    /**
     * The companion argument is not read. It only lets the key be reached in a companion-extension
     * style.
     */
    public static final Extras.Key getPreferEndFirstIntrinsicSize(Extras.Key.Companion companion) {
        return preferEndFirstIntrinsicSizeKey;
    }

    public static final Extras.Key getUseExistingImageAsPlaceholder(Extras.Key.Companion companion) {
        return useExistingImageAsPlaceholderKey;
    }

    /**
     * This writes to the loader builder's own extras field rather than to a request builder's
     * extras.
     */
    public static final ImageLoaderBuilder preferEndFirstIntrinsicSize(ImageLoaderBuilder builder, boolean preferEndFirstIntrinsicSize) {
        builder.extras.set(preferEndFirstIntrinsicSizeKey, preferEndFirstIntrinsicSize);
        return builder;
    }

    public static final ImageLoaderBuilder useExistingImageAsPlaceholder(ImageLoaderBuilder builder, boolean useExistingImageAsPlaceholder) {
        builder.extras.set(useExistingImageAsPlaceholderKey, useExistingImageAsPlaceholder);
        return builder;
    }
}
