/*
 * Holds publication metadata items, three integer index lists and a type for both the EPUB and PDF
 * metadata interfaces, and writes them as JSON fields. The lists are stored as passed, not copied,
 * and getItems returns that same list, so outside changes show up in later output.
 */
package unnamed;

import com.telnetro.core.publication.base.PublicationMetadataItem;
import com.telnetro.core.publication.base.PublicationMetadataType;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class PublicationMetadataCollection implements com.telnetro.readingsystem.base.EpubPublicationMetadata,
        com.telnetro.readingsystem.base.PdfPublicationMetadata {
    public final ArrayList<PublicationMetadataItem> items;
    public final ArrayList<Integer> identifierIndexes;
    public final ArrayList<Integer> languageIndexes;
    public final ArrayList<Integer> titleIndexes;
    public final PublicationMetadataType type;
    public PublicationMetadataCollection(ArrayList<PublicationMetadataItem> items, ArrayList<Integer> identifierIndexes, ArrayList<Integer> languageIndexes, ArrayList<Integer> titleIndexes, PublicationMetadataType type) {
        this.items = items;
        this.identifierIndexes = identifierIndexes;
        this.languageIndexes = languageIndexes;
        this.titleIndexes = titleIndexes;
        this.type = type;
    }

    @Override
    public java.util.List<PublicationMetadataItem> getItems() {
        return this.items;
    }

    /**
     * Writes fields only, so the caller must already have opened a JSON object and closes it
     * afterwards. The output has the shape
     * "all":[{…}],"identifierIndexes":[…],"languageIndexes":[…],"titleIndexes":[…],"type":…, and
     * empty lists give empty arrays.
     */
    public void writeJson(JsonGenerator generator) throws IOException {
        generator.writeFieldName("all");
        generator.writeStartArray();
        for (PublicationMetadataItem metadataItem : this.items) {
            // Each item writes only its own fields, so the start and end object calls here wrap
            // them.
            generator.writeStartObject();
            metadataItem.serialize(generator);
            generator.writeEndObject();
        }
        // each header call closes the previous array and opens the named one
        HashCombiner.writeArrayHeader(generator, "identifierIndexes");
        Iterator<Integer> identifierIterator = this.identifierIndexes.iterator();
        while (identifierIterator.hasNext()) {
            generator.writeNumber(identifierIterator.next());
        }
        HashCombiner.writeArrayHeader(generator, "languageIndexes");
        Iterator<Integer> languageIterator = this.languageIndexes.iterator();
        while (languageIterator.hasNext()) {
            generator.writeNumber(languageIterator.next());
        }
        HashCombiner.writeArrayHeader(generator, "titleIndexes");
        Iterator<Integer> titleIterator = this.titleIndexes.iterator();
        while (titleIterator.hasNext()) {
            generator.writeNumber(titleIterator.next());
        }
        // Closes the titleIndexes array opened by the last header call, before the type field is
        // written.
        generator.writeEndArray();
        generator.writeFieldName("type");
        this.type.serialize(generator);
    }
}
