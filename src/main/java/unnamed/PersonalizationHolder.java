/*
 * Holds a Firebase Remote Config Personalization in a final field so it can be passed where a
 * PersonalizationCallback is expected; it adds no behaviour of its own.
 */
package unnamed;

import com.google.firebase.remoteconfig.internal.Personalization;

public final class PersonalizationHolder implements PersonalizationCallback {
    public final Personalization personalization;

    public PersonalizationHolder(Personalization personalization) {
        this.personalization = personalization;
    }
}
