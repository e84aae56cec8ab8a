package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import android.net.Uri;

import com.telnetro.readingsystem.base.NavigationCollectionType;
import com.telnetro.readingsystem.formatadapter.wpaudiobook.AudioPublicationErrorType;
import com.telnetro.readingsystem.formatadapter.wpaudiobook.AudioPublicationException;
import com.telnetro.readingsystem.formatadapter.wpaudiobook.WpAudioDocument;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds a table of contents for an audio publication from an HTML document. parseDocument finds
 * the first element with role doc-toc and walks it with a node traverser. It takes the first
 * heading it reaches as the label and the first ol or ul that yields items as the entry list,
 * returning at most one TocList. parseList turns each visible li into a navigation item. For each
 * item it resolves the link's href against the base URI to find the matching audio document's
 * index and a fragment value, and it recurses into a nested ol. itemCounter numbers the items in
 * traversal order across all levels.
 */
public final class TocParser {
    public final Document document;
    public final Uri baseUri;
    public final List audioDocuments;
    public final String title;
    public final ManifestLogger logger;
    /**
     * Starts at 1 and is incremented once for each visible li that parseList examines, nested
     * lists included.
     */
    public int itemCounter;

    public TocParser(Document document, Uri uri, List list, String str) {
        ManifestLogger manifestLogger = ManifestLogger.DEFAULT;
        // Each getClass call acts as a null check, so a null argument throws NullPointerException.
        document.getClass();
        uri.getClass();
        list.getClass();
        str.getClass();
        manifestLogger.getClass();
        this.document = document;
        this.baseUri = uri;
        this.audioDocuments = list;
        this.title = str;
        this.logger = manifestLogger;
        itemCounter = 1;
    }

    public final ArrayList parseDocument() {
        TocList tocList;
        ArrayList arrayList = new ArrayList();
        Document document = this.document;
        Element first = Selector.select("[role=\"doc-toc\"]", document).first();
        // A document without a doc-toc element yields an empty list.
        if (first == null) {
            return arrayList;
        }
        NavigationCollectionType type = NavigationCollectionType.TOC;
        NodeTraverser nodeTraverser = new NodeTraverser(first, new PartOfTocPredicate(this));
        nodeTraverser.root = first;

        nodeTraverser.advance(new TocEntryHandler(this, first));

        String str;
        Element firstElement = document.getElementsByTag("base").first();
        // A base element's href replaces the base URI for resolving links; if resolving it throws,
        // the original URI is kept silently.
        if (firstElement != null) {
            str = firstElement.attr("href");
        } else {
            str = null;
        }

        Uri baseUri = this.baseUri;
        if (str != null) {
            try {
                UriUtils2.instance.getClass();
                baseUri = UriUtils2.encodePath(UriUtils2.resolve(str, baseUri));
            } catch (Exception e) {
            }
        }
        // Regex.matches needs the whole tag name to match, so only h1 through h6 count as
        // headings.
        Regex regex = new Regex("h[1-6]");
        List list = null;
        String str2 = null;
        while (true) {
            Node node = nodeTraverser.current;
            // The loop stops when the traversal is exhausted or once a list has produced items.
            if (node == null || list != null) {
                break;
            }
            Element element = (Element) node;
            String tagName = element.tag.name;
            boolean isHeading = false;
            // After a label is found, str2 is non-null, so later headings are ignored.
            if (str2 == null) {
                tagName.getClass();
                if (regex.matches(tagName)) {
                    isHeading = true;
                }
            }
            if (isHeading) {
                str2 = element.text();
            } else if (Intrinsics.areEqual(tagName, "ol") || Intrinsics.areEqual(tagName, "ul")) {
                // parseList returns null when a list yields no items, so the search goes on to the
                // next ol or ul.
                list = parseList(baseUri, element);
            }
            nodeTraverser.advance(new PartOfTocPredicate2(this));
        }

        // A heading without a usable list produces no TocList, and the result is then empty.
        if (list != null) {
            tocList = new TocList(list, str2, type, this.title);
        } else {
            tocList = null;
        }
        if (tocList != null) {
            arrayList.add(tocList);
        }
        return arrayList;
    }

    /**
     * Returns navigation items for the direct children of element, or null when none produces an
     * item.
     */
    public final ArrayList parseList(Uri uri, Element element) {
        ArrayList list = new Elements(element.children());
        ArrayList arrayList = new ArrayList();
        for (Element element2 : (ArrayList<Element>) list) {
            ReaderNavigationItem readerNavigationItem;
            String elementName = element2.tag.name;
            // Children that are not li, or that carry a hidden attribute, are skipped without
            // taking a number.
            if (!Intrinsics.areEqual(elementName, "li") || element2.hasAttr("hidden")) {
                 readerNavigationItem = null;
            } else {
                // The number is taken before the li's content is examined, so a parent gets a
                // lower number than its nested items. An li that ends up yielding nothing still
                // uses up a number.
                int i = itemCounter++;
                NodeTraverser nodeTraverser = new NodeTraverser(element2, new ListItemPredicate(this));
                nodeTraverser.advance(new ListItemHandler(this));
                String str = null;
                List nestedItems = null;
                Integer spineIndex = null;
                int fragmentId = 0;
                String href = null;
                while (true) {
                    Node node = nodeTraverser.current;
                    // The walk inside an li ends at the first nested list that yields items.
                    if (node == null || nestedItems != null) {
                        break;
                    }
                    Element element3 = (Element) node;
                    String tagName = element3.tag.name;
                    // Only the first a element supplies the label and href; an empty link text
                    // still sets str, so later anchors are ignored and href stays null.
                    if (str == null && Intrinsics.areEqual(tagName, "a")) {
                        str = element3.text();
                        if (str != null && str.length() != 0) {
                            href = element3.attr("href");
                            // A blank href skips resolution, leaving spineIndex null and
                            // fragmentId 0.
                            if (!StringUtils.isBlank(href)) {
                                try {
                                    UriUtils2.instance.getClass();
                                    Uri resolvedUri = UriUtils2.encodePath(UriUtils2.resolve(href, uri));
                                    // Linear search for the audio document whose content URL
                                    // equals the resolved link without its fragment; the index is
                                    // the match's position in audioDocuments, or -1 when none
                                    // matches. Example: a match on the second document gives index
                                    // 1.
                                    Iterator it = this.audioDocuments.iterator();
                                    int index = 0;
                                    while (true) {
                                        if (!it.hasNext()) {
                                            index = -1;
                                            break;
                                        }
                                        String contentUrl = ((WpAudioDocument) it.next()).getContentUrl();
                                        UriUtils2.instance.getClass();
                                        if (Intrinsics.areEqual(contentUrl, UriUtils2.stripFragment(resolvedUri))) {
                                            break;
                                        }
                                        index++;
                                    }
                                    if (index < 0) {
                                        spineIndex = null;
                                    } else {
                                        spineIndex = Integer.valueOf(index);
                                    }
                                    // fragmentId stays 0 when the fragment is absent or cannot be
                                    // parsed.
                                    ParsedFragment parsedFragment = FragmentParser.parse(resolvedUri.getFragment());
                                    if (parsedFragment != null) {
                                        fragmentId = parsedFragment.value;
                                    }
                                } catch (Exception e) {
                                    ManifestLogger manifestLogger = this.logger;
                                    StringBuilder sb = new StringBuilder();
                                    Uri path_uri = this.baseUri;
                                    sb.append(e);
                                    sb.append(" - source=\"");
                                    sb.append(path_uri.getPath());
                                    sb.append("\", href=\"");
                                    sb.append(href);
                                    sb.append('\"');
                                    AudioPublicationException ex = new AudioPublicationException(AudioPublicationErrorType.INVALID_URL_IN_PUBLICATION_RESOURCE, sb.toString());
                                    String message = ex.toString();
                                    manifestLogger.getClass();
                                    ManifestLogger.log(message);
                                }
                            }
                        }
                    } else if (str != null && Intrinsics.areEqual(tagName, "ol")) {
                        nestedItems = parseList(uri, element3);
                    }
                    nodeTraverser.advance(new ItemStepHandler(this));
                }
                // An li with neither a label nor nested items is dropped.
                if (str == null && nestedItems == null) {
                    readerNavigationItem = null;
                } else {
                    String title;
                    if (str != null) {
                        // Collapses each run of two or more whitespace characters into one space,
                        // then trims: "Chapter   1 " becomes "Chapter 1".
                        title = StringUtils.trim(new Regex("\\s{2,}").replaceAll(str, " ")).toString();
                    } else {
                        // An item that has only nested items gets an empty title.
                        title = "";
                    }
                    readerNavigationItem = new ReaderNavigationItem(spineIndex, fragmentId, nestedItems == null ? Collections2.emptyList() : nestedItems, href, i, title, this.title);
                }
            }
            if (readerNavigationItem != null) {
                arrayList.add(readerNavigationItem);
            }
        }
        // An empty result is returned as null, which tells callers that this list produced
        // nothing.
        if (arrayList.isEmpty()) {
            return null;
        } else {
            return arrayList;
        }
    }

    /**
     * Returns true only for an element that lacks a hidden attribute and whose tag is none of
     * article, aside, nav, section, blockquote, body, details, dialog, fieldset, figure or td.
     * Both patterns are anchored, so the whole tag name must match, and any node that is not an
     * element gives false.
     */
    public static final boolean isTraversable(TocParser parser, Node node) {
        boolean result;
        parser.getClass();
        if (node instanceof Element) {
            NodeFlags tag = ((Element) node).tag;
            Regex regex = new Regex("^(?:article|aside|nav|section)$");
            String str = tag.name;
            str.getClass();
            if (!regex.containsMatch(str)) {
                Regex regex2 = new Regex("^(?:blockquote|body|details|dialog|fieldset|figure|td)$");
                String str2 = tag.name;
                str2.getClass();
                if (!regex2.containsMatch(str2) && !node.hasAttr("hidden")) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }
}
