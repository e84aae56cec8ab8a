/*
 * Checks two reader rules with plain assertions. A SimpleLocatorData written inside a JSON object
 * gives exactly its source URL and selector list, and it parses back to an equal value. Parsing
 * throws IOException when either field is absent. BookmarkHandler.calculateLeftPage maps a spread
 * index to the 0-based index of its left page.
 */
package com.torberio.scoop.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.telnetro.core.locator.SimpleLocatorData;
import com.torberio.pdfreader.BookmarkHandler;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;

import org.junit.Test;

/** Rules the readers rest on: locators as the bridge carries them, and the pages a PDF bookmark covers. */
public class ReaderRulesTest {

    /**
     * One mapper supplies both the factory for the generator that writes the locator and the tree
     * reader that parses it back.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    @Test
    public void aLocatorCrossesTheBridgeUnchangedAndNeedsBothFields() throws Exception {
        SimpleLocatorData locator = new SimpleLocatorData("OEBPS/chapter1.xhtml", Arrays.asList("#para-2", "/4/2"));
        StringWriter out = new StringWriter();
        try (JsonGenerator generator = JSON.getFactory().createGenerator(out)) {
            // serialize writes only the locator's fields, so the test opens and closes the
            // enclosing object itself; the asserted output and the ObjectNode cast both need that
            // object.
            generator.writeStartObject();
            locator.serialize(generator);
            generator.writeEndObject();
        }
        assertEquals("{\"sourceUrl\":\"OEBPS/chapter1.xhtml\",\"selectors\":[\"#para-2\",\"/4/2\"]}", out.toString());
        assertEquals(locator, SimpleLocatorData.Companion.parse((ObjectNode) JSON.readTree(out.toString())));

        // Each malformed input leaves out one of the two fields, so each field is shown to be
        // required on its own.
        assertThrows(IOException.class, () -> SimpleLocatorData.Companion.parse((ObjectNode) JSON.readTree("{\"selectors\":[]}")));
        assertThrows(IOException.class, () -> SimpleLocatorData.Companion.parse((ObjectNode) JSON.readTree("{\"sourceUrl\":\"a.xhtml\"}")));
    }

    @Test
    public void aTwoPageSpreadBookmarksItsLeftPageAndTheNext() {
        BookmarkHandler handler = new BookmarkHandler();
        // Spread 0 is the cover alone (its left page is -1); spread n shows pages 2n-1 and 2n (0-based).
        assertEquals(-1, handler.calculateLeftPage(0));
        assertEquals(1, handler.calculateLeftPage(1));
        // Spread 3 gives 2·3−1 = 5.
        assertEquals(5, handler.calculateLeftPage(3));
    }
}
