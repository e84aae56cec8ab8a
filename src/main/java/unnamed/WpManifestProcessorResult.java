/*
 * Immutable pair of processed WP manifest data and its validation errors, with value equality,
 * hashing and a field-by-field toString.
 */
package unnamed;

import com.telnetro.core.publication.wp.WpManifestData;
import com.telnetro.core.publication.wp.WpManifestValidationError;

import java.util.List;

public final class WpManifestProcessorResult {
    public final WpManifestData processedManifestData;
    public final List validationErrors;

    public WpManifestProcessorResult(WpManifestData wpManifestData, List<WpManifestValidationError> list) {
        // Each getClass call throws NullPointerException for a null argument, so both fields are
        // non-null.
        wpManifestData.getClass();
        list.getClass();
        this.processedManifestData = wpManifestData;
        this.validationErrors = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WpManifestProcessorResult)) {
            return false;
        }
        WpManifestProcessorResult wpManifestProcessorResult = (WpManifestProcessorResult) obj;
        return wl5.areEqual(this.processedManifestData, wpManifestProcessorResult.processedManifestData) && wl5.areEqual(this.validationErrors, wpManifestProcessorResult.validationErrors);
    }

    public final int hashCode() {
        // Combines the hashes with a multiplier of 31: a manifest hash of 2 and an errors hash of
        // 5 give 2 * 31 + 5 = 67.
        return this.validationErrors.hashCode() + (this.processedManifestData.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WpManifestProcessorResult(processedManifestData=");
        sb.append(this.processedManifestData);
        sb.append(", validationErrors=");
        // The error list and the closing parenthesis are handed to HashCodeUtils.appendAndClose to
        // finish the text.
        return HashCodeUtils.appendAndClose(sb, this.validationErrors, ')');
    }
}
