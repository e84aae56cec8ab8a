/*
 * Holds the reading properties and spine of a publication and writes them as JSON fields through a
 * Jackson generator. writeJson writes field names and values only, with no enclosing braces, so
 * the caller must open an object before the call and close it afterwards. The EPUB and PDF
 * subclasses set the type in their constructors and override writeJson. Each override calls the
 * base method first and then adds its own fields, so the shared fields always come first.
 */
package unnamed;

import com.telnetro.core.publication.base.ContentDocumentData;
import com.telnetro.core.publication.base.ContentDocumentFlowMode;
import com.telnetro.core.publication.base.ContentDocumentLayout;
import com.telnetro.core.publication.base.PageProgressionDirection;
import com.telnetro.core.publication.base.PublicationOrientation;
import com.telnetro.core.publication.base.SyntheticSpreadBehavior;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.util.ArrayList;

import com.telnetro.core.publication.base.PublicationType;

public abstract class PublicationManifest {

    public final ContentDocumentLayout defaultLayout;
    public final String hashSignature;
    public final PageProgressionDirection pageProgressionDirection;
    public final ContentDocumentFlowMode preferredFlowMode;
    public final PublicationOrientation preferredOrientation;
    public final SyntheticSpreadBehavior preferredSyntheticSpreadBehavior;
    /**
     * A raw list: writeJson casts each element to ContentDocumentData, so an element of any other
     * type fails with ClassCastException only when the JSON is written.
     */
    public final ArrayList spine;
    public final PublicationType type;

    public PublicationManifest(ContentDocumentLayout layout, String hashSignature, PageProgressionDirection direction, ContentDocumentFlowMode flowMode, PublicationOrientation orientation, SyntheticSpreadBehavior spreadBehavior, ArrayList spine, PublicationType type) {
        this.defaultLayout = layout;
        this.hashSignature = hashSignature;
        this.pageProgressionDirection = direction;
        this.preferredFlowMode = flowMode;
        this.preferredOrientation = orientation;
        this.preferredSyntheticSpreadBehavior = spreadBehavior;
        this.spine = spine;
        this.type = type;
    }

    /**
     * Fields are written in a fixed order, and each property's serialize call must write exactly
     * one value after its field name.
     */
    public void writeJson(JsonGenerator generator) throws IOException {
        generator.writeFieldName("defaultLayout");
        this.defaultLayout.serialize(generator);
        generator.writeFieldName("hashSignature");
        generator.writeString(this.hashSignature);
        generator.writeFieldName("pageProgressionDirection");
        this.pageProgressionDirection.serialize(generator);
        generator.writeFieldName("preferredFlowMode");
        this.preferredFlowMode.serialize(generator);
        generator.writeFieldName("preferredOrientation");
        this.preferredOrientation.serialize(generator);
        generator.writeFieldName("preferredSyntheticSpreadBehavior");
        this.preferredSyntheticSpreadBehavior.serialize(generator);
        generator.writeFieldName("spine");
        generator.writeStartArray();
        for (Object data : this.spine) {
            // Each spine element gets its braces here, so ContentDocumentData.serialize is
            // expected to write only the inner fields.
            generator.writeStartObject();
            ((ContentDocumentData) data).serialize(generator);
            generator.writeEndObject();
        }
        generator.writeEndArray();
        generator.writeFieldName("type");
        // The type is written as its getValue string, unlike the other properties, which serialize
        // themselves.
        String value = this.type.getValue();
        generator.writeString(value);
    }

    // Subclass: PublicationManifest$EpubPublication
    public static final class EpubPublication extends PublicationManifest {

        public final String coverImageUrl;
        public final PublicationMetadataCollection metadata;

        public EpubPublication(ContentDocumentLayout layout, String hashSignature, PageProgressionDirection direction, ContentDocumentFlowMode flowMode, PublicationOrientation orientation, SyntheticSpreadBehavior spreadBehavior, ArrayList spine, String coverImageUrl, PublicationMetadataCollection metadata) {
            // The type is fixed to EPUB, so callers cannot pass a different one.
            super(layout, hashSignature, direction, flowMode, orientation, spreadBehavior, spine, PublicationType.EPUB);
            this.coverImageUrl = coverImageUrl;
            this.metadata = metadata;
        }

        @Override
        public final void writeJson(JsonGenerator generator) throws IOException {
            super.writeJson(generator);
            String coverUrl = this.coverImageUrl;
            // A null cover URL is written as an explicit JSON null instead of being left out, so
            // the key is always present.
            if (coverUrl != null) {
                generator.writeFieldName("coverImageUrl");
                generator.writeString(coverUrl);
            } else {
                generator.writeNullField("coverImageUrl");
            }
            generator.writeFieldName("metadata");
            // As with the spine, this code writes the braces and the metadata's writeJson writes
            // only the fields inside them.
            generator.writeStartObject();
            this.metadata.writeJson(generator);
            generator.writeEndObject();
        }
    }

    // Subclass: PublicationManifest$PdfPublication
    public static final class PdfPublication extends PublicationManifest {

        public final PublicationMetadataCollection metadata;

        public PdfPublication(ContentDocumentLayout layout, String hashSignature, PageProgressionDirection direction, ContentDocumentFlowMode flowMode, PublicationOrientation orientation, SyntheticSpreadBehavior spreadBehavior, ArrayList spine, PublicationMetadataCollection metadata) {
            // The type is fixed to PDF; unlike the EPUB case there is no cover field, only
            // metadata.
            super(layout, hashSignature, direction, flowMode, orientation, spreadBehavior, spine, PublicationType.PDF);
            this.metadata = metadata;
        }

        @Override
        public final void writeJson(JsonGenerator generator) throws IOException {
            super.writeJson(generator);
            generator.writeFieldName("metadata");
            generator.writeStartObject();
            this.metadata.writeJson(generator);
            generator.writeEndObject();
        }
    }
}
