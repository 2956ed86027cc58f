package com.library.zomato.ordering.crystalrevolution

import app.http.GsonHelper
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A tracking page snippet's payload is read by its layout's snippet type (else the item's own
 * type), from "data" or else from under the type's key: the page's own cards and timeline here,
 * every other type through the shared snippet table; an unknown type leaves no payload.
 */
@RunWith(RobolectricTestRunner::class)
class CrystalSnippetParsingTest {

    private fun parse(json: String): CrystalSnippetItemsData =
        GsonHelper.getGson().fromJson(json, CrystalSnippetItemsData::class.java)

    @Test
    fun payloadIsReadByTheSnippetType() {
        val rider = parse("""{"layout_config":{"snippet_type":"CRYSTAL_SNIPPET_TYPE_1"},"data":{"title":{"text":"Ravi"}}}""")
        assertEquals("Ravi", (rider.snippetData as CrystalSnippetDataType1).title?.text)

        val timeline = parse("""{"type":"timeline_type_1","timeline_type_1":{"timeline":[{"items":[{"type":"text","text":{"text":"Order placed"}}]}]}}""")
        assertEquals("Order placed", (timeline.snippetData as TimelineDataType1).timeline!![0].items!![0].text?.text)

        val shared = parse("""{"layout_config":{"snippet_type":"text_snippet_type_1"},"text_snippet_type_1":{"title":{"text":"Bill"}}}""")
        assertTrue(shared.snippetData is TextSnippetType1Data)

        assertNull(parse("""{"layout_config":{"snippet_type":"unknown_type"},"data":{"title":{"text":"x"}}}""").snippetData)
    }
}
