/*
 * Checks a manifest given as nested maps and lists against a registry of schema nodes, then turns
 * the checked result into a ManifestDraft. parse resets the shared state and runs the recursive
 * parseValue from the manifest schema. It then converts the cleaned map into a Jackson tree and
 * reads each manifest property from that tree by name. parseValue coerces values to the type a
 * node asks for and recurses into known object properties and array items. It records each problem
 * in errors instead of stopping, while path and rootName track where in the input it currently is.
 */
package unnamed;

import com.telnetro.core.publication.wp.WpEntityData;
import com.telnetro.core.publication.wp.WpLocalizableString;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import errors.ManifestException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance holds mutable parse state in its fields, and each call to parse replaces that
 * state, so two parses running at once on the same instance would share path and errors.
 */
public final class ManifestParser {
	/**
	 * Queried for the manifest root and again for every ref found on a property or item schema.
	 */
	public final SchemaRegistry schemas;

	/**
	 * Stack of property names and array indices leading to the value being parsed. Each recursion
	 * pushes one entry before descending and removes it afterwards, so the stack is back at its
	 * previous depth when the call returns; while the third item of a property p is parsed it
	 * holds p, 2.
	 */
	public ArrayList<String> path;

	/**
	 * Id of the schema type that errors are attributed to. It starts as the manifest type's id and
	 * is swapped to an item type's id while array items are parsed.
	 */
	public String rootName;

	/**
	 * Problems found by parseValue are appended here; parse replaces the list, and the same list
	 * goes into the returned ParseResult.
	 */
	public ArrayList<XKPublicationResourceApartProviderShared> errors;

	/**
	 * Fields start empty so parseValue can also be called directly, before any parse.
	 */
	public ManifestParser(final SchemaRegistry schemas) {
		this.schemas = schemas;
		this.path = new ArrayList<>();
		this.rootName = "";
		this.errors = new ArrayList<>();
	}

	/**
	 * Returns null instead of a ParseResult when a required manifest property is absent or an
	 * element has the wrong node kind and ParseErrors.fail returns. Otherwise the errors list is
	 * returned, even when the draft is null.
	 */
	public final ParseResult parse(Map value) throws JsonProcessingException, ManifestException {
		// The manifest schema is the entry point; its schemaType id becomes the initial rootName,
		// or an empty string when the type or its id is missing.
		SchemaNode topLevelNode = this.schemas.get(SchemaType.MANIFEST);
		SchemaType topLevelType = topLevelNode.schemaType;
		String topLevelName;
		if (topLevelType == null || (topLevelName = topLevelType.id) == null) {
			topLevelName = "";
		}
		this.rootName = topLevelName;
		// Fresh lists on each call, so errors from an earlier parse never appear in this result.
		this.path = new ArrayList<>();
		this.errors = new ArrayList<>();

		// Yields the cleaned map, with unknown keys nulled and an extraProperties entry of JSON
		// strings, or null when the root fails validation.
		Object parsed = parseValue(value, topLevelNode);

		// Jackson turns the nested maps and lists into a tree so that each property can be read
		// with node accessors.
		JsonNode parsedNode = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
				.valueToTree(parsed);

		ManifestDraft parsedManifest = null;
		// Anything other than an object tree, including the case where parseValue returned null,
		// leaves parsedManifest null.
		if (parsedNode instanceof ObjectNode) {
			ObjectNode manifestNode = (ObjectNode) parsedNode;

			// Optional scalar properties stay null when absent; asBoolean coerces the node rather
			// than failing on a non-boolean.
			JsonNode abridgedNode = manifestNode.get("abridged");
			Boolean abridged;
			if (abridgedNode == null) {
				abridged = null;
			} else {
				abridged = abridgedNode.asBoolean();
			}

			JsonNode accessModeNode = manifestNode.get("accessMode");
			ArrayList<String> accessMode;
			if (accessModeNode == null) {
				accessMode = null;
			} else {
				// JsonNode is not a Collection, so collectionSizeOrDefault falls back to an
				// initial capacity of 10. asText turns each element into a string, and a scalar
				// node has no elements, which gives an empty list.
				accessMode = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(accessModeNode, 10));
				for (JsonNode item : accessModeNode) {
					accessMode.add(item.asText());
				}
			}

			JsonNode accessModeSufficientNode = manifestNode.get("accessModeSufficient");
			ArrayList<String> accessModeSufficient;
			if (accessModeSufficientNode == null) {
				accessModeSufficient = null;
			} else {
				accessModeSufficient = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(accessModeSufficientNode, 10));
				for (JsonNode item : accessModeSufficientNode) {
					accessModeSufficient.add(item.asText());
				}
			}

			JsonNode accessibilityFeatureNode = manifestNode.get("accessibilityFeature");
			ArrayList<String> accessibilityFeature;
			if (accessibilityFeatureNode == null) {
				accessibilityFeature = null;
			} else {
				accessibilityFeature = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(accessibilityFeatureNode, 10));
				for (JsonNode item : accessibilityFeatureNode) {
					accessibilityFeature.add(item.asText());
				}
			}

			JsonNode accessibilityHazardNode = manifestNode.get("accessibilityHazard");
			ArrayList<String> accessibilityHazard;
			if (accessibilityHazardNode == null) {
				accessibilityHazard = null;
			} else {
				accessibilityHazard = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(accessibilityHazardNode, 10));
				for (JsonNode item : accessibilityHazardNode) {
					accessibilityHazard.add(item.asText());
				}
			}

			JsonNode accessibilitySummaryNode = manifestNode.get("accessibilitySummary");
			WpLocalizableString accessibilitySummary;
			if (accessibilitySummaryNode == null) {
				accessibilitySummary = null;
			} else {
				// Unlike name, accessibilitySummary is a single object rather than a list, and a
				// non-object node here aborts the whole parse.
				if (!(accessibilitySummaryNode instanceof ObjectNode)) {
					ParseErrors.fail(ParseMessages.withActual(
							"JsonParser: Expected an object when parsing WpLocalizableString. Actual: ",
							accessibilitySummaryNode));
					return null;
				}
				accessibilitySummary = WpLocalizableString.Companion.parse((ObjectNode) accessibilitySummaryNode);
			}

			JsonNode artistNode = manifestNode.get("artist");
			ArrayList<WpEntityData> artists;
			if (artistNode == null) {
				artists = null;
			} else {
				// Each role property (artist, author, colorist, editor and the others) is a list
				// whose elements must be objects. The first non-object element stops the parse,
				// with a message that includes that element.
				artists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(artistNode, 10));
				for (JsonNode item : artistNode) {
					if (!(item instanceof ObjectNode)) {
						ParseErrors.fail(ParseMessages.withActual(
								"JsonParser: Expected an object when parsing WpEntityData. Actual: ", item));
						return null;
					}
					artists.add(WpEntityData.Companion.parse((ObjectNode) item));
				}
			}

			JsonNode authorNode = manifestNode.get("author");
			ArrayList<WpEntityData> authors;
			if (authorNode == null) {
				authors = null;
			} else {
				authors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(authorNode, 10));
				for (JsonNode item : authorNode) {
					if (!(item instanceof ObjectNode)) {
						ParseErrors.fail(ParseMessages.withActual(
								"JsonParser: Expected an object when parsing WpEntityData. Actual: ", item));
						return null;
					}
					authors.add(WpEntityData.Companion.parse((ObjectNode) item));
				}
			}

			JsonNode coloristNode = manifestNode.get("colorist");
			ArrayList<WpEntityData> colorists;
			if (coloristNode == null) {
				colorists = null;
			} else {
				colorists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(coloristNode, 10));
				for (JsonNode item : coloristNode) {
					if (!(item instanceof ObjectNode)) {
						ParseErrors.fail(ParseMessages.withActual(
								"JsonParser: Expected an object when parsing WpEntityData. Actual: ", item));
						return null;
					}
					colorists.add(WpEntityData.Companion.parse((ObjectNode) item));
				}
			}

			// conformsTo is required, as are links and resources. Its absence is reported through
			// ParseErrors.fail, not added to errors.
			JsonNode conformsToNode = manifestNode.get("conformsTo");
			if (conformsToNode == null) {
				ParseErrors.fail("JsonParser: Property missing when parsing WpManifestDataInternal: 'conformsTo'");
				return null;
			}
			ArrayList<String> conformsTo = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(conformsToNode, 10));
			for (JsonNode item : conformsToNode) {
				conformsTo.add(item.asText());
			}

			JsonNode contributorNode = manifestNode.get("contributor");
			ArrayList<WpEntityData> contributors;
			if (contributorNode == null) {
				contributors = null;
			} else {
				contributors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contributorNode, 10));
				for (JsonNode item : contributorNode) {
					if (!(item instanceof ObjectNode)) {
						ParseErrors.fail(ParseMessages.withActual(
								"JsonParser: Expected an object when parsing WpEntityData. Actual: ", item));
						return null;
					}
					contributors.add(WpEntityData.Companion.parse((ObjectNode) item));
				}
			}

			JsonNode creatorNode = manifestNode.get("creator");
			ArrayList<WpEntityData> creators;
			if (creatorNode == null) {
				creators = null;
			} else {
				creators = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(creatorNode, 10));
				for (JsonNode item : creatorNode) {
					if (!(item instanceof ObjectNode)) {
						ParseErrors.fail(ParseMessages.withActual(
								"JsonParser: Expected an object when parsing WpEntityData. Actual: ", item));
						return null;
					}
					creators.add(WpEntityData.Companion.parse((ObjectNode) item));
				}
			}

			JsonNode dateModifiedNode = manifestNode.get("dateModified");
			// Date and text properties are kept as the node's text, with no format check.
			String dateModified = dateModifiedNode == null ? null : dateModifiedNode.asText();

			JsonNode datePublishedNode = manifestNode.get("datePublished");
			String datePublished = datePublishedNode == null ? null : datePublishedNode.asText();

			JsonNode directionNode = manifestNode.get("direction");
			String direction = directionNode == null ? null : directionNode.asText();

			JsonNode durationNode = manifestNode.get("duration");
			String duration = durationNode == null ? null : durationNode.asText();

			JsonNode editorNode = manifestNode.get("editor");
			ArrayList<WpEntityData> editors;
			if (editorNode == null) {
				editors = null;
			} else {
				editors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(editorNode, 10));
				for (JsonNode item : editorNode) {
					if (!(item instanceof ObjectNode)) {
						ParseErrors.fail(ParseMessages.withActual(
								"JsonParser: Expected an object when parsing WpEntityData. Actual: ", item));
						return null;
					}
					editors.add(WpEntityData.Companion.parse((ObjectNode) item));
				}
			}

			// parseValue put the serialized unknown properties under this key, so conversion to a
			// String-to-String map matches that shape; a JSON null converts to null and is
			// reported.
			JsonNode extraPropertiesNode = manifestNode.get("extraProperties");
			Map extraProperties;
			if (extraPropertiesNode == null) {
				extraProperties = null;
			} else {
				ObjectMapper objectMapper = new ObjectMapper();
				extraProperties = (Map) objectMapper.convertValue(extraPropertiesNode,
						objectMapper.getTypeFactory().constructMapType(Map.class, String.class, String.class));
				if (extraProperties == null) {
					ParseErrors.fail("JsonParser: Expected a map when parsing extraProperties.");
					return null;
				}
			}

			JsonNode idNode = manifestNode.get("id");
			String id = idNode == null ? null : idNode.asText();

			JsonNode illustratorNode = manifestNode.get("illustrator");
			ArrayList<WpEntityData> illustrators;
			if (illustratorNode == null) {
				illustrators = null;
			} else {
				illustrators = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(illustratorNode, 10));
				for (JsonNode item : illustratorNode) {
					if (!(item instanceof ObjectNode)) {
						ParseErrors.fail(ParseMessages.withActual(
								"JsonParser: Expected an object when parsing WpEntityData. Actual: ", item));
						return null;
					}
					illustrators.add(WpEntityData.Companion.parse((ObjectNode) item));
				}
			}

			JsonNode inLanguageNode = manifestNode.get("inLanguage");
			ArrayList<String> inLanguage;
			if (inLanguageNode == null) {
				inLanguage = null;
			} else {
				inLanguage = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(inLanguageNode, 10));
				for (JsonNode item : inLanguageNode) {
					inLanguage.add(item.asText());
				}
			}

			JsonNode inkerNode = manifestNode.get("inker");
			ArrayList<WpEntityData> inkers;
			if (inkerNode == null) {
				inkers = null;
			} else {
				inkers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(inkerNode, 10));
				for (JsonNode item : inkerNode) {
					if (!(item instanceof ObjectNode)) {
						ParseErrors.fail(ParseMessages.withActual(
								"JsonParser: Expected an object when parsing WpEntityData. Actual: ", item));
						return null;
					}
					inkers.add(WpEntityData.Companion.parse((ObjectNode) item));
				}
			}

			JsonNode lettererNode = manifestNode.get("letterer");
			ArrayList<WpEntityData> letterers;
			if (lettererNode == null) {
				letterers = null;
			} else {
				letterers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lettererNode, 10));
				for (JsonNode item : lettererNode) {
					if (!(item instanceof ObjectNode)) {
						ParseErrors.fail(ParseMessages.withActual(
								"JsonParser: Expected an object when parsing WpEntityData. Actual: ", item));
						return null;
					}
					letterers.add(WpEntityData.Companion.parse((ObjectNode) item));
				}
			}

			// links must be present, and each element is read by WpLinkedResourceParser;
			// readingOrder and resources use the same element parser.
			JsonNode linksNode = manifestNode.get("links");
			if (linksNode == null) {
				ParseErrors.fail("JsonParser: Property missing when parsing WpManifestDataInternal: 'links'");
				return null;
			}
			ArrayList links = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(linksNode, 10));
			for (JsonNode item : linksNode) {
				if (!(item instanceof ObjectNode)) {
					ParseErrors.fail(ParseMessages.withActual(
							"JsonParser: Expected an object when parsing WpLinkedResourceDataInternal. Actual: ", item));
					return null;
				}
				links.add(WpLinkedResourceParser.parse((ObjectNode) item));
			}

			// name is a list of localized strings, and each element must be an object.
			JsonNode nameNode = manifestNode.get("name");
			ArrayList<WpLocalizableString> names;
			if (nameNode == null) {
				names = null;
			} else {
				names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nameNode, 10));
				for (JsonNode item : nameNode) {
					if (!(item instanceof ObjectNode)) {
						ParseErrors.fail(ParseMessages.withActual(
								"JsonParser: Expected an object when parsing WpLocalizableString. Actual: ", item));
						return null;
					}
					names.add(WpLocalizableString.Companion.parse((ObjectNode) item));
				}
			}

			JsonNode pencilerNode = manifestNode.get("penciler");
			ArrayList<WpEntityData> pencilers;
			if (pencilerNode == null) {
				pencilers = null;
			} else {
				pencilers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pencilerNode, 10));
				for (JsonNode item : pencilerNode) {
					if (!(item instanceof ObjectNode)) {
						ParseErrors.fail(ParseMessages.withActual(
								"JsonParser: Expected an object when parsing WpEntityData. Actual: ", item));
						return null;
					}
					pencilers.add(WpEntityData.Companion.parse((ObjectNode) item));
				}
			}

			JsonNode publisherNode = manifestNode.get("publisher");
			ArrayList<WpEntityData> publishers;
			if (publisherNode == null) {
				publishers = null;
			} else {
				publishers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(publisherNode, 10));
				for (JsonNode item : publisherNode) {
					if (!(item instanceof ObjectNode)) {
						ParseErrors.fail(ParseMessages.withActual(
								"JsonParser: Expected an object when parsing WpEntityData. Actual: ", item));
						return null;
					}
					publishers.add(WpEntityData.Companion.parse((ObjectNode) item));
				}
			}

			JsonNode readByNode = manifestNode.get("readBy");
			ArrayList<WpEntityData> readBy;
			if (readByNode == null) {
				readBy = null;
			} else {
				readBy = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(readByNode, 10));
				for (JsonNode item : readByNode) {
					if (!(item instanceof ObjectNode)) {
						ParseErrors.fail(ParseMessages.withActual(
								"JsonParser: Expected an object when parsing WpEntityData. Actual: ", item));
						return null;
					}
					readBy.add(WpEntityData.Companion.parse((ObjectNode) item));
				}
			}

			// readingOrder is optional, unlike links and resources, which share its element
			// format.
			JsonNode readingOrderNode = manifestNode.get("readingOrder");
			ArrayList readingOrder;
			if (readingOrderNode == null) {
				readingOrder = null;
			} else {
				readingOrder = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(readingOrderNode, 10));
				for (JsonNode item : readingOrderNode) {
					if (!(item instanceof ObjectNode)) {
						ParseErrors.fail(ParseMessages.withActual(
								"JsonParser: Expected an object when parsing WpLinkedResourceDataInternal. Actual: ",
								item));
						return null;
					}
					readingOrder.add(WpLinkedResourceParser.parse((ObjectNode) item));
				}
			}

			JsonNode readingProgressionNode = manifestNode.get("readingProgression");
			String readingProgression = readingProgressionNode == null ? null : readingProgressionNode.asText();

			JsonNode resourcesNode = manifestNode.get("resources");
			if (resourcesNode == null) {
				ParseErrors.fail("JsonParser: Property missing when parsing WpManifestDataInternal: 'resources'");
				return null;
			}
			ArrayList resources = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resourcesNode, 10));
			for (JsonNode item : resourcesNode) {
				if (!(item instanceof ObjectNode)) {
					ParseErrors.fail(ParseMessages.withActual(
							"JsonParser: Expected an object when parsing WpLinkedResourceDataInternal. Actual: ", item));
					return null;
				}
				resources.add(WpLinkedResourceParser.parse((ObjectNode) item));
			}

			JsonNode translatorNode = manifestNode.get("translator");
			ArrayList<WpEntityData> translators;
			if (translatorNode == null) {
				translators = null;
			} else {
				translators = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(translatorNode, 10));
				for (JsonNode item : translatorNode) {
					if (!(item instanceof ObjectNode)) {
						ParseErrors.fail(ParseMessages.withActual(
								"JsonParser: Expected an object when parsing WpEntityData. Actual: ", item));
						return null;
					}
					translators.add(WpEntityData.Companion.parse((ObjectNode) item));
				}
			}

			JsonNode typeNode = manifestNode.get("type");
			ArrayList<String> types;
			if (typeNode == null) {
				types = null;
			} else {
				types = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeNode, 10));
				for (JsonNode item : typeNode) {
					types.add(item.asText());
				}
			}

			JsonNode uniqueResourcesNode = manifestNode.get("uniqueResources");
			ArrayList<String> uniqueResources;
			if (uniqueResourcesNode == null) {
				uniqueResources = null;
			} else {
				uniqueResources = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uniqueResourcesNode, 10));
				for (JsonNode item : uniqueResourcesNode) {
					uniqueResources.add(item.asText());
				}
			}

			JsonNode urlNode = manifestNode.get("url");
			ArrayList<String> urls;
			if (urlNode == null) {
				urls = null;
			} else {
				urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(urlNode, 10));
				for (JsonNode item : urlNode) {
					urls.add(item.asText());
				}
			}

			// toMutableList gives the draft its own copies. Required lists are copied
			// unconditionally, optional ones only when present.
			parsedManifest = new ManifestDraft(
				abridged,
				accessMode != null ? CollectionsKt.toMutableList(accessMode) : null,
				accessModeSufficient != null ? CollectionsKt.toMutableList(accessModeSufficient) : null,
				accessibilityFeature != null ? CollectionsKt.toMutableList(accessibilityFeature) : null,
				accessibilityHazard != null ? CollectionsKt.toMutableList(accessibilityHazard) : null,
				accessibilitySummary,
				artists != null ? CollectionsKt.toMutableList(artists) : null,
				authors != null ? CollectionsKt.toMutableList(authors) : null,
				colorists != null ? CollectionsKt.toMutableList(colorists) : null,
				CollectionsKt.toMutableList(conformsTo),
				contributors != null ? CollectionsKt.toMutableList(contributors) : null,
				creators != null ? CollectionsKt.toMutableList(creators) : null,
				dateModified,
				datePublished,
				direction,
				duration,
				editors != null ? CollectionsKt.toMutableList(editors) : null,
				extraProperties,
				id,
				illustrators != null ? CollectionsKt.toMutableList(illustrators) : null,
				inLanguage != null ? CollectionsKt.toMutableList(inLanguage) : null,
				inkers != null ? CollectionsKt.toMutableList(inkers) : null,
				letterers != null ? CollectionsKt.toMutableList(letterers) : null,
				CollectionsKt.toMutableList(links),
				names != null ? CollectionsKt.toMutableList(names) : null,
				pencilers != null ? CollectionsKt.toMutableList(pencilers) : null,
				publishers != null ? CollectionsKt.toMutableList(publishers) : null,
				readBy != null ? CollectionsKt.toMutableList(readBy) : null,
				readingOrder != null ? CollectionsKt.toMutableList(readingOrder) : null,
				readingProgression,
				CollectionsKt.toMutableList(resources),
				translators != null ? CollectionsKt.toMutableList(translators) : null,
				types != null ? CollectionsKt.toMutableList(types) : null,
				uniqueResources != null ? CollectionsKt.toMutableList(uniqueResources) : null,
				urls != null ? CollectionsKt.toMutableList(urls) : null
			);
		}

		// The errors here include those recorded by parseValue even when the draft could be built.
		return new ParseResult(parsedManifest, this.errors);
	}

	/**
	 * Perform a schema based parse of a value, given a schema node.
	 *
	 * <p>Values that do not match the node's type are reported as "type" errors and dropped (null). Unknown object
	 * properties are reported, preserved in "extraProperties", or both, depending on the node's additional
	 * properties mode. Missing required properties are reported as "required" errors and make the object null.
	 *
	 * <p>Errors are collected in this.errors; the top level invocation resets them before the parse.
	 */
	public final Object parseValue(Object initialValue, SchemaNode schemaNode) throws JsonProcessingException, ManifestException {
		// This variable is used and mutated through type coalescing.
		Object value = initialValue;

		// valueType drives coercion; properties maps the keys this node defines to their own
		// schema nodes.
		ValueType valueType = schemaNode.valueType;
		Map properties = schemaNode.properties;

		// Nodes with no valueType skip coercion, so the value, including null, passes straight to
		// the map and list handling below.
		if (valueType != null) {
			// A null value fails every typed node and is reported with a null actual value.
			if (initialValue == null) {
				errors.add(new XKPublicationResourceApartProviderShared(path, this.rootName, valueType.toString(), "type", null));
				value = null;
			} else {
				boolean isError;
				// Cases follow the ValueType ordinal, so reordering that enum changes which branch
				// runs.
				switch (valueType.ordinal()) {
				case 0:
					// Strings are accepted as is, finite doubles and integers are converted to strings.
					if (initialValue instanceof String) {
						isError = false;
					} else if (initialValue instanceof Double && !Double.isNaN(((Number) initialValue).doubleValue())
							|| initialValue instanceof Integer) {
						// Only a Double that is not NaN, or an Integer, reaches here; a Long or
						// Float ends in the error branch. For example 7 becomes "7" and 2.5
						// becomes "2.5".
						value = initialValue.toString();
						isError = false;
					} else {
						isError = true;
					}
					break;
				case 1:
					// Booleans get no coercion, so the string "true" is a type error.
					isError = !(initialValue instanceof Boolean);
					break;
				case 2:
					// A non-map value may be wrapped into a map under the node's key.
					if (initialValue instanceof Map) {
						isError = false;
					} else {
						String wrapKey = schemaNode.wrapKey;
						// With wrapKey k, a bare value 5 becomes the one-entry map {k=5}, which is
						// then handled as an object below; without a wrapKey it is a type error.
						if (wrapKey != null) {
							value = MapsKt.mapOf(TuplesKt.to(wrapKey, initialValue));
							isError = false;
						} else {
							isError = true;
						}
					}
					break;
				case 3:
					// Never an error: a single value becomes a one-element list, so "a" is treated
					// as ["a"].
					if (!(initialValue instanceof List)) {
						value = CollectionsKt.listOf(initialValue);
					}
					isError = false;
					break;
				case 4: {
					// Collect the distinct string elements of all "ItemList" entries.
					ArrayList<String> itemListArray = new ArrayList<>();
					// A non-list becomes an empty list. Otherwise, given entries of type ItemList
					// holding [a, b] and [b, c], the result is [a, b, c]: strings are kept in
					// first-seen order, duplicates and non-string items are skipped, and other
					// entries are ignored.
					List valueList = initialValue instanceof List ? (List) initialValue : null;
					if (valueList == null) {
						value = CollectionsKt.emptyList();
					} else {
						for (Object element : valueList) {
							Map elementMap = element instanceof Map ? (Map) element : null;
							if (elementMap == null) {
								continue;
							}
							Object itemListElement = elementMap.get("itemListElement");
							List itemList = itemListElement instanceof List ? (List) itemListElement : null;
							if (Intrinsics.areEqual(elementMap.get("type"), "ItemList") && itemList != null) {
								for (Object item : itemList) {
									String itemString = item instanceof String ? (String) item : null;
									if (itemString != null && !itemListArray.contains(itemString)) {
										itemListArray.add(itemString);
									}
								}
							}
						}
						value = itemListArray;
					}
					isError = false;
					break;
				}
				// Other value types are accepted without a check.
				default:
					isError = false;
					break;
				}
				// The reported actual value is the original input, since the failing branches
				// leave value unchanged; the value is then dropped.
				if (isError) {
					errors.add(new XKPublicationResourceApartProviderShared(path, this.rootName, valueType.toString(), "type", value));
					value = null;
				}
			}
		}

		// Object handling runs on any map, including one produced by wrapping above.
		Map objectValues = value instanceof Map ? (Map) value : null;
		SchemaRegistry schemaRegistry = this.schemas;
		if (objectValues != null) {
			// toMutableMap copies, so objectValues keeps the original values for the reports below
			// while the copy is edited. keys is a snapshot, so later puts do not affect the loop.
			Map objectValuesMutable = MapsKt.toMutableMap(objectValues);
			List keys = CollectionsKt.toList(objectValuesMutable.keySet());
			Map<String, String> extraProperties = new LinkedHashMap<>();
			ObjectMapper objectMapper = new ObjectMapper();

			// Handle properties that the schema node does not define.
			for (int keyIndex = 0; keyIndex < keys.size(); keyIndex++) {
				Object key = keys.get(keyIndex);
				String keyTrue = key instanceof String ? (String) key : null;
				// A String key is unknown when properties is missing or maps it to null. @context
				// is let through untouched, and non-string keys are left alone.
				if (keyTrue != null && !Intrinsics.areEqual(keyTrue, "@context")
						&& (properties == null || properties.get(keyTrue) == null)) {
					// The unknown key stays in the map with a null value. Mode 0 only reports it,
					// mode 1 only keeps it as JSON text, mode 2 does both, and any other mode
					// nulls it without a record.
					objectValuesMutable.put(keyTrue, null);
					int mode = schemaNode.additionalProperties.ordinal();
					if (mode == 0) {
						errors.add(new XKPublicationResourceApartProviderShared(path, this.rootName, keyTrue, "unknownProperty", objectValues.get(keyTrue)));
					} else if (mode == 1) {
						// requireNonNull throws NullPointerException when an unknown key's
						// original value is null, in both modes that keep the value.
						Object extraValue = Objects.requireNonNull(objectValues.get(keyTrue));
						extraProperties.put(keyTrue, objectMapper.writeValueAsString(extraValue));
					} else if (mode == 2) {
						Object extraValue = Objects.requireNonNull(objectValues.get(keyTrue));
						extraProperties.put(keyTrue, objectMapper.writeValueAsString(extraValue));
						errors.add(new XKPublicationResourceApartProviderShared(path, this.rootName, keyTrue, "unknownProperty", objectValues.get(keyTrue)));
					}
				}
			}

			// Put even when empty, so a parsed object carries an extraProperties map even when no
			// unknown keys were found.
			objectValuesMutable.put("extraProperties", extraProperties);

			if (properties != null) {
				objectValuesMutable = MapsKt.toMutableMap(objectValuesMutable);

				// Properties are visited in the order of the schema's properties map, not the
				// order of the input.
				for (Iterator iterator = MapsKt.toList(properties).iterator(); iterator.hasNext();) {
					Pair property = (Pair) iterator.next();
					String propertyName = (String) property.getFirst();
					SchemaNode propertySchema = (SchemaNode) property.getSecond();
					// A ref replaces the inline node with the registered schema for that type.
					SchemaType reference = propertySchema.ref;
					if (reference != null) {
						propertySchema = schemaRegistry.get(reference);
					}

					Object defaultVal = propertySchema.defaultValue;
					// A default fills in only a missing or null value, and the filled value is
					// then parsed like any other input.
					if (defaultVal != null && objectValuesMutable.get(propertyName) == null) {
						objectValuesMutable.put(propertyName, defaultVal);
					}

					// Each child is parsed with its name pushed on path, so errors inside it carry
					// the longer path. Removing the last entry afterwards restores the path for
					// the next property.
					if (objectValuesMutable.get(propertyName) != null) {
						path.add(propertyName);

						Object parsed = parseValue(objectValuesMutable.get(propertyName), propertySchema);

						// A child that fails is removed rather than kept as null, which makes a
						// later required check for that name fail.
						if (parsed == null) {
							objectValuesMutable.remove(propertyName);
						} else {
							objectValuesMutable.put(propertyName, parsed);
						}

						CollectionsKt.removeLast(path);
					}
				}
			}

			// Validate required properties.
			List required = schemaNode.required;
			// The check uses containsKey, so a key present with a null value counts as present.
			// The first missing name is reported with an empty actual value and turns the whole
			// object into null, so later missing names go unreported.
			if (required != null) {
				if (objectValuesMutable == null) {
					return null;
				}

				for (String requiredName : (List<String>) required) {
					if (!objectValuesMutable.containsKey(requiredName)) {
						errors.add(new XKPublicationResourceApartProviderShared(path, this.rootName, requiredName, "required", ""));
						return null;
					}
				}
			}

			// The returned map is what the parent stores under its property name or list index.
			return objectValuesMutable;
		}

		// Lists reach here either directly from the input or from the array and item-list
		// coercions above.
		List arrayValues = value instanceof List ? (List) value : null;
		if (arrayValues != null) {
			List arrayValuesCopy = CollectionsKt.toList(arrayValues);

			// Without an items schema, the list is returned as a shallow copy with its elements
			// unchecked.
			SchemaNode itemSchemaNode = schemaNode.items;
			if (itemSchemaNode != null) {
				SchemaType reference = itemSchemaNode.ref;
				if (reference != null) {
					itemSchemaNode = schemaRegistry.get(reference);
				}

				ArrayList parsed = new ArrayList<>();

				// Store the previous root name and restore it after the items are parsed.
				String previousRootName = this.rootName;
				SchemaType itemType = itemSchemaNode.schemaType;
				if (itemType != null) {
					// Errors inside items are attributed to the item type; if the item node has no
					// schemaType, the current rootName stays.
					this.rootName = itemType.id;
				}

				int i = 0;
				Iterator iterator = arrayValuesCopy.iterator();
				while (iterator.hasNext()) {
					Object item = iterator.next();
					// The index is pushed as a string, so errors in the first item carry the path
					// entry 0.
					path.add(String.valueOf(i));
					i++;

					Object child = parseValue(item, itemSchemaNode);

					CollectionsKt.removeLast(path);

					// Items that fail to parse are dropped.
					if (child != null) {
						parsed.add(child);
					}
				}

				// Restored after the loop so that later sibling properties report under the outer
				// type again.
				this.rootName = previousRootName;

				// The returned list may be shorter than the input: [x, bad, y] yields two
				// elements, with the failure recorded in errors.
				return parsed;
			}

			return arrayValuesCopy;
		}

		// Scalars come back as coerced above, and null values on untyped nodes come back
		// unchanged.
		return value;
	}
}
