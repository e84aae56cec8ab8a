/*
 * Holds the mutable state for building a remote input: a required result key, an optional label
 * and choices, allowed data types, extras, and two input flags. The constructor rejects a null
 * key.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;

public final class RemoteInputBuilder {
    public CharSequence label;
    public final Bundle extras;
    public final HashSet allowedDataTypes;
    public final String resultKey;
    public CharSequence[] choices;
    public boolean allowFreeFormInput;
    public int editChoicesBeforeSending;

    public RemoteInputBuilder(String resultKey) {
        this.allowedDataTypes = new HashSet();
        this.extras = new Bundle();
        // Free-form input is allowed by default, and the edit-choices mode starts at 0.
        this.allowFreeFormInput = true;
        this.editChoicesBeforeSending = 0;
        // If the key is null, the exception means the half-built object, with its collections
        // already created, is never returned.
        if (resultKey == null) {
            throw new IllegalArgumentException("Result key can't be null");
        }
        this.resultKey = resultKey;
    }
}
