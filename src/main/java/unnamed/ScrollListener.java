package unnamed;

/**
 * Both methods are abstract, so every implementer must handle both callbacks.
 */
public interface ScrollListener {
    void onScrollLimit(int i, int i2, int i3, boolean z);

    void onScrollProgress(int i, int i2, int i3, int i4);
}
