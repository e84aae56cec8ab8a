/*
 * Callback interface notified with a FormatEvent when a format changes.
 */
package unnamed;

public interface FormatListener {
    void onFormatChanged(FormatEvent event);
}
