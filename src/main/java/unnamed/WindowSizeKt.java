/*
 * Computes a view's window size in both pixels and dp. It first unwraps the view's context to the
 * nearest Activity, InputMethodService or Application. If one is found, it measures the window
 * bounds with a metrics helper chosen by SDK level and converts them to dp. If none is found, it
 * falls back to the configuration's screen size in dp and converts that to pixels.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.View;

import java.util.Objects;

public abstract class WindowSizeKt {
    public static final WindowSize calculateWindowSize(View view) {
        Context context = view.getContext();
        Context obj = context;
        // Unwrap to the nearest Activity, InputMethodService or Application context
        while (true) {
            // A context that is not a ContextWrapper, or a wrapper whose base context is null,
            // ends the search with null, which selects the configuration fallback below.
            if (obj instanceof ContextWrapper) {
                if ((obj instanceof Activity) || (obj instanceof InputMethodService) || (obj instanceof Application)) {
                    break;
                }
                Context baseContext = ((ContextWrapper) obj).getBaseContext();
                if (baseContext != null) {
                    obj = baseContext;
                    continue;
                }
            }
            obj = null;
            break;
        }
        if (obj != null) {
            DefaultWindowMetricsSource rawProvider = (DefaultWindowMetricsSource) (WindowMetricsSource) WindowMetricsSources.decorator.invoke(WindowMetricsSources.base);
            int i = Build.VERSION.SDK_INT;
            // SDK 34 and above use WindowMetricsApi35, SDK 30 to 33 use WindowMetricsApi30, and
            // older releases use WindowMetricsLegacy.
            Bounds bounds = (i >= 34 ? WindowMetricsApi35.INSTANCE : i >= 30 ? WindowMetricsApi30.INSTANCE : WindowMetricsLegacy.INSTANCE).computeWindowMetrics(obj, rawProvider.helper).bounds;
            WindowSize.Companion companion = WindowSize.Companion;
            // Width goes into the high 32 bits and height into the low 32 bits, with height masked
            // so its sign cannot overwrite the width; for example 1080 by 2400 packs as (1080 <<
            // 32) | 2400.
            long intSize = IntSize.constructor_impl((((long) bounds.toRect().width()) << 32) | (bounds.toRect().height() & 4294967295L));
            Density DensityOf = DensityFactory.Density(obj);
            Objects.requireNonNull(companion);
            // The dp size is derived from the measured pixel size using the density of the
            // unwrapped context.
            long dpSize = DensityOf.toDpSize(IntSizeUtils.toSize_ozmzZPI(intSize));
            return new WindowSize(intSize, dpSize, null);
        }
        // The fallback uses the view's own context, because the unwrapped one is null on this
        // path.
        Configuration configuration = context.getResources().getConfiguration();
        Density DensityOf2 = DensityFactory.Density(context);
        WindowSize.Companion companion2 = WindowSize.Companion;
        long DpSize_YgX7TsA = DpSizes.DpSize_YgX7TsA(Dp.constructor_impl(configuration.screenWidthDp), Dp.constructor_impl(configuration.screenHeightDp));
        Objects.requireNonNull(companion2);
        // Here the pixel size is derived from the dp size, the reverse of the windowed path above.
        long intSize2 = IntSizeUtils.toIntSize_uvyYCjk(DensityOf2.toSize(DpSize_YgX7TsA));
        return new WindowSize(intSize2, DpSize_YgX7TsA, null);
    }
}
