/*
 * Fixed lookup from file extension to MIME type for web, audio, video, image, font and text files.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import java.util.Map;

public abstract class MimeTypes {
    /**
     * Keys are lowercase and have no dot, and lookups are case-sensitive, so "JPG" or ".jpg"
     * returns null. Several extensions share a type, such as mpg and mpeg, or mp4 and m4v. The map
     * is read-only.
     */
    public static final Map<String, String> MIME_TYPES_BY_EXTENSION = MapsKt.mapOf(TuplesKt.to("aac", "audio/aac"), TuplesKt.to("css", "text/css"), TuplesKt.to("gif", "image/gif"), TuplesKt.to("html", "text/html"), TuplesKt.to("jpg", "image/jpeg"), TuplesKt.to("js", "text/javascript"), TuplesKt.to("json", "application/json"), TuplesKt.to("mp3", "audio/mpeg"), TuplesKt.to("mp4", "video/mp4"), TuplesKt.to("mpg", "video/mpeg"), TuplesKt.to("mpeg", "video/mpeg"), TuplesKt.to("m4a", "audio/mp4"), TuplesKt.to("m4v", "video/mp4"), TuplesKt.to("ogg", "audio/ogg"), TuplesKt.to("otf", "font/opentype"), TuplesKt.to("png", "image/png"), TuplesKt.to("ttc", "font/truetype"), TuplesKt.to("ttf", "font/truetype"), TuplesKt.to("txt", "text/plain"), TuplesKt.to("svg", "image/svg+xml"), TuplesKt.to("wav", "audio/wav"), TuplesKt.to("webm", "video/webm"), TuplesKt.to("woff", "font/woff"), TuplesKt.to("woff2", "font/woff2"), TuplesKt.to("xhtml", "application/xhtml+xml"), TuplesKt.to("xml", "text/xml"));
}
