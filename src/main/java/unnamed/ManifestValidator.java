/*
 * Checks a parsed publication manifest against a fixed set of rules, repairs or removes what it
 * can, and turns the result into a WpManifestData paired with the list of problems it found.
 * validateManifest runs the checks in a fixed sequence and edits the ManifestData fields in place,
 * so later steps see earlier repairs. Every problem goes through addValidationError, which adds a
 * WpManifestValidationError to the shared errors list and logs it. filterValidUrls is the shared
 * helper that drops resources whose URL cannot be resolved against baseUri. The optional
 * DocumentSource supplies the entry page URI and its parsed document, which are used as fallbacks
 * for missing data.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.Unit;

import android.net.Uri;

import com.telnetro.core.publication.wp.WpLinkedResourceData;
import com.telnetro.core.publication.wp.WpLocalizableString;
import com.telnetro.core.publication.wp.WpLocalizableStringDirection;
import com.telnetro.core.publication.wp.WpManifestData;
import com.telnetro.core.publication.wp.WpManifestValidationError;
import com.telnetro.core.publication.wp.WpManifestValidationErrorProperty;

import errors.ManifestException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ManifestValidator {
    public final ManifestData manifest;
    public final Uri baseUri;
    public final DocumentSource source;
    public final ManifestLogger logger;
    /**
     * Rebuilt at the start of every validateManifest call and handed out in its result, so errors
     * from one run never carry into the next.
     */
    public ArrayList errors;

    /**
     * The logger is always the shared ManifestLogger.INSTANCE; only the manifest, the base URI and
     * the optional entry-page source vary per instance.
     */
    public ManifestValidator(ManifestData manifest, Uri baseUri, DocumentSource document) {
        ManifestLogger logger = ManifestLogger.INSTANCE;
        this.manifest = manifest;
        this.baseUri = baseUri;
        this.source = document;
        this.logger = logger;
        this.errors = new ArrayList();
    }

    /**
     * Returns a new list holding, in their original order, the resources whose url
     * UriUtils2.resolve accepts against baseUri; each rejected url adds one error under the given
     * property. Every element must be a ManifestResource, and the input list itself is left
     * unchanged.
     */
    public final ArrayList filterValidUrls(String property, Uri baseUri, List resources) {
        ArrayList valid = new ArrayList();

        Iterator iterator = resources.iterator();
        while (iterator.hasNext()) {
            Object o = iterator.next();
            String url = ((ManifestResource) o).url;

            try {
                // Only whether resolve throws matters here; the resolved value is discarded and
                // the resource keeps its original url string.
                UriUtils2.resolve(url, baseUri);
            } catch (Exception e) {
                addValidationError(property, "Removed invalid resource URL: \"" + url + "\"");
                continue;
            }

            valid.add(o);
        }

        return valid;
    }

    /**
     * Edits the manifest in place and then builds the immutable result from it, so the sequence of
     * steps matters: the reading order is filled before URLs are filtered, fragments are stripped
     * before duplicates are found, and the link checks rely on sets built from the reading order
     * and resources. Throws ManifestException when field C is empty and no source exists, and
     * IllegalAccessException from the reflective audiobook field check.
     */
    public final WpManifestProcessorResult validateManifest() throws ManifestException, IllegalAccessException {
        errors = new ArrayList();

        // readingOrder MUST not be empty.
        // If missing, replace it with the Primary Entry Page.
        List readingOrder = this.manifest.C;
        // A null list in C is replaced with a new empty one, so the emptiness test below and every
        // later step can treat C as present.
        if (readingOrder == null) {
            readingOrder = new ArrayList();
            this.manifest.C = readingOrder;
        }
        if (readingOrder.isEmpty()) {
            // Without a source there is no entry page to fall back on, so an empty C aborts the
            // whole validation instead of being reported.
            if (this.source == null) {
                throw new ManifestException(ManifestErrorType.INVALID_MANIFEST, "\"readingOrder\" is empty!");
            }

            List mutableReadingOrder = this.manifest.C;

            Uri uri = this.source.uri;
            String url = UriUtils2.stripFragment(uri);

            // Only the last constructor argument, the entry page URL with its fragment stripped,
            // is set; every other property of the new resource is null.
            ManifestResource resource = new ManifestResource(null, null, null, null, null, null, null, null, null, url);
            mutableReadingOrder.add(resource);
        }

        // Filter invalid inLanguage tags
        List inLanguage = this.manifest.u;
        if (inLanguage != null) {
            // Walks backward so that removing the tag at index never shifts tags that have not
            // been checked yet.
            for (int index = inLanguage.size() - 1; index >= 0; index--) {
                String tag = (String) inLanguage.get(index);
                // Matching ignores case. For example, "en-US" matches the primary subtag "en"
                // followed by the two-letter region "-US", so it is kept, while "english_us" fails
                // because an underscore appears nowhere in the pattern, so it is reported and
                // removed.
                if (!new Regex("^(?:(en-GB-oed|i-ami|i-bnn|i-default|i-enochian|i-hak|i-klingon|i-lux|i-mingo|i-navajo|i-pwn|i-tao|i-tay|i-tsu|sgn-BE-FR|sgn-BE-NL|sgn-CH-DE)|(art-lojban|cel-gaulish|no-bok|no-nyn|zh-guoyu|zh-hakka|zh-min|zh-min-nan|zh-xiang))$|^((?:[a-z]{2,3}(?:(?:-[a-z]{3}){1,3})?)|[a-z]{4}|[a-z]{5,8})(?:-([a-z]{4}))?(?:-([a-z]{2}|\\d{3}))?((?:-(?:[\\da-z]{5,8}|\\d[\\da-z]{3}))*)?((?:-[\\da-wy-z](?:-[\\da-z]{2,8})+)*)?(-x(?:-[\\da-z]{1,8})+)?$|^(x(?:-[\\da-z]{1,8})+)$", RegexOption.IGNORE_CASE).matches(tag)) {
                    this.addValidationError("inLanguage", "Invalid BCP 47 language tag: " + tag);
                    inLanguage.remove(index);
                }
            }
        }

        // conformsTo MUST not be empty.
        // If it's missing, default to "https://www.w3.org/TR/pub-manifest/"
        if (this.manifest.j.isEmpty()) {
            // An empty list in j gets the generic profile URL as its only entry, after one error
            // is recorded.
            this.addValidationError("conformsTo", "conformsTo property is missing! Defaulting to the generic \"https://www.w3.org/TR/pub-manifest/\"");

            List defaultConformsTo = CollectionsKt.mutableListOf(new String[]{"https://www.w3.org/TR/pub-manifest/"});
            this.manifest.j = defaultConformsTo;
        } else {
            // The accepted profile URLs are taken from the url of each ConformanceProfile
            // constant.
            ConformanceProfile[] profiles = ConformanceProfile.values();
            ArrayList validUrls = new ArrayList(profiles.length);

            for (ConformanceProfile profile : profiles) {
                validUrls.add(profile.url);
            }

            for (String conformProfile : (List<String>) this.manifest.j) {
                // An unsupported profile is only reported; it stays in the list and still counts
                // in the later audiobook checks.
                if (!validUrls.contains(conformProfile)) {
                    this.addValidationError("conformsTo", "Unsupported profile found: \"" + conformProfile + "\"");
                }
            }
        }

        // Validate URLs and remove invalid entries
        List readingOrderColl = this.manifest.C;
        if (readingOrderColl != null) {
            // Each list is rebuilt as a new mutable copy holding only the entries with resolvable
            // URLs. E and x are used without a null check here, so they must be non-null before
            // validation starts.
            this.manifest.C = CollectionsKt.toMutableList((Collection) this.filterValidUrls("readingOrder", this.baseUri, readingOrderColl));
        }

        this.manifest.E = CollectionsKt.toMutableList((Collection) this.filterValidUrls("resources", this.baseUri, this.manifest.E));
        this.manifest.x = CollectionsKt.toMutableList((Collection) this.filterValidUrls("links", this.baseUri, this.manifest.x));

        Iterable urls = this.manifest.I;
        if (urls != null) {
            ArrayList validEntries = new ArrayList();

            for (Object element : urls) {
                String url = (String) element;

                try {
                    UriUtils2.resolve(url, this.baseUri);
                } catch (Exception e) {
                    this.addValidationError("url", "Removed invalid resource URL: \"" + url + "\"");
                    continue;
                }

                validEntries.add(element);
            }

            this.manifest.I = CollectionsKt.toMutableList((Collection) validEntries);
        }

        readingOrderColl = this.manifest.C;

        // Remove fragment selectors in readingOrder
        if (readingOrderColl != null) {
            // The new list is sized to the old one, with 10 as the capacity when the size is
            // unknown.
            ArrayList updated = new ArrayList(IterablesKt.collectionSizeOrDefault(readingOrderColl, 10));

            for (ManifestResource resource : (List<ManifestResource>) readingOrderColl) {
                String url = resource.url;
                // Entries that reached this point already passed the resolve test in
                // filterValidUrls, so this resolve is expected to succeed.
                Uri uri = UriUtils2.resolve(url, this.baseUri);

                String fragment = uri.getFragment();
                // Any fragment other than one with a "t" selector is left as written. For
                // "track.mp3#t=10,20" the parsed selectors include "t", so the url is rewritten,
                // whereas "chapter.html#page=3" is left alone.
                if (fragment != null) {
                    // Only a media fragment with a "t" (time) selector is removed
                    boolean hasTimeSelector = false;
                    try {
                        List selectors = UriUtils2.parseQuery(fragment);
                        Iterator fragmentCheck = selectors.iterator();
                        while (fragmentCheck.hasNext()) {
                            FragmentSelector selector = (FragmentSelector) fragmentCheck.next();
                            if (Intrinsics.areEqual(selector.name, "t")) {
                                hasTimeSelector = true;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // A fragment that fails to parse is only logged as a warning;
                        // hasTimeSelector stays false and the URL is kept unchanged.
                        ManifestLogger.warn("Failed to decode fragment: " + fragment);
                    }

                    if (hasTimeSelector) {
                        String strippedUrl = UriUtils2.stripFragment(uri);
                        this.addValidationError("readingOrder", "Removed fragment selectors from resource URL: \"" + url + "\"");
                        // The new url is built from the resolved URI rather than the original
                        // string, so a relative url is replaced by its resolved form.
                        resource.url = strippedUrl;
                    }
                }

                updated.add(resource);
            }

            readingOrderColl = CollectionsKt.toMutableList((Collection) updated);
            this.manifest.C = readingOrderColl;
        }

        // Ensure all URLs are unique in readingOrder, resources, links
        List readingOrderItems = readingOrderColl == null ? CollectionsKt.emptyList() : readingOrderColl;
        // This set and resourceSet below are consulted again in the link loop, so both must be
        // complete before that loop runs.
        Set readingOrderSet = new LinkedHashSet();

        for (ManifestResource resource : (List<ManifestResource>) readingOrderItems) {
            String dupUrl = resource.url;
            String strippedUrl = UriUtils2.stripFragment(UriUtils2.encodePath(UriUtils2.resolve(dupUrl, this.baseUri)));
            if (readingOrderSet.contains(strippedUrl)) {
                this.addValidationError("readingOrder", "contains duplicate URL: " + dupUrl);
                continue;
            }
            readingOrderSet.add(strippedUrl);
        }

        Set resourceSet = new LinkedHashSet();

        for (ManifestResource resource : (List<ManifestResource>) this.manifest.E) {
            String resourceUrl = resource.url;
            String strippedUrl = UriUtils2.stripFragment(UriUtils2.encodePath(UriUtils2.resolve(resourceUrl, this.baseUri)));
            if (resourceSet.contains(strippedUrl)) {
                this.addValidationError("resources", "contains duplicate URL: " + resourceUrl);
                continue;
            }
            resourceSet.add(strippedUrl);
        }

        // Iterates backward because a matching link is removed by index. A link whose key is in
        // both sets is reported once, with readingOrder taking priority.
        for (int index = this.manifest.x.size() - 1; index >= 0; index--) {
            String uniqueUrl = ((ManifestResource) this.manifest.x.get(index)).url;
            String strippedUrl = UriUtils2.stripFragment(UriUtils2.encodePath(UriUtils2.resolve(uniqueUrl, this.baseUri)));
            if (readingOrderSet.contains(strippedUrl)) {
                this.addValidationError("links", "The URL \"" + uniqueUrl + "\" was removed from links because it already appears in \"readingOrder\"");
                this.manifest.x.remove(index);
            } else if (resourceSet.contains(strippedUrl)) {
                this.addValidationError("links", "The URL \"" + uniqueUrl + "\" was removed from links because it already appears in \"resources\"");
                this.manifest.x.remove(index);
            }
        }

        // MUST have an "id"
        String id = this.manifest.s;
        // A missing id is only reported, while an id that makes Uri.parse throw is reported and
        // then cleared.
        if (id == null) {
            this.addValidationError("id", "Property is missing.");
        } else {
            try {
                Uri.parse(id);
            } catch (Exception e) {
                this.addValidationError("id", "Property removed because it is not a valid URL. Got: \"" + this.manifest.s + "\"");
                this.manifest.s = null;
            }
        }

        // Validate total duration
        String duration = this.manifest.p;
        // -1.0 marks a total duration that is absent or was rejected, which switches off the
        // comparison with the summed reading-order durations further down.
        double totalDuration;
        if (duration != null) {
            // The pattern requires a leading "P" followed by at least one component, and a "T"
            // must be followed by a digit. "PT1H30M" passes, while a bare "P" or "PT" fails.
            if (new Regex("^P(?!$)(\\d+(?:\\.\\d+)?Y)?(\\d+(?:\\.\\d+)?M)?(\\d+(?:\\.\\d+)?W)?(\\d+(?:\\.\\d+)?D)?(T(?=\\d)(\\d+(?:\\.\\d+)?H)?(\\d+(?:\\.\\d+)?M)?(\\d+(?:\\.\\d+)?S)?)?$").matches(duration)) {
                totalDuration = Iso8601Utils.parseIsoDurationMillis(duration);
            } else {
                this.addValidationError("duration", "Invalid ISO 8601 duration: " + duration);
                this.manifest.p = null;
                totalDuration = -1.0;
            }
        } else {
            totalDuration = -1.0;
        }

        // Holds only the durations of reading-order entries that pass the same pattern; entries
        // with invalid or missing durations add nothing to the sum.
        double readingOrderDuration = 0.0;
        List durationReadingOrder = this.manifest.C;
        if (durationReadingOrder != null) {
            for (ManifestResource resource : (List<ManifestResource>) durationReadingOrder) {
                String resourceDuration = resource.duration;
                if (resourceDuration != null) {
                    if (new Regex("^P(?!$)(\\d+(?:\\.\\d+)?Y)?(\\d+(?:\\.\\d+)?M)?(\\d+(?:\\.\\d+)?W)?(\\d+(?:\\.\\d+)?D)?(T(?=\\d)(\\d+(?:\\.\\d+)?H)?(\\d+(?:\\.\\d+)?M)?(\\d+(?:\\.\\d+)?S)?)?$").matches(resourceDuration)) {
                        readingOrderDuration += Iso8601Utils.parseIsoDurationMillis(resourceDuration);
                    } else {
                        this.addValidationError("readingOrder", "\"readingOrder\" - Invalid ISO 8601 duration for resource \"" + resource.url + "\": " + resourceDuration);
                        resource.duration = null;
                    }
                } else if (this.manifest.j.contains("https://www.w3.org/TR/audiobooks/")) {
                    this.addValidationError("readingOrder", "Duration missing for resource \"" + resource.url + "\"");
                }
            }
        }

        // Allows up to 1000 in difference, in the units parseIsoDurationMillis returns. For
        // example, a declared "PT1H" gives 3600000 and items summing to 3601500 differ by 1500, so
        // an error is reported that shows 3602 against 3600 after dividing by 1000 and rounding.
        if (totalDuration != -1.0 && Math.abs(readingOrderDuration - totalDuration) > 1000.0) {
            this.addValidationError("duration", "The sum of the readingOrder items' duration (" + MathKt.roundToInt(readingOrderDuration / 1000.0) + ") does not match the declared total duration (" + MathKt.roundToInt(totalDuration / 1000.0) + ").");
        }

        // For resources and links an invalid duration is cleared and reported, but these durations
        // never count toward the reading-order total.
        for (ManifestResource resource : (List<ManifestResource>) this.manifest.E) {
            String resourceDuration = resource.duration;
            if (resourceDuration != null && !(new Regex("^P(?!$)(\\d+(?:\\.\\d+)?Y)?(\\d+(?:\\.\\d+)?M)?(\\d+(?:\\.\\d+)?W)?(\\d+(?:\\.\\d+)?D)?(T(?=\\d)(\\d+(?:\\.\\d+)?H)?(\\d+(?:\\.\\d+)?M)?(\\d+(?:\\.\\d+)?S)?)?$")).matches(resourceDuration)) {
                resource.duration = null;
                this.addValidationError("resources", "Invalid ISO 8601 duration for resource \"" + resource.url + "\": " + resourceDuration);
            }
        }

        for (ManifestResource resource : (List<ManifestResource>) this.manifest.x) {
            String linkDuration = resource.duration;
            if (linkDuration != null && !(new Regex("^P(?!$)(\\d+(?:\\.\\d+)?Y)?(\\d+(?:\\.\\d+)?M)?(\\d+(?:\\.\\d+)?W)?(\\d+(?:\\.\\d+)?D)?(T(?=\\d)(\\d+(?:\\.\\d+)?H)?(\\d+(?:\\.\\d+)?M)?(\\d+(?:\\.\\d+)?S)?)?$")).matches(linkDuration)) {
                resource.duration = null;
                this.addValidationError("links", "Invalid ISO 8601 duration for resource \"" + resource.url + "\": " + linkDuration);
            }
        }

        // Validate dateModified
        String dateModified = this.manifest.m;
        // A date that fails Iso8601Utils.isValidIsoDateTime is reported and then cleared; a null
        // date is neither checked nor reported.
        if (dateModified != null && !Iso8601Utils.isValidIsoDateTime(dateModified)) {
            this.addValidationError("dateModified", "Invalid date format: " + dateModified);
            this.manifest.m = null;
        }

        String datePublished = this.manifest.n;
        if (datePublished != null && !Iso8601Utils.isValidIsoDateTime(datePublished)) {
            this.addValidationError("datePublished", "Invalid date format: " + this.manifest.n);
            this.manifest.n = null;
        }

        String readingProgression = this.manifest.D;
        String normalizedProgression;
        if (readingProgression != null) {
            // Only the lowercase copy is compared, so a valid value such as "RTL" is accepted and
            // kept in its original casing.
            normalizedProgression = readingProgression.toLowerCase(Locale.ROOT);
        } else {
            normalizedProgression = null;
        }

        // Any other value, such as "auto", is reported and cleared.
        if (normalizedProgression != null && !Intrinsics.areEqual(normalizedProgression, "ltr") && !Intrinsics.areEqual(normalizedProgression, "rtl")) {
            this.addValidationError("readingProgression", "Must be either \"ltr\" or \"rtl\". Got: \"" + this.manifest.D + "\"");
            this.manifest.D = null;
        }

        // The rel values that are not allowed on links; each candidate rel is lowercased before it
        // is compared against this list.
        List rel = CollectionsKt.listOf(new String[]{"cover", "pagelist", "contents"});

        // Iterates backward because a link may be removed at its index. Only the first disallowed
        // rel is named: for a link with rel ["alternate", "Cover"], "Cover" matches once
        // lowercased, so the link is removed and the message shows "Cover" as written.
        for (int index = this.manifest.x.size() - 1; index >= 0; index--) {
            ManifestResource resource = (ManifestResource) this.manifest.x.get(index);
            List relAttr = resource.rel;
            // Unit.INSTANCE marks that the link had a rel list, whether or not it was removed;
            // null means rel was absent, which is reported below but does not remove the link.
            Unit relChecked;
            if (relAttr != null) {
                String restricted = "";
                boolean found = false;

                for (Object element : relAttr) {
                    String relValue = (String) element;
                    if (rel.contains(relValue.toLowerCase(Locale.ROOT))) {
                        restricted = relValue;
                        found = true;
                        break;
                    }
                }

                if (found) {
                    this.addValidationError("links", "Must not include cover, pagelist or contents. Removed link \"" + resource.url + "\" with rel: \"" + restricted + "\"");
                    this.manifest.x.remove(index);
                }

                relChecked = Unit.INSTANCE;
            } else {
                relChecked = null;
            }

            if (relChecked == null) {
                this.addValidationError("links", "The link \"" + resource.url + "\" is missing a \"rel\" attribute.");
            }
        }

        // The checker receives this validator and a shared flag holder, and it is run on the
        // reading order first and then on the resources, each time with the property name used for
        // its errors.
        BooleanHolder hasNullDimensions = new BooleanHolder();
        ResourceChecker resourceChecker = new ResourceChecker(this, hasNullDimensions);
        List checkedReadingOrder = this.manifest.C;
        resourceChecker.invoke(checkedReadingOrder == null ? CollectionsKt.emptyList() : checkedReadingOrder, "readingOrder");
        resourceChecker.invoke(this.manifest.E, "resources");

        List pagelistReadingOrder = this.manifest.C;
        // Scans the reading order followed by the resources. The first "pagelist" match only sets
        // the flag, and each later match adds one error without a property.
        Iterator it = CollectionsKt.plus(pagelistReadingOrder == null ? CollectionsKt.emptyList() : pagelistReadingOrder, this.manifest.E).iterator();
        boolean pagelistFound = false;

        while (it.hasNext()) {
            if (LinkMatcher.matches((ManifestResource) it.next(), "pagelist")) {
                if (pagelistFound) {
                    this.addValidationError(null, "Manifest should not contain multiple \"pagelist\" resources.");
                    continue;
                }
                pagelistFound = true;
            }
        }

        // For audiobooks, a doc-toc element in the entry page counts as a table of contents
        boolean tableOfContentsDefined;
        // For the audiobooks profile, the first element with role doc-toc in the entry document
        // counts as a table of contents before any "contents" resource is examined.
        if (this.manifest.j.contains("https://www.w3.org/TR/audiobooks/")) {
            Document tocDocument;
            Elements tocElements;
            Element tocElement;
            String tocText;
            if (this.source != null && (tocDocument = this.source.document) != null
                    && (tocElements = Selector.select("[role=doc-toc]", tocDocument)) != null
                    && (tocElement = tocElements.first()) != null) {
                tocText = tocElement.text();
            } else {
                tocText = null;
            }

            // Any matching element counts, even one whose text is empty, because only a non-null
            // text is required.
            tableOfContentsDefined = tocText != null;
        } else {
            tableOfContentsDefined = false;
        }

        List contentsReadingOrder = this.manifest.C;
        Iterator contentsIterator = CollectionsKt.plus(contentsReadingOrder == null ? CollectionsKt.emptyList() : contentsReadingOrder, this.manifest.E).iterator();

        // When the entry page already supplied a table of contents, even the first "contents"
        // resource is reported as a duplicate; otherwise the first one sets the flag and each
        // later one is reported.
        while (contentsIterator.hasNext()) {
            if (LinkMatcher.matches((ManifestResource) contentsIterator.next(), "contents")) {
                if (tableOfContentsDefined) {
                    this.addValidationError(null, "Manifest should not contain multiple \"contents\" resources.");
                    continue;
                }
                tableOfContentsDefined = true;
            }
        }

        if (this.manifest.j.contains("https://www.w3.org/TR/audiobooks/") && !tableOfContentsDefined) {
            this.addValidationError(null, "Table of contents not found");
        }

        // Builds the sorted set of unique keys taken from both the reading order and the
        // resources, using the same resolve, encodePath and stripFragment key as the duplicate
        // checks, and stores it in H.
        LinkedHashSet allUrls = new LinkedHashSet();
        Iterable readingOrderResources = this.manifest.C == null ? CollectionsKt.emptyList() : this.manifest.C;
        Set readingOrderUrls = CollectionsKt.toMutableSet(allUrls);

        for (ManifestResource resource : (Iterable<ManifestResource>) readingOrderResources) {
            readingOrderUrls.add(UriUtils2.stripFragment(UriUtils2.encodePath(UriUtils2.resolve(resource.url, this.baseUri))));
        }

        Set allResourceUrls = CollectionsKt.toMutableSet(readingOrderUrls);

        for (ManifestResource resource : (Iterable<ManifestResource>) this.manifest.E) {
            allResourceUrls.add(UriUtils2.stripFragment(UriUtils2.encodePath(UriUtils2.resolve(resource.url, this.baseUri))));
        }

        ArrayList urlList = new ArrayList();
        Iterator urlIterator = allResourceUrls.iterator();

        while (urlIterator.hasNext()) {
            urlList.add((String) urlIterator.next());
        }

        // Sorting fixes the order of H regardless of where each URL first appeared.
        this.manifest.H = CollectionsKt.toMutableList((Collection) CollectionsKt.sorted(urlList));

        if (this.source != null) {
            Uri entryUri = this.source.uri;
            // The entry URL goes only through stripFragment, while each resource key below also
            // goes through resolve and encodePath, so both strings must come out identical to
            // count as a match.
            String entryUrl = UriUtils2.stripFragment(entryUri);
            boolean entryFoundInReadingOrder = false;
            List entryReadingOrder = this.manifest.C;

            for (Iterator entryIterator = (entryReadingOrder == null ? CollectionsKt.emptyList() : entryReadingOrder).iterator(); entryIterator.hasNext();) {
                ManifestResource resource = (ManifestResource) entryIterator.next();

                try {
                    if (Intrinsics.areEqual(UriUtils2.stripFragment(UriUtils2.encodePath(UriUtils2.resolve(resource.url, this.baseUri))), entryUrl)) {
                        entryFoundInReadingOrder = true;
                    }
                } catch (Exception e) {
                    // Unlike the earlier steps, a failing resolve here is caught and reported, and
                    // the loop moves on to the next entry.
                    this.addValidationError("readingOrder", "Invalid resource URL found: " + resource.url);
                }
            }

            boolean entryFoundInResources = false;

            for (ManifestResource resource : (List<ManifestResource>) this.manifest.E) {
                try {
                    if (Intrinsics.areEqual(UriUtils2.stripFragment(UriUtils2.encodePath(UriUtils2.resolve(resource.url, this.baseUri))), entryUrl)) {
                        entryFoundInResources = true;
                    }
                } catch (Exception e) {
                    this.addValidationError("resources", "Invalid resource URL found: " + resource.url);
                }
            }

            // The error is added only when neither list contains the entry page.
            if (!entryFoundInReadingOrder && !entryFoundInResources) {
                this.addValidationError(null, "Entry page URL not found in either \"resources\" or \"readingOrder\"");
            }
        }

        // Generate the "name" property from the Primary Entry if missing
        List names = this.manifest.y;
        if (names == null) {
            names = new ArrayList();
            this.manifest.y = names;
        }

        // The name is taken from the entry document only when no name exists yet; the title
        // supplies the text, and the html element's lang and dir attributes supply the language
        // and direction.
        if (names.isEmpty() && this.source != null && this.source.document != null) {
            Document document = this.source.document;
            Node htmlNode = document.getElementsByTag("html").first();
            String lang = htmlNode != null ? htmlNode.attr("lang") : null;
            Node htmlDirNode = document.getElementsByTag("html").first();
            String dir;
            if (htmlDirNode != null) {
                dir = htmlDirNode.attr("dir");
            } else {
                dir = null;
            }

            Element titleElement = document.getElementsByTag("title").first();
            String title;
            if (titleElement != null) {
                title = titleElement.text();
            } else {
                title = null;
            }

            if (title != null) {
                List nameList = this.manifest.y;
                WpLocalizableStringDirection dirEnum = null;

                for (WpLocalizableStringDirection value : WpLocalizableStringDirection.values()) {
                    // Any dir other than exactly "ltr" or "rtl", including a missing one, is
                    // matched as null, so the loop then looks for a direction constant whose
                    // getValue() equals null; if none matches, dirEnum stays null.
                    if (Intrinsics.areEqual(value.getValue(),
                            !Intrinsics.areEqual(dir, "ltr") && !Intrinsics.areEqual(dir, "rtl") ? null : dir)) {
                        dirEnum = value;
                        break;
                    }
                }

                nameList.add(new WpLocalizableString(dirEnum, lang, title));
            }
        }

        List currentNames = this.manifest.y;
        // Reached when no name was declared and none could be taken from a title; the default name
        // is then recorded in English with left-to-right direction.
        if (currentNames.isEmpty()) {
            this.addValidationError("name", "Property is missing and no \"Primary Entry Page\" title is available. Defaulting \"name\" to \"Untitled Publication\"");
            this.manifest.y.add(new WpLocalizableString(WpLocalizableStringDirection.LTR, "en", "Untitled Publication"));
        }

        if (this.manifest.j.contains("https://www.w3.org/TR/audiobooks/")) {
            // Applies only under the audiobooks profile. Each declared field of ManifestData is
            // made accessible and read reflectively, and a field is reported only when its
            // declared name appears in this list and its value is null.
            List recommendedProperties = CollectionsKt.listOf(new String[]{"abridged", "accessibilityFeature", "accessibilityHazard", "accessibilitySummary", "accessMode", "accessModeSufficient", "author", "duration", "dateModified", "datePublished", "id", "inLanguage", "readBy", "readingProgression", "resources", "type", "url"});
            Field[] declaredFields = ManifestData.class.getDeclaredFields();

            for (Field field : declaredFields) {
                field.setAccessible(true);
                if (recommendedProperties.contains(field.getName()) && field.get(this.manifest) == null) {
                    this.addValidationError(field.getName(), "Recommended property missing.");
                }
            }

            // Resources are searched before the reading order, and the search stops at the first
            // "cover" match; a single error is added only when neither list has one.
            boolean coverFound = false;
            for (Object resource : this.manifest.E) {
                if (LinkMatcher.matches((ManifestResource) resource, "cover")) {
                    coverFound = true;
                    break;
                }
            }

            if (!coverFound) {
                List coverReadingOrder = this.manifest.C;
                if (coverReadingOrder != null) {
                    for (Object resource : coverReadingOrder) {
                        if (LinkMatcher.matches((ManifestResource) resource, "cover")) {
                            coverFound = true;
                            break;
                        }
                    }
                }
            }

            if (!coverFound) {
                this.addValidationError(null, "Audiobook :: Recommended link relation \"cover\" not found in \"resources\" or \"readingOrder\"");
            }

            List audioReadingOrder = this.manifest.C;
            int size = audioReadingOrder != null ? audioReadingOrder.size() : 0;
            boolean hasAudioResource = false;

            // Walks backward over C because non-audio entries are removed by index. An
            // encodingFormat beginning with "audio" in any case, such as "audio/mpeg", keeps the
            // entry and sets hasAudioResource, whereas "text/html" removes it. An entry without
            // encodingFormat is reported but kept, and it does not count as audio.
            for (int index = size - 1; index >= 0; index--) {
                List currentReadingOrder = this.manifest.C;
                if (currentReadingOrder != null) {
                    ManifestResource resource = (ManifestResource) currentReadingOrder.get(index);
                    if (resource != null) {
                        String encodingFormat = resource.encodingFormat;
                        Unit formatChecked;
                        if (encodingFormat != null) {
                            if (StringReplacer.startsWith(encodingFormat, "audio", true)) {
                                hasAudioResource = true;
                            } else {
                                List removeFrom = this.manifest.C;
                                if (removeFrom != null) {
                                    removeFrom.remove(index);
                                }

                                this.addValidationError("readingOrder", "Removed non-audio resource \"" + resource.url + "\" with encodingFormat \"" + encodingFormat + "\"");
                            }

                            formatChecked = Unit.INSTANCE;
                        } else {
                            formatChecked = null;
                        }

                        if (formatChecked == null) {
                            this.addValidationError("readingOrder", "Resource with URL \"" + resource.url + "\" is missing the \"encodingFormat\" property.");
                        }
                    }
                }
            }

            // This error is added directly instead of through addValidationError, so the message
            // is logged as a warning rather than an error; the property is found by the same
            // getValue lookup and stays null if nothing matches.
            if (!hasAudioResource) {
                WpManifestValidationErrorProperty readingOrderProperty = null;

                for (WpManifestValidationErrorProperty value : WpManifestValidationErrorProperty.values()) {
                    if (Intrinsics.areEqual(value.getValue(), "readingOrder")) {
                        readingOrderProperty = value;
                        break;
                    }
                }

                this.errors.add(new WpManifestValidationError(readingOrderProperty, "Must contain at least one audio resource."));
                String message = new ManifestException(ManifestErrorType.INVALID_MANIFEST, "Validation error :: readingOrder: Must contain at least one audio resource.").toString();
                ManifestLogger.warn(message);
            }

            // A missing or empty type list receives a single default: "Audiobook" under the
            // audiobooks profile, and "CreativeWork" otherwise.
            List types = this.manifest.G;
            if (types == null) {
                types = new ArrayList();
                this.manifest.G = types;
            }

            if (types.isEmpty()) {
                this.manifest.G.add("Audiobook");
            }
        } else {
            List types = this.manifest.G;
            if (types == null) {
                types = new ArrayList();
                this.manifest.G = types;
            }

            if (types.isEmpty()) {
                this.manifest.G.add("CreativeWork");
            }
        }

        // Links, reading order and resources are each turned into WpLinkedResourceData, keeping
        // their order; a null C becomes an empty list.
        ArrayList linkData = new ArrayList(IterablesKt.collectionSizeOrDefault(this.manifest.x, 10));
        for (ManifestResource resource : (Iterable<ManifestResource>) this.manifest.x) {
            linkData.add(resource.toWpLinkedResourceData());
        }

        List readingOrderData;
        List finalReadingOrder = this.manifest.C;
        if (finalReadingOrder != null) {
            ArrayList mappedReadingOrder = new ArrayList(IterablesKt.collectionSizeOrDefault(finalReadingOrder, 10));
            for (ManifestResource resource : (Iterable<ManifestResource>) finalReadingOrder) {
                mappedReadingOrder.add(resource.toWpLinkedResourceData());
            }
            readingOrderData = mappedReadingOrder;
        } else {
            readingOrderData = CollectionsKt.emptyList();
        }

        ArrayList<WpLinkedResourceData> resourceData = new ArrayList<>(IterablesKt.collectionSizeOrDefault(this.manifest.E, 10));
        for (ManifestResource resource : (Iterable<ManifestResource>) this.manifest.E) {
            resourceData.add(resource.toWpLinkedResourceData());
        }

        // The arguments are passed by position in field order from a to I. Links, reading order
        // and resources are replaced by their converted lists, and y, G and H become empty lists
        // when null, so the constructor's parameter order must match this sequence.
        WpManifestData wpManifestData = new WpManifestData(this.manifest.a, this.manifest.b, this.manifest.c,
                this.manifest.d, this.manifest.e, this.manifest.f, this.manifest.g, this.manifest.h, this.manifest.i,
                this.manifest.j, this.manifest.k, this.manifest.l, this.manifest.m, this.manifest.n, this.manifest.o,
                this.manifest.p, this.manifest.q, this.manifest.r, this.manifest.s, this.manifest.t, this.manifest.u,
                this.manifest.v, this.manifest.w, linkData,
                this.manifest.y == null ? CollectionsKt.emptyList() : this.manifest.y, this.manifest.z,
                this.manifest.A, this.manifest.B, readingOrderData, this.manifest.D, resourceData, this.manifest.F,
                this.manifest.G == null ? CollectionsKt.emptyList() : this.manifest.G,
                this.manifest.H == null ? CollectionsKt.emptyList() : this.manifest.H, this.manifest.I);
        // The result shares the errors list that this run filled.
        return new WpManifestProcessorResult(wpManifestData, this.errors);
    }

    /**
     * Maps the property string to the WpManifestValidationErrorProperty constant whose getValue()
     * equals it, or to null when property is null or nothing matches, then records the error and
     * logs it. For example, property "id" with message "Property is missing." is logged as the
     * ManifestException text built from "Validation error :: id: Property is missing.".
     */
    public final void addValidationError(String property, String message) {
        ArrayList errorList = this.errors;
        WpManifestValidationErrorProperty errorProperty = null;

        if (property != null) {
            for (WpManifestValidationErrorProperty value : WpManifestValidationErrorProperty.values()) {
                if (Intrinsics.areEqual(value.getValue(), property)) {
                    errorProperty = value;
                    break;
                }
            }
        }

        errorList.add(new WpManifestValidationError(errorProperty, message));
        String prefix;
        if (property != null) {
            prefix = "Validation error :: " + property + ": ";
        } else {
            prefix = "Validation error :: ";
        }

        // The exception is created only to format the log line and is never thrown.
        String logMessage = new ManifestException(ManifestErrorType.INVALID_MANIFEST, prefix + message).toString();
        ManifestLogger.error(logMessage);
    }
}
