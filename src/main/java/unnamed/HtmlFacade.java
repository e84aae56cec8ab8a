package unnamed;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;

/**
 * Static entry points for parsing, cleaning and fetching HTML.
 */
public abstract class HtmlFacade {

    /**
     * Parse HTML into a Document.
     * @param html HTML to parse
     * @param baseUri base URI of document, for resolving relative URLs.
     * @return parsed Document
     * @see #parseBodyFragment(String, String)
     */
    public static Document parse(String html, String baseUri) {
        return TreeParser.parse(html, baseUri);
    }

    /**
     * Parse HTML into a Document, using the provided parser.
     * @param html HTML to parse
     * @param baseUri base URI of document, for resolving relative URLs.
     * @param parser alternate {@link TreeParser} to use.
     * @return parsed Document
     * @see #parseBodyFragment(String, String)
     */
    public static Document parse(String html, String baseUri, TreeParser parser) {
        // The supplied parser instance reads the string; baseUri is passed through unchanged.
        return parser.parseInput(new StringReader(html), baseUri);
    }

    /**
     * Parse HTML into a Document with an empty base URI, using the provided parser.
     * @param html HTML to parse
     * @param parser alternate {@link TreeParser} to use.
     * @return parsed Document
     */
    public static Document parse(String html, TreeParser parser) {
        return parser.parseInput(new StringReader(html), "");
    }

    /**
     * Parse HTML into a Document with an empty base URI.
     * @param html HTML to parse
     * @return parsed Document
     */
    public static Document parse(String html) {
        return TreeParser.parse(html, "");
    }

    /**
     * Parse a fragment of HTML into the body of a Document.
     * @param bodyHtml fragment of HTML
     * @param baseUri base URI of document, for resolving relative URLs.
     * @return parsed Document
     * @see #parse(String, String)
     */
    public static Document parseBodyFragment(String bodyHtml, String baseUri) {
        return TreeParser.parseBodyFragment(bodyHtml, baseUri);
    }

    /**
     * Same as the two-argument form, with an empty base URI.
     */
    public static Document parseBodyFragment(String bodyHtml) {
        return TreeParser.parseBodyFragment(bodyHtml, "");
    }

    /**
     * Fetch a URL with a GET request and parse its HTML into a Document.
     * @param url URL to connect to.
     * @param timeoutMillis timeout in milliseconds, 0 for infinite
     * @return parsed Document
     */
    public static Document parse(URL url, int timeoutMillis) throws IOException {
        // Everything runs inline on one connection. The timeout is checked before it is stored, so
        // a negative value throws before any request is sent.
        Connection con;
        Connection connection = con = HttpConnection.connect(url);
        ConnectionRequest request = ((HttpConnection) con).request;
        // 0 means no timeout; any negative value is rejected.
        Checks.isTrue(timeoutMillis >= 0, "Timeout milliseconds must be 0 (infinite) or greater");
        request.timeoutMillis = timeoutMillis;
        HttpConnection httpConnection = (HttpConnection) connection;
        ConnectionRequest getRequest = httpConnection.request;
        HttpMethod method = HttpMethod.GET;
        Checks.notNullParam(method, "method");
        getRequest.method = method;
        // The executed response is stored on the connection before anything reads it, and a null
        // result throws here.
        Checks.notNull(httpConnection.response = ConnectionResponse.execute(getRequest, null));
        ConnectionResponse response = httpConnection.response;
        ConnectionRequest responseRequest = response.request;
        // Parsing needs a response whose request actually ran.
        Checks.isTrue(response.executed, "Request must be executed (with .execute(), .get(), or .post() before parsing response");
        BodyInputStream stream = response.bodyStream;
        if (response.byteData != null) {
            // buffered body: parse from the buffered bytes instead of the original stream
            stream = BodyInputStream.wrap(new ByteArrayInputStream(response.byteData.array(), 0, response.byteData.limit()), 0);
            // Clearing the flag lets a buffered body be parsed again, because it is read from the
            // byte copy and not from the consumed stream.
            response.inputStreamRead = false;
        }
        // An unbuffered stream can be parsed only once; a second attempt throws here.
        Checks.isFalse(response.inputStreamRead, "Input stream already read and parsed, cannot re-read.");
        Checks.notNull(stream);
        // The flag is set before parsing, so a failing parse still leaves the stream marked as
        // read.
        response.inputStreamRead = true;
        // Relative links resolve against the response's URL, not the URL passed in.
        Document doc = DocumentParser.parseInputStream(stream, response.charset, response.url.toExternalForm(), responseRequest.parser);
        HttpConnection parsedConnection = new HttpConnection(0);
        parsedConnection.request = responseRequest;
        parsedConnection.response = response;
        Checks.notNull(parsedConnection);
        // The response charset is replaced with the charset the parsed document ended up using.
        response.charset = doc.outputSettings.charset.name();
        // The body is closed only after parsing, since the document no longer needs the stream.
        response.closeBody();
        return doc;
    }

    /**
     * Copies only what the safelist allows into a fresh shell with the same base URI, and returns
     * that body's inner HTML.
     */
    public static String clean(String bodyHtml, String baseUri, Safelist safelist) {
        if (baseUri.isEmpty()) {
            Objects.requireNonNull(safelist);
        }
        Document dirty = parseBodyFragment(bodyHtml, baseUri);
        SafelistFilter cleaner = new SafelistFilter(safelist);
        Checks.notNull(dirty);
        Document clean = Document.createShell(dirty.baseUri());
        Element dirtyBody = dirty.body();
        Element cleanBody = clean.body();
        NodeWalker.traverse(new CleaningVisitor(cleaner, dirtyBody, cleanBody), dirtyBody);
        // Output settings are cloned from the parsed input, so serialisation follows the input
        // document.
        Document.OutputSettings outputSettings = dirty.outputSettings.clone();
        Checks.notNull(outputSettings);
        clean.outputSettings = outputSettings;
        return clean.body().html();
    }

    /**
     * Set up a {@link Connection} to the specified URL.
     * @param url URL to connect to.
     * @return the connection
     */
    public static Connection connect(String url) {
        return HttpConnection.connect(url);
    }

    /**
     * Same as the three-argument clean, except the caller's output settings decide serialisation.
     */
    public static String clean(String bodyHtml, String baseUri, Safelist safelist, Document.OutputSettings outputSettings) {
        Document dirty = parseBodyFragment(bodyHtml, baseUri);
        SafelistFilter cleaner = new SafelistFilter(safelist);
        Checks.notNull(dirty);
        Document clean = Document.createShell(dirty.baseUri());
        Element dirtyBody = dirty.body();
        Element cleanBody = clean.body();
        NodeWalker.traverse(new CleaningVisitor(cleaner, dirtyBody, cleanBody), dirtyBody);
        Document.OutputSettings copiedSettings = dirty.outputSettings.clone();
        Checks.notNull(copiedSettings);
        clean.outputSettings = copiedSettings;
        // The caller's settings replace the copied ones; null throws.
        Checks.notNull(outputSettings);
        clean.outputSettings = outputSettings;
        return clean.body().html();
    }

    public static String clean(String bodyHtml, Safelist safelist) {
        return clean(bodyHtml, "", safelist);
    }

    /**
     * Test if the input body HTML has only tags and attributes allowed by the Safelist.
     * @param bodyHtml HTML to test
     * @param safelist safelist to test against
     * @return true if nothing was discarded and no parse errors were found; false otherwise
     * @see #clean(String, Safelist)
     */
    public static boolean isValid(String bodyHtml, Safelist safelist) {
        // Runs the same cleaning pass as clean, but only counts what the safelist would drop.
        SafelistFilter cleaner = new SafelistFilter(safelist);
        Document clean = Document.createShell("");
        Document dirty = Document.createShell("");
        // Only whether any error occurred matters, so tracking a single error is enough.
        ParseErrors errors = ParseErrors.tracking(1);
        // The fragment is parsed with the empty body as context, and the nodes are then inserted
        // at index 0.
        List<Node> nodes = TreeParser.parseFragment(bodyHtml, dirty.body(), "", errors);
        dirty.body().insertChildren(0, (List) nodes);
        Element dirtyBody = dirty.body();
        Element cleanBody = clean.body();
        CleaningVisitor visitor = new CleaningVisitor(cleaner, dirtyBody, cleanBody);
        NodeWalker.traverse(visitor, dirtyBody);
        // Valid only if nothing was discarded and the parse raised no error.
        return visitor.discardedCount == 0 && errors.isEmpty();
    }

    /**
     * Get a new {@link Connection}
     */
    public static Connection newSession() {
        return new HttpConnection();
    }

    public static Document parse(File file, String charsetName, String baseUri) throws IOException {
        return DocumentParser.load(file, charsetName, baseUri);
    }

    public static Document parse(File file, String charsetName) throws IOException {
        // The base URI defaults to the file's absolute path.
        return DocumentParser.load(file, charsetName, file.getAbsolutePath());
    }

    /**
     * Read a file, and parse it to a Document.
     * @param file input file to read.
     * @return parsed Document
     */
    public static Document parse(File file) throws IOException {
        // The charset name is passed as null.
        return DocumentParser.load(file, null, file.getAbsolutePath());
    }

    /**
     * Read a file, and parse it to a Document.
     * @param file input file to read.
     * @param charsetName character set of input
     * @param baseUri base URI of document, to resolve relative links against
     * @param parser alternate {@link TreeParser} to use.
     * @return parsed Document
     */
    public static Document parse(File file, String charsetName, String baseUri, TreeParser parser) throws IOException {
        return DocumentParser.load(file, charsetName, baseUri, parser);
    }

    public static Document parse(Path file, String charsetName, String baseUri) throws IOException {
        return DocumentParser.load(file, charsetName, baseUri);
    }

    /**
     * Read a file, and parse it to a Document.
     * @param file input file to read.
     * @param charsetName character set of input
     * @return parsed Document
     */
    public static Document parse(Path file, String charsetName) throws IOException {
        // The base URI defaults to the file's absolute path.
        return DocumentParser.load(file, charsetName, file.toAbsolutePath().toString());
    }

    /**
     * Read a file, and parse it to a Document.
     * @param file input file to read.
     * @return parsed Document
     */
    public static Document parse(Path file) throws IOException {
        // The charset name is passed as null, and the base URI is the absolute path.
        return DocumentParser.load(file, null, file.toAbsolutePath().toString());
    }

    /**
     * Read a file, and parse it to a Document.
     * @param file input file to read.
     * @param charsetName character set of input
     * @param baseUri base URI of document, to resolve relative links against
     * @param parser alternate {@link TreeParser} to use.
     * @return parsed Document
     */
    public static Document parse(Path file, String charsetName, String baseUri, TreeParser parser) throws IOException {
        return DocumentParser.load(file, charsetName, baseUri, parser);
    }

    /**
     * Read an input stream, and parse it to a Document, using the provided parser.
     * @param inputStream input stream to read.
     * @param charsetName character set of input
     * @param baseUri base URI of document, to resolve relative links against
     * @param parser alternate {@link TreeParser} to use.
     * @return parsed Document
     */
    public static Document parse(InputStream inputStream, String charsetName, String baseUri, TreeParser parser) throws IOException {
        return DocumentParser.load(inputStream, charsetName, baseUri, parser);
    }

    /**
     * Read an input stream, and parse it to a Document.
     * @param inputStream input stream to read.
     * @param charsetName character set of input
     * @param baseUri base URI of document, to resolve relative links against
     * @return parsed Document
     */
    public static Document parse(InputStream inputStream, String charsetName, String baseUri) throws IOException {
        return DocumentParser.load(inputStream, charsetName, baseUri);
    }
}
