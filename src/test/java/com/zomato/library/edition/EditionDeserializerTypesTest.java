/*
 * Parses single list items from JSON strings into EditionGenericListDeserializer.TypeData with
 * Gson and checks which payload class each snippet type yields. The read helper is the only way
 * into the parser, and each test inspects getType and getData on what it returns. The cases are a
 * top-level "type" field, a type given under layout_config.snippet_type, an unknown or absent
 * type, a feed item with no button, and a button's is_action_disabled flag.
 */
package com.zomato.library.edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer;
import com.zomato.library.edition.misc.helpers.FeedSnippetType1Model;
import com.zomato.library.edition.misc.models.EditionFeedSnippetType1Data;
import com.zomato.library.edition.misc.helpers.TextSnippetData;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/** The snippet type of a list item picks the class its payload is read into. */
public class EditionDeserializerTypesTest {

    /**
     * A fresh Gson with no adapters registered here, so whatever picks the payload class is
     * reached through the TypeData class alone.
     */
    private static EditionGenericListDeserializer.TypeData read(String json) {
        return new Gson().fromJson(json, EditionGenericListDeserializer.TypeData.class);
    }

    @Test
    public void typeOrLayoutConfigPicksThePayloadClass() {
        EditionGenericListDeserializer.TypeData tx = read(
                "{\"type\":\"transaction_snippet\",\"transaction_snippet\":{\"id\":\"t1\"}}");
        assertTrue(tx.getData() instanceof EditionGenericListDeserializer.EditionDashboardTransactionData);
        assertEquals("t1", ((EditionGenericListDeserializer.EditionDashboardTransactionData) tx.getData())
                .getTransactionData().getId());

        // With no top-level "type", the snippet type is read from layout_config, and the payload
        // is taken from the key of that same name.
        EditionGenericListDeserializer.TypeData text = read(
                "{\"layout_config\":{\"snippet_type\":\"text_snippet_type_1\"},\"text_snippet_type_1\":{}}");
        assertEquals("text_snippet_type_1", text.getType());
        assertTrue(text.getData() instanceof TextSnippetData);
    }

    @Test
    public void unknownTypeKeepsItsNameWithoutData() {
        // An unmapped type keeps its name while data stays null. An object with no type at all
        // yields an empty string, not null.
        EditionGenericListDeserializer.TypeData unknown = read("{\"type\":\"retired_snippet\"}");
        assertEquals("retired_snippet", unknown.getType());
        assertNull(unknown.getData());
        assertEquals("", read("{\"title\":\"x\"}").getType());
    }

    @Test
    public void feedSnippetWithoutAButtonHasNone() {
        // The cast relies on feed_snippet_type_1 mapping to FeedSnippetType1Model. The payload's
        // "items" array becomes getFeedData().getItemList().
        List<EditionFeedSnippetType1Data> items = ((FeedSnippetType1Model) read(
                "{\"type\":\"feed_snippet_type_1\",\"feed_snippet_type_1\":{\"items\":[{\"title\":{\"text\":\"Offer\"}}]}}")
                .getData()).getFeedData().getItemList();
        assertNull(items.get(0).getButtonData());
        // The item can be kept in and found in a set (its hash reads every field).
        assertTrue(new HashSet<>(items).contains(items.get(0)));
    }

    @Test
    public void buttonMarkedActionDisabledReadsDisabled() {
        // With is_action_disabled absent the button reads as enabled. The integer 1 reads as
        // disabled, so a JSON number drives the boolean getter.
        EditionGenericListDeserializer.EditionButtonSnippetData on = (EditionGenericListDeserializer.EditionButtonSnippetData)
                read("{\"type\":\"edition_button\",\"edition_button\":{\"text\":\"Apply\"}}").getData();
        assertFalse(on.getEditionButtonModel().isDisabled());
        EditionGenericListDeserializer.EditionButtonSnippetData off = (EditionGenericListDeserializer.EditionButtonSnippetData)
                read("{\"type\":\"edition_button\",\"edition_button\":{\"text\":\"Apply\",\"is_action_disabled\":1}}").getData();
        assertTrue(off.getEditionButtonModel().isDisabled());
    }
}
