/*
 * Records metadata edits as a pair of collections: values holds keys to write and removedKeys
 * lists keys to delete. Each static setter updates both collections, so a key is never left in
 * both at once, and it returns the same mutator so calls can be chained.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

public class ContentMetadataMutator {
    public final ArrayList<String> removedKeys = new ArrayList<>();
    public final HashMap<String, Object> values = new HashMap<>();

    /**
     * Stores the length as a boxed Long under "exo_len" and withdraws any earlier deletion of that
     * key.
     */
    public static ContentMetadataMutator setContentLength(ContentMetadataMutator contentMetadataMutator, long length) {
        contentMetadataMutator.values.put("exo_len", Long.valueOf(length));
        contentMetadataMutator.removedKeys.remove("exo_len");
        return contentMetadataMutator;
    }

    public static ContentMetadataMutator setRedirectedUri(ContentMetadataMutator contentMetadataMutator, Uri uri) {
        // A null uri turns the edit into a deletion: the key goes into removedKeys and any pending
        // value is dropped.
        if (uri == null) {
            contentMetadataMutator.removedKeys.add("exo_redir");
            contentMetadataMutator.values.remove("exo_redir");
            return contentMetadataMutator;
        }
        contentMetadataMutator.values.put("exo_redir", uri.toString());
        contentMetadataMutator.removedKeys.remove("exo_redir");
        return contentMetadataMutator;
    }
}
