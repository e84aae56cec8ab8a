/*
 * Resolves a color resource id to a packed Compose color inside a composition. It reads the
 * current Context and Resources from composition locals, looks the color up against the context's
 * theme, and wraps the ARGB int in a Compose Color long. When tracing is active, the lookup is
 * bracketed by trace start and end events.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.res.ResourcesCompat;

public abstract class ColorResourcesKt {
  public static final long colorResource(int id, Composer composer, int changed) {
    if (ComposerKt.isTraceInProgress())
      ComposerKt.traceEventStart(-1777644873, changed, -1, "androidx.compose.ui.res.colorResource (ColorResources.android.kt:34)"); 
    ComposerImpl composerImpl = (ComposerImpl) composer;
    Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
    // Passing the context's theme lets theme-dependent color resources resolve to their themed
    // value rather than an unthemed default.
    long color = ColorKt.Color(ResourcesCompat.getColor(composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalResources()), id, context.getTheme()));
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    } 
    return color;
  }
}
