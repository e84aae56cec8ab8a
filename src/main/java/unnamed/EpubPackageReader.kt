/*
 * Builds everything a reader needs from an unpacked EPUB archive, all inside the constructor. The
 * container document names the package document. That document's manifest items are indexed by id,
 * its spine itemrefs become content and reader documents in order, and its Dublin Core metadata
 * becomes the metadata collection. The SHA-256 hex digest of the package bytes is the hash
 * signature of both the manifest and the reader publication data. Navigation comes from the
 * navigation document or the NCX, with each entry resolved against its own file's path. A missing
 * file or a container without a rootfile throws IOException, so construction either completes or
 * fails.
 */
package unnamed

import com.telnetro.core.base.LocalizableString
import com.telnetro.core.io.ZipResourceProvider
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.core.publication.base.ContentDocumentData
import com.telnetro.core.publication.base.ContentDocumentFlowMode
import com.telnetro.core.publication.base.ContentDocumentLayout
import com.telnetro.core.publication.base.PageProgressionDirection
import com.telnetro.core.publication.base.PageSpreadSlot
import com.telnetro.core.publication.base.PublicationMetadataItem
import com.telnetro.core.publication.base.PublicationMetadataType
import com.telnetro.core.publication.base.PublicationOrientation
import com.telnetro.core.publication.base.RdfaProperty
import com.telnetro.core.publication.base.SyntheticSpreadBehavior
import com.telnetro.readingsystem.base.ContentPositionTimelineUnit
import com.telnetro.readingsystem.base.NavigationCollectionType
import com.telnetro.readingsystem.base.ReaderDocumentData
import com.telnetro.readingsystem.base.ReaderPublicationData
import com.telnetro.readingsystem.base.SyncMediaFormat
import com.telnetro.readingsystem.base.WebClientReaderPublicationNavigationCollectionData
import com.telnetro.readingsystem.base.WebClientReaderPublicationNavigationData
import com.telnetro.readingsystem.base.WebClientReaderPublicationNavigationItemData
import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.URI
import java.security.MessageDigest
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Element

/**
 * Opens an EPUB through its [ZipResourceProvider]: reads the OCF container (META-INF/container.xml)
 * for the package document, the package document's metadata, manifest and spine, and the
 * navigation (the EPUB 3 navigation document, or the NCX of EPUB 2).
 */
class EpubPackageReader(private val provider: ZipResourceProvider) {
    /**
     * Archive path of the package document, taken from the first rootfile's full-path anywhere in
     * the container.
     */
    val packagePath: String
    /**
     * provider.baseUrl followed by packagePath; every navigation entry's locator points at this
     * URL.
     */
    val packageUrl: String
    val manifest: PublicationManifest.EpubPublication
    val readerPublicationData: ReaderPublicationData
    val navigation: WebClientReaderPublicationNavigationData

    /**
     * A manifest entry: path is already resolved against the package document, mediaType is null
     * when the attribute is empty, and properties are split on single spaces with empty pieces
     * dropped.
     */
    private class Item(val id: String, val path: String, val mediaType: String?, val properties: Set<String>)

    init {
        /**
         * The container must be read first because only it names the package document; an empty
         * full-path counts as missing.
         */
        val container = parse(read(CONTAINER_PATH))
        packagePath = elements(container.documentElement, "rootfile").firstOrNull()?.getAttribute("full-path")
            ?.takeIf { it.isNotEmpty() } ?: throw IOException("No rootfile in $CONTAINER_PATH")
        packageUrl = provider.baseUrl + packagePath
        val packageBytes = read(packagePath)
        val opf = parse(packageBytes).documentElement

        /**
         * Keyed by id in document order; a later item with the same id replaces the earlier one
         * but keeps its place in the iteration order.
         */
        val items = LinkedHashMap<String, Item>()
        elements(opf, "item").forEach { item ->
            val id = item.getAttribute("id")
            // Example: with package OEBPS/content.opf and href text/ch%201.xhtml the stored path
            // is OEBPS/text/ch 1.xhtml, because resolve returns the decoded path.
            items[id] = Item(id, resolve(packagePath, item.getAttribute("href")), item.getAttribute("media-type").ifEmpty { null },
                item.getAttribute("properties").split(' ').filter { it.isNotEmpty() }.toSet())
        }
        val spineElement = elements(opf, "spine").firstOrNull()
        /**
         * A missing spine, a missing attribute or any value other than exactly rtl or ltr gives
         * AUTO.
         */
        val direction = when (spineElement?.getAttribute("page-progression-direction")) {
            "rtl" -> PageProgressionDirection.RTL
            "ltr" -> PageProgressionDirection.LTR
            else -> PageProgressionDirection.AUTO
        }
        /**
         * Only the first meta whose property is rendition:layout counts, and any text other than
         * pre-paginated means reflowable; this one layout is applied to every spine document.
         */
        val layout = if (metaProperty(opf, "rendition:layout") == "pre-paginated") ContentDocumentLayout.PRE_PAGINATED else ContentDocumentLayout.REFLOWABLE
        val contentDocuments = ArrayList<ContentDocumentData>()
        val readerDocuments = ArrayList<ReaderDocumentData>()
        /**
         * An itemref whose idref names no manifest item is skipped, so index counts only kept
         * entries: with refs a, unknown, b, document b gets index 1.
         */
        elements(opf, "itemref").forEach { ref ->
            val item = items[ref.getAttribute("idref")] ?: return@forEach
            val index = contentDocuments.size
            val url = provider.baseUrl + item.path
            // A substring test on the raw properties attribute; left wins when both words appear.
            val slot = when {
                "page-spread-left" in ref.getAttribute("properties") -> PageSpreadSlot.LEFT
                "page-spread-right" in ref.getAttribute("properties") -> PageSpreadSlot.RIGHT
                else -> PageSpreadSlot.AUTO
            }
            // A document is linear unless linear is exactly no; remote-resources and scripted come
            // from the manifest item's properties, not the itemref's.
            contentDocuments += ContentDocumentData(url, "remote-resources" in item.properties, ref.getAttribute("linear") != "no",
                index, layout, item.mediaType, slot, "scripted" in item.properties, SyntheticSpreadBehavior.AUTO)
            // Reader documents reuse the spine index and are flagged reflowable exactly when the
            // publication layout is.
            readerDocuments += ReaderDocumentData(emptyList(), index, SimpleLocatorData(url, emptyList()),
                layout == ContentDocumentLayout.REFLOWABLE, true, index)
        }

        val metadataItems = ArrayList<PublicationMetadataItem>()
        /**
         * Positions in metadataItems, recorded before each item is added so they equal its index:
         * metadata holding title then language gives titles [0] and languages [1].
         */
        val identifiers = ArrayList<Int>()
        val languages = ArrayList<Int>()
        val titles = ArrayList<Int>()
        elements(opf, "metadata").firstOrNull()?.childNodes?.let { nodes ->
            for (i in 0 until nodes.length) {
                val node = nodes.item(i) as? Element ?: continue
                // Only direct Dublin Core children of the first metadata element are kept; meta
                // elements and other namespaces are skipped.
                if (node.namespaceURI != DC_NAMESPACE) continue
                val name = node.localName
                when (name) {
                    "identifier" -> identifiers += metadataItems.size
                    "language" -> languages += metadataItems.size
                    "title" -> titles += metadataItems.size
                }
                // xml:lang is read through the XML namespace; an absent attribute gives null.
                val lang = node.getAttributeNS(XML_NAMESPACE, "lang").ifEmpty { null }
                metadataItems += PublicationMetadataItem(LocalizableString(null, lang, node.textContent.trim()), null,
                    RdfaProperty(name, DC_NAMESPACE), emptyList())
            }
        }
        val metadata = PublicationMetadataCollection(metadataItems, identifiers, languages, titles, PublicationMetadataType.EPUB_PUBLICATION_METADATA)
        /**
         * An item with the cover-image property wins; otherwise the content of meta name="cover"
         * is looked up as a manifest id.
         */
        val cover = items.values.firstOrNull { "cover-image" in it.properties }
            ?: metaContent(opf, "cover")?.let { items[it] }
        /**
         * Lowercase hex of the package bytes' SHA-256, 64 characters, so the same package document
         * always yields the same signature.
         */
        val hash = MessageDigest.getInstance("SHA-256").digest(packageBytes).joinToString("") { "%02x".format(it) }
        manifest = PublicationManifest.EpubPublication(layout, hash, direction, ContentDocumentFlowMode.AUTO, PublicationOrientation.AUTO,
            SyntheticSpreadBehavior.AUTO, contentDocuments, cover?.let { provider.baseUrl + it.path }, metadata)
        readerPublicationData = ReaderPublicationData(listOf(ContentPositionTimelineUnit.DOCUMENTS), emptyList(), packageUrl, hash, readerDocuments)

        /**
         * Full spine URLs, against which each navigation entry is matched to set its in-spine
         * flag.
         */
        val spinePaths = contentDocuments.map { it.contentUrl }
        val nav = items.values.firstOrNull { "nav" in it.properties }
        /**
         * The spine's toc attribute names the NCX by id; an empty or unknown id falls back to the
         * first item with the NCX media type.
         */
        val ncx = spineElement?.getAttribute("toc")?.let { items[it] } ?: items.values.firstOrNull { it.mediaType == "application/x-dtbncx+xml" }
        navigation = WebClientReaderPublicationNavigationData(
            when {
                // A navigation document takes precedence, and the NCX is read only when there is
                // none.
                nav != null -> readNavDocument(nav.path, spinePaths)
                ncx != null -> readNcx(ncx.path, spinePaths)
                else -> emptyList()
            }
        )
    }

    /**
     * Shared by readNavDocument and readNcx: each entry takes the next value before its children
     * are built, so ids follow document pre-order and a parent's id is smaller than its
     * children's.
     */
    private var nextItemId = 0

    /**
     * Every nav element anywhere in the document becomes a collection, typed by epub:type in the
     * OPS namespace or else a literal epub:type attribute; a nav without a direct ol is dropped,
     * though the index still counts it, so indexes can have gaps.
     */
    private fun readNavDocument(path: String, spineUrls: List<String>): List<WebClientReaderPublicationNavigationCollectionData> {
        val doc = parse(read(path))
        return elements(doc.documentElement, "nav").mapIndexedNotNull { index, nav ->
            val type = when (nav.getAttributeNS(OPS_NAMESPACE, "type").ifEmpty { nav.getAttribute("epub:type") }) {
                "toc" -> NavigationCollectionType.TOC
                "page-list" -> NavigationCollectionType.PAGE_LIST
                "landmarks" -> NavigationCollectionType.LANDMARKS
                "loa" -> NavigationCollectionType.LIST_OF_AUDIO_CLIPS
                "loi" -> NavigationCollectionType.LIST_OF_ILLUSTRATIONS
                "lot" -> NavigationCollectionType.LIST_OF_TABLES
                "lov" -> NavigationCollectionType.LIST_OF_VIDEO_CLIPS
                else -> NavigationCollectionType.CUSTOM
            }
            // The title is the first direct h1 to h6 child, trimmed, or null.
            val title = children(nav).firstOrNull { it.localName.matches(Regex("h[1-6]")) }?.textContent?.trim()
            val list = children(nav).firstOrNull { it.localName == "ol" } ?: return@mapIndexedNotNull null
            WebClientReaderPublicationNavigationCollectionData(navItems(list, path, null, spineUrls), index, title, type)
        }
    }

    private fun navItems(list: Element, basePath: String, parentId: Int?, spineUrls: List<String>): List<WebClientReaderPublicationNavigationItemData> =
        children(list).filter { it.localName == "li" }.map { li ->
            val id = nextItemId++
            val label = children(li).firstOrNull { it.localName == "a" || it.localName == "span" }
            // Hrefs are resolved against the navigation document's own path, not the package's.
            val href = label?.getAttribute("href")?.ifEmpty { null }?.let { resolve(basePath, it) }
            val sub = children(li).firstOrNull { it.localName == "ol" }
            item(id, parentId, href, label?.textContent?.trim().orEmpty(), spineUrls,
                sub?.let { navItems(it, basePath, id, spineUrls) } ?: emptyList())
        }

    /**
     * An NCX yields one untitled TOC collection at index 0; an NCX without a navMap yields no
     * collection.
     */
    private fun readNcx(path: String, spineUrls: List<String>): List<WebClientReaderPublicationNavigationCollectionData> {
        val root = parse(read(path)).documentElement
        val navMap = elements(root, "navMap").firstOrNull() ?: return emptyList()
        fun points(parent: Element, parentId: Int?): List<WebClientReaderPublicationNavigationItemData> =
            children(parent).filter { it.localName == "navPoint" }.map { point ->
                val id = nextItemId++
                val label = elements(point, "text").firstOrNull()?.textContent?.trim().orEmpty()
                // The first direct content child's src, resolved against the NCX path; without it
                // the entry has no href.
                val href = children(point).firstOrNull { it.localName == "content" }?.getAttribute("src")?.let { resolve(path, it) }
                item(id, parentId, href, label, spineUrls, points(point, id))
            }
        return listOf(WebClientReaderPublicationNavigationCollectionData(points(navMap, null), 0, null, NavigationCollectionType.TOC))
    }

    /** An entry's locator is on the publication's locator URL (the package document's); its selector is the entry's path. */
    private fun item(id: Int, parentId: Int?, href: String?, text: String, spineUrls: List<String>, children: List<WebClientReaderPublicationNavigationItemData>) =
        href?.let { provider.baseUrl + it }.let { url ->
            val target = url?.substringBefore('#')
            // An entry is in the spine when its URL without the fragment equals a spine URL:
            // ch1.xhtml#s2 matches the spine entry ch1.xhtml.
            WebClientReaderPublicationNavigationItemData(children, url, id, target != null && target in spineUrls,
                href?.let { SimpleLocatorData(packageUrl, listOf(it)) }, parentId, text)
        }

    /**
     * A path the provider has no bytes for throws IOException, which aborts the constructor.
     */
    private fun read(path: String): ByteArray = provider.readPath(path) ?: throw IOException("Missing $path in the EPUB")

    /**
     * Takes the trimmed text of the first meta anywhere in the package whose property attribute
     * matches.
     */
    private fun metaProperty(opf: Element, property: String): String? =
        elements(opf, "meta").firstOrNull { it.getAttribute("property") == property }?.textContent?.trim()

    /**
     * Takes the content attribute of the first meta whose name attribute matches, or null when
     * there is none.
     */
    private fun metaContent(opf: Element, name: String): String? =
        elements(opf, "meta").firstOrNull { it.getAttribute("name") == name }?.getAttribute("content")

    companion object {
        const val CONTAINER_PATH = "META-INF/container.xml"
        private const val DC_NAMESPACE = "http://purl.org/dc/elements/1.1/"
        private const val OPS_NAMESPACE = "http://www.idpf.org/2007/ops"
        private const val XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace"

        // Namespace awareness sets localName and namespaceURI, which elements, children and the
        // Dublin Core check depend on; entity references are not expanded.
        private fun parse(bytes: ByteArray): Document = DocumentBuilderFactory.newInstance().apply {
            isNamespaceAware = true
            isExpandEntityReferences = false
        }.newDocumentBuilder().parse(ByteArrayInputStream(bytes))

        // Returns descendants at any depth with this local name in any namespace, in document
        // order, not only direct children.
        private fun elements(root: Element, localName: String): List<Element> {
            val nodes = root.getElementsByTagNameNS("*", localName)
            return (0 until nodes.length).map { nodes.item(it) as Element }
        }

        // Returns direct element children only, skipping text and comment nodes.
        private fun children(parent: Element): List<Element> =
            (0 until parent.childNodes.length).mapNotNull { parent.childNodes.item(it) as? Element }

        /** The archive path that [href] names relative to the file at [basePath] (fragment kept). */
        fun resolve(basePath: String, href: String): String =
            URI(null, null, "/" + basePath, null).resolve(URI.create(href.replace(" ", "%20"))).let { uri ->
                (uri.path ?: "").removePrefix("/") + (uri.rawFragment?.let { "#$it" } ?: "")
            }
    }
}
