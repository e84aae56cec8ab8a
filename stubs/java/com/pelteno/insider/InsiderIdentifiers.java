// Stand-in for the engagement SDK's user identifiers (email, user id, phone number) that
// InsiderUser.login takes.
package com.pelteno.insider;

import java.util.HashMap;
import java.util.Map;

public final class InsiderIdentifiers {

    private final Map<String, String> identifiers = new HashMap<>();

    public InsiderIdentifiers addEmail(String email) {
        identifiers.put("email", email);
        return this;
    }

    public InsiderIdentifiers addUserID(String userId) {
        identifiers.put("uuid", userId);
        return this;
    }

    public InsiderIdentifiers addPhoneNumber(String phoneNumber) {
        identifiers.put("phone_number", phoneNumber);
        return this;
    }

    public Map<String, String> getIdentifiers() {
        return identifiers;
    }
}
