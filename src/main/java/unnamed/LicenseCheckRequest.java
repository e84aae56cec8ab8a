/*
 * An immutable value holding the key, secret, response type and response variable for a license
 * check. A fixed client OS of Android and version of 4.7.1 appear only in equals, hashCode and
 * toString. Two requests are equal exactly when their four stored strings are equal.
 */
package unnamed;

public final class LicenseCheckRequest {
    public final String licenseApiKey;
    public final String licenseApiSecret;
    public final String responseType;
    public final String responseVar;

    public LicenseCheckRequest(String appKey, String appSecret, String responseTypeValue, String responseVarValue) {
        // All four arguments go through ParamChecks.checkNotNull. hashCode calls
        // responseVar.hashCode() directly and depends on responseVar being non-null.
        ParamChecks.checkNotNull(appKey, appSecret, responseTypeValue, responseVarValue);
        this.licenseApiKey = appKey;
        this.licenseApiSecret = appSecret;
        this.responseType = responseTypeValue;
        this.responseVar = responseVarValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LicenseCheckRequest)) {
            return false;
        }
        LicenseCheckRequest o = (LicenseCheckRequest) other;
        // The two constant comparisons are always true, so the result depends only on the four
        // fields. areEqual is used for those fields.
        return kotlin.jvm.internal.Intrinsics.areEqual("Android", "Android") && kotlin.jvm.internal.Intrinsics.areEqual("4.7.1", "4.7.1") && kotlin.jvm.internal.Intrinsics.areEqual(this.licenseApiKey, o.licenseApiKey) && kotlin.jvm.internal.Intrinsics.areEqual(this.licenseApiSecret, o.licenseApiSecret) && kotlin.jvm.internal.Intrinsics.areEqual(this.responseType, o.responseType) && kotlin.jvm.internal.Intrinsics.areEqual(this.responseVar, o.responseVar);
    }

    @Override
    public final int hashCode() {
        // clientOs and clientVersion are fixed, so they only contribute a constant seed.
        return this.responseVar.hashCode() + HashUtils2.combine(this.responseType, HashUtils2.combine(this.licenseApiSecret, HashUtils2.combine(this.licenseApiKey, HashUtils2.combine("4.7.1", -868680815, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The fixed OS and version are written into the prefix, which matches their fixed role in
        // equals.
        StringBuilder s = new StringBuilder("LicenseCheckRequest(clientOs=Android, clientVersion=4.7.1, licenseApiKey=");
        s.append(this.licenseApiKey);
        s.append(", licenseApiSecret=");
        s.append(this.licenseApiSecret);
        s.append(", responseType=");
        s.append(this.responseType);
        s.append(", responseVar=");
        // The last field and the closing ')' are handed to HashUtils.appendClosing, whose result
        // is returned.
        return HashUtils.appendClosing(s, this.responseVar, ')');
    }
}
