// Stand-in for the engagement SDK's current user: it keeps the profile, opt-ins, custom attributes
// and identifiers that the app sets, in memory.
package com.pelteno.insider;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class InsiderUser {

    private final Insider insider;
    private final Map<String, Object> attributes = new HashMap<>();
    private final String udid = UUID.randomUUID().toString();
    private String insiderId = UUID.randomUUID().toString();
    private InsiderIdentifiers identifiers;

    InsiderUser(Insider insider) {
        this.insider = insider;
    }

    private InsiderUser put(String key, Object value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
        return this;
    }

    public Object getAttribute(String key) {
        synchronized (attributes) {
            return attributes.get(key);
        }
    }

    public InsiderUser setName(String name) {
        return put("name", name);
    }

    public InsiderUser setLocale(String locale) {
        return put("locale", locale);
    }

    public InsiderUser setBirthday(Date birthday) {
        return put("birthday", birthday);
    }

    public InsiderUser setGender(InsiderGender gender) {
        return put("gender", gender);
    }

    public InsiderUser setAge(int age) {
        return put("age", age);
    }

    public InsiderUser setEmailOptin(boolean optin) {
        return put("email_optin", optin);
    }

    public InsiderUser setPushOptin(boolean optin) {
        return put("push_optin", optin);
    }

    public InsiderUser setSMSOptin(boolean optin) {
        return put("sms_optin", optin);
    }

    public InsiderUser setWhatsappOptin(boolean optin) {
        return put("whatsapp_optin", optin);
    }

    public InsiderUser setCustomAttributeWithString(String key, String value) {
        return put(key, value);
    }

    public InsiderUser setCustomAttributeWithDouble(String key, double value) {
        return put(key, value);
    }

    public InsiderUser setCustomAttributeWithInt(String key, int value) {
        return put(key, value);
    }

    public InsiderUser setCustomAttributeWithBoolean(String key, boolean value) {
        return put(key, value);
    }

    public InsiderUser setCustomAttributeWithDate(String key, Date value) {
        return put(key, value);
    }

    /** Ties the user to the app's account; a login event is recorded. */
    public void login(InsiderIdentifiers identifiers) {
        this.identifiers = identifiers;
        insider.tagEvent("login").addParameters(identifiers.getIdentifiers()).build();
    }

    /** Forgets the account and the attributes; the next user gets a fresh id. */
    public void logout() {
        identifiers = null;
        synchronized (attributes) {
            attributes.clear();
        }
        insiderId = UUID.randomUUID().toString();
        insider.tagEvent("logout").build();
    }

    public InsiderIdentifiers getIdentifiers() {
        return identifiers;
    }

    public String getInsiderID() {
        return insiderId;
    }

    public String getUDID() {
        return udid;
    }
}
