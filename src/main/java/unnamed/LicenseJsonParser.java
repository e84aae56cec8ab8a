/*
 * Builds a CachedLicense from a Jackson object node with two optional parts: a license record read
 * from the object under "off", and an expiry record from another member. A missing or non-object
 * member gives null for that part rather than an error. Inside a part that is present, members are
 * read without checks.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

public abstract class LicenseJsonParser {
    public static CachedLicense parse(ObjectNode objectNode) {
        // getClass() is called only so that a null node fails at once with a NullPointerException.
        objectNode.getClass();
        JsonNode jsonNodeNullNode = objectNode.get("off");
        // isInstance is false both for null and for non-object values, so either case leaves the
        // license record null.
        ObjectNode objectNode2 = ObjectNode.class.isInstance(jsonNodeNullNode) ? (ObjectNode) jsonNodeNullNode : null;
        LicenseRecord licenseRecord;
        if (objectNode2 == null) {
            licenseRecord = null;
        } else {
            String text = objectNode2.get("").asText();
            ObjectNode responseNode = (ObjectNode) objectNode2.get("resp");
            // ObjectNode.get returns null for an absent name, so a missing "inc", "min" or "max"
            // makes the following asBoolean or asInt call throw NullPointerException.
            boolean include = responseNode.get("inc").asBoolean();
            String responseValue = responseNode.get("").asText();
            int min = responseNode.get("min").asInt();
            int max = responseNode.get("max").asInt();
            JsonNode typeNode = responseNode.get("");
            // valuesByText supplies a map from text to constant. Text with no matching constant
            // gives null, which is rejected just below.
            LicenseResponseType responseType = (LicenseResponseType) ((Map) LicenseResponseType.valuesByText.getValue()).get(typeNode.asText());
            if (responseType == null) {
                throw new IllegalStateException("JsonParser: Unexpected enum value for LicenseServerResponseType: '" + typeNode + '\'');
            }
            LicenseResponse response = new LicenseResponse(include, responseValue, min, max, responseType);
            licenseRecord = new LicenseRecord(text, response, objectNode2.get("").asLong());
        }
        JsonNode jsonNodeNullNode2 = objectNode.get("");
        ObjectNode objectNode3 = ObjectNode.class.isInstance(jsonNodeNullNode2) ? (ObjectNode) jsonNodeNullNode2 : null;
        // When that member is an object, the expiry record takes a long and the "exp" boolean from
        // it; otherwise the expiry part is null.
        return new CachedLicense(licenseRecord, objectNode3 != null ? new ExpiryRecord(objectNode3.get("").asLong(), objectNode3.get("exp").asBoolean()) : null);
    }
}
