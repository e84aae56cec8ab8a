// Stand-in for nl.siegmann epublib (epublib-core is not served by any registry), written for this
// project's EPUB reader (com.gallelio.activity.FolioActivity and the helpers that hand it a Book):
// reads an EPUB file: META-INF/container.xml names the package document, whose metadata gives
// the title, whose manifest gives the files and whose spine gives the reading order; the table
// of contents comes from the NCX file (EPUB 2) or the navigation document (EPUB 3).
package nl.siegmann.epublib.epub;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.domain.SpineReference;
import nl.siegmann.epublib.domain.TOCReference;

public class EpubReader {

    private static final String NS_DC = "http://purl.org/dc/elements/1.1/";
    private static final String NS_OPS = "http://www.idpf.org/2007/ops";

    public Book readEpub(InputStream in) throws IOException {
        Map<String, byte[]> entries = unzip(in);
        byte[] container = entries.get("META-INF/container.xml");
        if (container == null) {
            throw new IOException("Not an EPUB: META-INF/container.xml is missing");
        }
        Element rootfile = first(parse(container).getDocumentElement(), "rootfile");
        if (rootfile == null || rootfile.getAttribute("full-path").isEmpty()) {
            throw new IOException("Not an EPUB: container.xml names no package document");
        }
        String opfPath = rootfile.getAttribute("full-path");
        byte[] opfData = entries.get(opfPath);
        if (opfData == null) {
            throw new IOException("Package document " + opfPath + " is missing");
        }
        String opfDir = directoryOf(opfPath);
        Element opf = parse(opfData).getDocumentElement();

        Book book = new Book();
        NodeList titles = opf.getElementsByTagNameNS(NS_DC, "title");
        if (titles.getLength() > 0) {
            book.setTitle(titles.item(0).getTextContent().trim());
        }

        // Manifest: every file of the book, keyed by id and by href relative to the package document.
        Map<String, Resource> byId = new HashMap<>();
        String navHref = null;
        Element manifest = first(opf, "manifest");
        if (manifest != null) {
            for (Element item : children(manifest, "item")) {
                String href = decode(item.getAttribute("href"));
                String id = item.getAttribute("id");
                Resource resource = new Resource(id, entries.get(resolve(opfDir, href)), href,
                        item.getAttribute("media-type"));
                byId.put(id, resource);
                book.getResources().put(href, resource);
                if ((" " + item.getAttribute("properties") + " ").contains(" nav ")) {
                    navHref = href;
                }
            }
        }

        // Spine: the reading order, plus the id of the NCX file when there is one.
        String ncxId = null;
        Element spine = first(opf, "spine");
        if (spine != null) {
            ncxId = spine.getAttribute("toc");
            for (Element itemref : children(spine, "itemref")) {
                Resource resource = byId.get(itemref.getAttribute("idref"));
                if (resource != null) {
                    book.getSpine().getSpineReferences().add(new SpineReference(resource));
                }
            }
        }

        Resource ncx = ncxId == null || ncxId.isEmpty() ? null : byId.get(ncxId);
        if (ncx != null && ncx.getData() != null) {
            Element navMap = first(parse(ncx.getData()).getDocumentElement(), "navMap");
            if (navMap != null) {
                readNavPoints(navMap, book, opfDir, directoryOf(resolve(opfDir, ncx.getHref())),
                        book.getTableOfContents().getTocReferences());
            }
        } else if (navHref != null && book.getResources().get(navHref).getData() != null) {
            Element nav = findTocNav(parse(book.getResources().get(navHref).getData()).getDocumentElement());
            Element list = nav == null ? null : first(nav, "ol");
            if (list != null) {
                readNavList(list, book, opfDir, directoryOf(resolve(opfDir, navHref)),
                        book.getTableOfContents().getTocReferences());
            }
        }
        return book;
    }

    private void readNavPoints(Element parent, Book book, String opfDir, String tocDir, List<TOCReference> into) {
        for (Element navPoint : children(parent, "navPoint")) {
            Element label = first(navPoint, "text");
            Element content = first(navPoint, "content");
            TOCReference reference = reference(label == null ? "" : label.getTextContent().trim(),
                    content == null ? "" : content.getAttribute("src"), book, opfDir, tocDir);
            into.add(reference);
            readNavPoints(navPoint, book, opfDir, tocDir, reference.getChildren());
        }
    }

    private void readNavList(Element list, Book book, String opfDir, String tocDir, List<TOCReference> into) {
        for (Element li : children(list, "li")) {
            Element link = null;
            for (Element child : children(li, null)) {
                if ("a".equals(child.getLocalName()) || "span".equals(child.getLocalName())) {
                    link = child;
                    break;
                }
            }
            String title = link == null ? "" : link.getTextContent().trim();
            String src = link == null ? "" : link.getAttribute("href");
            TOCReference reference = reference(title, src, book, opfDir, tocDir);
            into.add(reference);
            for (Element sub : children(li, "ol")) {
                readNavList(sub, book, opfDir, tocDir, reference.getChildren());
            }
        }
    }

    /** A TOC entry whose src (relative to the TOC file) is turned into the resource it points at. */
    private TOCReference reference(String title, String src, Book book, String opfDir, String tocDir) {
        String fragment = null;
        int hash = src.indexOf('#');
        if (hash >= 0) {
            fragment = src.substring(hash + 1);
            src = src.substring(0, hash);
        }
        String zipPath = resolve(tocDir, decode(src));
        String href = zipPath.startsWith(opfDir) ? zipPath.substring(opfDir.length()) : zipPath;
        return new TOCReference(title, book.getResources().get(href), fragment);
    }

    private static Element findTocNav(Element root) {
        NodeList navs = root.getElementsByTagNameNS("*", "nav");
        Element fallback = null;
        for (int i = 0; i < navs.getLength(); i++) {
            Element nav = (Element) navs.item(i);
            String type = nav.getAttributeNS(NS_OPS, "type");
            if (type.isEmpty()) {
                type = nav.getAttribute("epub:type");
            }
            if ((" " + type + " ").contains(" toc ")) {
                return nav;
            }
            if (fallback == null) {
                fallback = nav;
            }
        }
        return fallback;
    }

    private static Map<String, byte[]> unzip(InputStream in) throws IOException {
        Map<String, byte[]> entries = new HashMap<>();
        ZipInputStream zip = new ZipInputStream(in);
        ZipEntry entry;
        byte[] buffer = new byte[8192];
        while ((entry = zip.getNextEntry()) != null) {
            if (entry.isDirectory()) {
                continue;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int read;
            while ((read = zip.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            entries.put(entry.getName(), out.toByteArray());
        }
        return entries;
    }

    private static Document parse(byte[] data) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setValidating(false);
            try {
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            } catch (Exception ignored) {
                // Not every parser knows this feature.
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setEntityResolver((publicId, systemId) -> new org.xml.sax.InputSource(new ByteArrayInputStream(new byte[0])));
            return builder.parse(new ByteArrayInputStream(data));
        } catch (Exception e) {
            throw new IOException("Cannot parse XML: " + e.getMessage(), e);
        }
    }

    /** The first descendant element with this local name. */
    private static Element first(Element parent, String localName) {
        NodeList list = parent.getElementsByTagNameNS("*", localName);
        if (list.getLength() == 0) {
            list = parent.getElementsByTagName(localName);
        }
        return list.getLength() == 0 ? null : (Element) list.item(0);
    }

    /** Direct child elements, all of them or those with this local name. */
    private static List<Element> children(Element parent, String localName) {
        List<Element> result = new java.util.ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                String name = node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
                if (localName == null || localName.equals(name)) {
                    result.add((Element) node);
                }
            }
        }
        return result;
    }

    private static String directoryOf(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash + 1);
    }

    /** Joins a relative path to a directory ("OEBPS/", "../a.html") and removes "." and "..". */
    private static String resolve(String dir, String relative) {
        Deque<String> parts = new ArrayDeque<>();
        for (String part : (dir + relative).split("/")) {
            if (part.isEmpty() || part.equals(".")) {
                continue;
            }
            if (part.equals("..")) {
                parts.pollLast();
            } else {
                parts.addLast(part);
            }
        }
        return String.join("/", parts);
    }

    private static String decode(String href) {
        try {
            return URLDecoder.decode(href.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return href;
        }
    }
}
