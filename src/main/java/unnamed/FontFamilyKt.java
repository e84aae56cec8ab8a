/*
 * Factory overloads that build a FontFamily: a list or varargs of AsyncTimeoutConfig entries gives
 * a FontFamilyImpl, while a FontLoaderDelegate gives a FontLoaderImpl.
 */
package unnamed;

import java.util.List;

public abstract class FontFamilyKt {
    public static final FontFamily FontFamily(AsyncTimeoutConfig... asyncTimeoutConfigArr) {
        // Varargs are turned into a list so both list overloads end in the same constructor.
        FontFamilyImpl fontFamilyImpl = new FontFamilyImpl(ArrayUtils.asList(asyncTimeoutConfigArr));
        return fontFamilyImpl;
    }

    public static final FontFamily FontFamily(List<? extends AsyncTimeoutConfig> list) {
        FontFamilyImpl fontFamilyImpl = new FontFamilyImpl(list);
        return fontFamilyImpl;
    }

    public static final FontFamily FontFamily(FontLoaderDelegate fontLoaderDelegate) {
        FontLoaderImpl fontLoaderImpl = new FontLoaderImpl(fontLoaderDelegate);
        return fontLoaderImpl;
    }
}
