/*
 * Runnable whose kind chooses its work: kind 0 loads EmojiCompat inside a trace section, while
 * kinds 1, 2, 3 and any other value do nothing. SECOND_KIND and THIRD_KIND are shared instances of
 * the no-op kinds 2 and 3.
 */
package unnamed;

public final class EmojiInitTask implements Runnable {
    public static final EmojiInitTask SECOND_KIND = new EmojiInitTask(2);
    public static final EmojiInitTask THIRD_KIND = new EmojiInitTask(3);
    public final int kind;

    public EmojiInitTask(int kind) {
        this.kind = kind;
    }

    final private void onPrimary() {
    }

    final private void onSecondary() {
    }

    final private void onTertiary() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Loading happens only if EmojiCompat was configured, and endSection sits in
                // finally so the trace closes even when load throws.
                try {
                    androidx.core.os.TraceCompat.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (androidx.emoji2.text.EmojiCompat.isConfigured()) {
                        androidx.emoji2.text.EmojiCompat.get().load();
                    }
                } finally {
                    androidx.core.os.TraceCompat.endSection();
                }
                break;
            case 1:
            case 2:
            default:
        }

    }
}
