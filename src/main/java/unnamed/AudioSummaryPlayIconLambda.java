/*
 * Composable body that draws a single play or pause icon, chosen by the captured playing flag and
 * tinted with the palette's icon color.
 */
package unnamed;

import kotlin.Unit;

public final class AudioSummaryPlayIconLambda implements SuspendFunction2 {
    public final boolean isPlaying;

    public AudioSummaryPlayIconLambda(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // When the low two bits of the changed mask equal 2, the caller reports no change and this
        // body may be skipped. Bit 0 is passed on as the second flag.
        boolean shouldCompose = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(shouldCompose, flags)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-442180064, changed, -1, "com.torberio.scoop.presentation.reader.compose.screen.AudioSummaryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AudioSummaryScreen.kt:605)");
            }
            // True shows the pause drawable and false shows the play drawable.
            IconKt.Icon_ww6aTOc(PainterResourcesKt.painterResource(this.isPlaying ? DrawableIds.ic_pause_filled : DrawableIds.ic_play_filled, composerImpl, 0), null, null, ColorPalette.getColors(composerImpl).getIconColor(), composerImpl, Painter.$stable | 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps this group's earlier output in place.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
