/*
 * Composable image entry points. Each fills in omitted arguments from a defaults bitmask, obtains
 * an image loader from ImageLoaderProvider for the composition's Android context, and forwards
 * everything to AsyncImageFunctions. One overload takes three painters and three function
 * callbacks; the other takes a transform function and one more callback. Both wrap their work in
 * trace start and end calls while tracing is active.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class SingletonAsyncImageKt {
    public static final void AsyncImage_x1rPTaM(Object obj, String str, Modifier2 modifier2, Painter painter, Painter painter2, Painter painter3, Function1 function1, Function1 function12, Function1 function13, Alignment2 alignment2, LongCombiner longCombiner, float f, ColorFilter colorFilter, int i, boolean z, ComposeScope composer, int i2, int i3, int i4) {
        Alignment2 resolvedAlignment;
        LongCombiner resolvedScale;
        int resolvedFilterQuality;
        // Each set bit of i4 marks an omitted parameter, starting at bit value 4 for the modifier;
        // obj and str have no default bits. An omitted parameter takes its default here.
        Modifier2 modifier = (i4 & 4) != 0 ? Modifier2.Companion : modifier2;
        Painter resolvedPainter = (i4 & 8) != 0 ? null : painter;
        Painter resolvedPainter2 = (i4 & 16) != 0 ? null : painter2;
        // An omitted third painter falls back to the already resolved second painter, not to null.
        Painter resolvedPainter3 = (i4 & 32) != 0 ? resolvedPainter2 : painter3;
        Function1 resolvedFunction1 = (i4 & 64) != 0 ? null : function1;
        Function1 resolvedFunction12 = (i4 & 128) != 0 ? null : function12;
        Function1 resolvedFunction13 = (i4 & 256) != 0 ? null : function13;
        if ((i4 & 512) != 0) {
            Alignment2.Companion.getClass();
            resolvedAlignment = Arrangements.defaultAlignment;
        } else {
            resolvedAlignment = alignment2;
        }
        if ((i4 & 1024) != 0) {
            LongCombiner.Companion.getClass();
            resolvedScale = DurationCompanion.defaultScale;
        } else {
            resolvedScale = longCombiner;
        }
        // Omitted alpha becomes full opacity 1.0; further down, omitted clipping becomes true.
        float resolvedAlpha = (i4 & 2048) != 0 ? 1.0f : f;
        ColorFilter resolvedColorFilter = (i4 & 4096) != 0 ? null : colorFilter;
        if ((i4 & 8192) != 0) {
            DrawScopeDelegate.Companion.getClass();
            resolvedFilterQuality = DrawScopeDefaults.defaultFilterQuality;
        } else {
            resolvedFilterQuality = i;
        }
        boolean resolvedClip = (i4 & 16384) != 0 ? true : z;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-846727149, i2, i3, "coil3.compose.AsyncImage (SingletonAsyncImage.kt:61)");
        }
        CompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The Context comes from the composition local, so the loader matches the Android context
        // hosting this composition.
        Context context = (Context) composerImpl.q(localContext);
        int i6 = Painter.$stable;
        // The loader is inserted as the third parameter, so i2's bits for later parameters shift
        // left by 3. The modifier's bits 7 to 9 land at 10 to 12, while obj and str keep bits 1 to
        // 6. Painter.$stable shifted by 12, 15 and 18 is added for the three painters. i2's top
        // bits move to the second word beside i3 shifted by 3. The final 0 marks every argument as
        // supplied.
        AsyncImageFunctions.AsyncImage_nc27qi8(obj, str, ImageLoaderProvider.get(context), modifier, resolvedPainter, resolvedPainter2, resolvedPainter3, resolvedFunction1, resolvedFunction12, resolvedFunction13, resolvedAlignment, resolvedScale, resolvedAlpha, resolvedColorFilter, resolvedFilterQuality, resolvedClip, composerImpl, (i2 & 126) | ((i2 << 3) & 7168) | (i6 << 12) | ((i2 << 3) & 57344) | (i6 << 15) | ((i2 << 3) & 458752) | (i6 << 18) | ((i2 << 3) & 3670016) | ((i2 << 3) & 29360128) | ((i2 << 3) & 234881024) | ((i2 << 3) & 1879048192), ((i2 >> 27) & 14) | ((i3 << 3) & 112) | ((i3 << 3) & 896) | ((i3 << 3) & 7168) | ((i3 << 3) & 57344) | ((i3 << 3) & 458752), 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public static final void AsyncImage_10Xjiaw(Object obj, String str, Modifier2 modifier2, Function1 function1, Function1 function12, Alignment2 alignment2, LongCombiner longCombiner, float f, ColorFilter colorFilter, int i, boolean z, ComposeScope composer, int i2, int i3, int i4) {
        Function1 resolvedTransform;
        Alignment2 resolvedAlignment;
        LongCombiner resolvedScale;
        int resolvedFilterQuality;
        Modifier2 modifier = (i4 & 4) != 0 ? Modifier2.Companion : modifier2;
        // An omitted transform becomes the ImagePainter default transform rather than null.
        if ((i4 & 8) != 0) {
            ImagePainter.Companion.getClass();
            resolvedTransform = ImagePainter.access$getDefaultTransform$cp();
        } else {
            resolvedTransform = function1;
        }
        Function1 resolvedFunction12 = (i4 & 16) != 0 ? null : function12;
        if ((i4 & 32) != 0) {
            Alignment2.Companion.getClass();
            resolvedAlignment = Arrangements.defaultAlignment;
        } else {
            resolvedAlignment = alignment2;
        }
        if ((i4 & 64) != 0) {
            LongCombiner.Companion.getClass();
            resolvedScale = DurationCompanion.defaultScale;
        } else {
            resolvedScale = longCombiner;
        }
        float resolvedAlpha = (i4 & 128) != 0 ? 1.0f : f;
        ColorFilter resolvedColorFilter = (i4 & 256) != 0 ? null : colorFilter;
        if ((i4 & 512) != 0) {
            DrawScopeDelegate.Companion.getClass();
            resolvedFilterQuality = DrawScopeDefaults.defaultFilterQuality;
        } else {
            resolvedFilterQuality = i;
        }
        // Defaults here use smaller bits than in the other overload because there are fewer
        // optional parameters; omitted clipping is true.
        boolean resolvedClip = (i4 & 1024) != 0 ? true : z;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1976030921, i2, i3, "coil3.compose.AsyncImage (SingletonAsyncImage.kt:117)");
        }
        CompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Same 3-bit shift for the inserted loader, but with no painter stability bits. Only i3's
        // first slot and i2's top bits go into the second word, and the last 0 marks all arguments
        // as supplied.
        AsyncImageFunctions.AsyncImage_sKDTAoQ(obj, str, ImageLoaderProvider.get((Context) composerImpl.q(localContext)), modifier, resolvedTransform, resolvedFunction12, resolvedAlignment, resolvedScale, resolvedAlpha, resolvedColorFilter, resolvedFilterQuality, resolvedClip, composerImpl, (i2 & 126) | ((i2 << 3) & 7168) | ((i2 << 3) & 57344) | ((i2 << 3) & 458752) | ((i2 << 3) & 3670016) | ((i2 << 3) & 29360128) | ((i2 << 3) & 234881024) | (1879048192 & (i2 << 3)), ((i3 << 3) & 112) | ((i2 >> 27) & 14), 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
