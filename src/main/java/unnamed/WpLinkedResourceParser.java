/*
 * Turns one JSON object into a ManifestResource, reading each optional property in turn and
 * requiring only url. Each problem this method detects is reported through ParseErrors.report and
 * the method returns null at once, so no partial resource is built. Alternates recurse into this
 * same method, and description and names go to WpLocalizableString's parser.
 */
package unnamed;

import com.telnetro.core.publication.wp.WpLocalizableString;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public abstract class WpLinkedResourceParser {
    public static ManifestResource parse(ObjectNode node) {
        ArrayList alternates;
        WpLocalizableString description;
        Map extraProperties;
        ArrayList names;
        ArrayList rel;
        ArrayList types;
        // node.get gives Java null only for a missing key; an explicit JSON null arrives as a node
        // and goes through the same checks as any other value.
        Iterable alternateNodes = node.get("alternate");
        if (alternateNodes == null) {
            alternates = null;
        } else {
            ArrayList list = new ArrayList(CollectionSizes.collectionSizeOrDefault(alternateNodes, 10));
            // Iterating a JsonNode walks array elements or object field values and yields nothing
            // for a scalar, so a string alternate gives an empty list.
            for (JsonNode element : (Iterable<JsonNode>) alternateNodes) {
                if (!(element instanceof ObjectNode)) {
                    ParseErrors.report(JsonMessageFormatter.concat("JsonParser: Expected an object when parsing WpLinkedResourceDataInternal. Actual: ", element));
                    return null;
                }
                ManifestResource alternate = parse((ObjectNode) element);
                // The nested call already reported its error, so the null is passed up without a
                // second report.
                if (alternate == null) {
                    return null;
                }
                list.add(alternate);
            }
            alternates = list;
        }
        JsonNode descriptionNode = node.get("description");
        if (descriptionNode == null) {
            description = null;
        } else {
            // An explicit null or any non-object description is rejected here.
            if (!(descriptionNode instanceof ObjectNode)) {
                ParseErrors.report(JsonMessageFormatter.concat("JsonParser: Expected an object when parsing WpLocalizableString. Actual: ", descriptionNode));
                return null;
            }
            description = WpLocalizableString.Companion.parse((ObjectNode) descriptionNode);
        }
        JsonNode durationNode = node.get("duration");
        // asText turns numbers and booleans into text and an explicit null into the string null,
        // not Java null.
        String duration = durationNode == null ? null : durationNode.asText();
        JsonNode encodingFormatNode = node.get("encodingFormat");
        String encodingFormat = encodingFormatNode == null ? null : encodingFormatNode.asText();
        JsonNode extraPropertiesNode = node.get("extraProperties");
        if (extraPropertiesNode == null) {
            extraProperties = null;
        } else {
            ObjectMapper objectMapper = new ObjectMapper();
            JavaType mapType = objectMapper.getTypeFactory().constructMapType(Map.class, String.class, String.class);
            extraProperties = (Map) objectMapper.convertValue(extraPropertiesNode, mapType);
            // Only a null conversion result is caught, as for an explicit JSON null.
            if (extraProperties == null) {
                ParseErrors.report("JsonParser: Expected a map when parsing extraProperties.");
                return null;
            }
        }
        JsonNode integrityNode = node.get("integrity");
        String integrity = integrityNode == null ? null : integrityNode.asText();
        Iterable nameNodes = node.get("name");
        if (nameNodes == null) {
            names = null;
        } else {
            ArrayList list = new ArrayList(CollectionSizes.collectionSizeOrDefault(nameNodes, 10));
            for (JsonNode element : (Iterable<JsonNode>) nameNodes) {
                if (!(element instanceof ObjectNode)) {
                    ParseErrors.report(JsonMessageFormatter.concat("JsonParser: Expected an object when parsing WpLocalizableString. Actual: ", element));
                    return null;
                }
                list.add(WpLocalizableString.Companion.parse((ObjectNode) element));
            }
            names = list;
        }
        Iterable relNodes = node.get("rel");
        if (relNodes == null) {
            rel = null;
        } else {
            ArrayList list = new ArrayList(CollectionSizes.collectionSizeOrDefault(relNodes, 10));
            Iterator it = relNodes.iterator();
            while (it.hasNext()) {
                // rel entries are taken as text with no type check, so [1, true] becomes the
                // strings 1 and true; type below follows the same rule.
                list.add(((JsonNode) it.next()).asText());
            }
            rel = list;
        }
        Iterable typeNodes = node.get("type");
        if (typeNodes == null) {
            types = null;
        } else {
            ArrayList list = new ArrayList(CollectionSizes.collectionSizeOrDefault(typeNodes, 10));
            Iterator it = typeNodes.iterator();
            while (it.hasNext()) {
                list.add(((JsonNode) it.next()).asText());
            }
            types = list;
        }
        JsonNode urlNode = node.get("url");
        // url is checked last, so earlier failures are reported first and at most one error is
        // reported per call.
        if (urlNode != null) {
            return new ManifestResource(alternates, description, duration, encodingFormat, extraProperties, integrity, names, rel, types, urlNode.asText());
        }
        ParseErrors.report("JsonParser: Property missing when parsing WpLinkedResourceDataInternal: 'url'");
        return null;
    }
}
