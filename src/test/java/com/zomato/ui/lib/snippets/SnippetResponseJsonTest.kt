/*
 * Checks that a server results list parsed by Gson keeps each entry's layout settings and a
 * payload typed by its snippet type, and that this payload then fills a view. The first test
 * passes the typed data through SnippetHarness with an image-text delegate and reads the bound
 * item view. The second covers entries whose type or layout config is odd or absent. The third
 * hands a whole header entry to GenericHeaderSnippet, which picks its child view, and follows a
 * button tap to the listener.
 */
package com.zomato.ui.lib.snippets

import app.ui.headers.HeaderInteractionListener
import app.ui.headers.HeaderSnippetType6View
import app.ui.imagetext.snippets.ImageTextType3Delegate
import app.ui.imagetext.type3.listener.ImageTextType3Listener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.atomiclib.atom.ZButton
import org.junit.Assert.assertSame
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A page's "results" list as the server sends it: each entry's layout_config.snippet_type picks
 * the data class its payload is parsed into, and that data reaches its view holder.
 */
@RunWith(RobolectricTestRunner::class)
class SnippetResponseJsonTest {

    private val gson = Gson()

    /**
     * The anonymous TypeToken subclass keeps the List element type at runtime, so Gson builds
     * SnippetResponseData entries; a bare List class would leave Gson filling the list with
     * generic maps.
     */
    private fun parse(json: String): List<SnippetResponseData> =
        gson.fromJson(json, object : TypeToken<List<SnippetResponseData>>() {}.type)

    @Test
    fun serverSnippetListReachesItsViewHolder() {
        // layout_type and section_count sit beside snippet_type inside layout_config, while the
        // title, subtitle1 and image payload sits under "data".
        val results = parse(
            """[{"layout_config": {"snippet_type": "image_text_snippet_type_3", "layout_type": "grid", "section_count": 3},
                 "data": {"title": {"text": "Pizza"}, "subtitle1": {"text": "80 places"}, "image": {"url": "https://img.example/p.png"}}}]"""
        )
        val snippet = results[0]
        assertEquals("grid", snippet.layoutData?.layoutType)
        assertEquals(3, snippet.layoutData?.sectionCount)
        // The cast doubles as the check that snippet_type chose this class; any other class fails
        // the test with a ClassCastException.
        val data = snippet.snippetData as ImageTextSnippetDataType3

        val rv = SnippetHarness.render(listOf(ImageTextType3Delegate(object : ImageTextType3Listener {
            override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {}
        })), listOf<UniversalRvData>(data))
        val view = SnippetHarness.itemView(rv, 0)
        assertEquals("Pizza", view.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals("80 places", view.findViewById<ZTextView>(R.id.subtitle).text.toString())
    }

    @Test
    fun snippetTypeIsMatchedIgnoringCaseAndPayloadMayUseTheTypeKey() {
        // Three entries: one whose payload sits under a key equal to its upper-case snippet type
        // instead of "data", one whose type matches no class, and one without any layout_config.
        val results = parse(
            """[{"layout_config": {"snippet_type": "V2_RES_SNIPPET_TYPE_4"},
                 "V2_RES_SNIPPET_TYPE_4": {"title": {"text": "Cafe"}}},
                {"layout_config": {"snippet_type": "no_such_snippet"}, "data": {"title": {"text": "x"}}},
                {"data": {"title": {"text": "y"}}}]"""
        )
        assertEquals("Cafe", (results[0].snippetData as V2RestaurantCardDataType4).title?.text)
        // An unknown type leaves the payload null but still keeps the layout config, with the type
        // as sent.
        assertNull(results[1].snippetData)
        assertEquals("no_such_snippet", results[1].layoutData?.snippetType)
        assertNull(results[2].layoutData)
        assertNull(results[2].snippetData)
    }

    @Test
    fun headerResponsePicksItsHeaderViewAndHandsButtonTapToListener() {
        val header = parse(
            """[{"layout_config": {"snippet_type": "header_snippet_type_6"},
                 "data": {"title": {"text": "Gold"}, "bottom_container": {"title": {"text": "Join today"}, "right_button": {"text": "Join"}}}}]"""
        )[0]
        var tapped: HeaderSnippetDataType6? = null
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the snippet is created so that the views it inflates from this
        // activity pick it up.
        activity.setTheme(com.application.zomato.R.style.AppTheme)
        val snippet = GenericHeaderSnippet(activity)
        snippet.setGenericHeaderInteraction(object : HeaderInteractionListener {
            override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?) {}
            override fun onHeaderType4Clicked(data: SectionHeaderType4Data?) {}
            override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {}
            override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) { tapped = data }
        })
        snippet.setHeaderData(header)

        // The cast checks that setHeaderData chose the type-6 view as the snippet's first child.
        val view = snippet.getChildAt(0) as HeaderSnippetType6View
        assertEquals("Gold", view.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals("Join today", view.findViewById<ZTextView>(R.id.bottom_title).text.toString())
        val button = view.findViewById<ZButton>(R.id.button)
        assertEquals("Join", button.text.toString())
        // performClick returns true only when a click listener is set on the button, so this also
        // checks that one was attached.
        assertTrue(button.performClick())
        // assertSame requires the listener to receive the very object parsed from the JSON, not an
        // equal copy.
        assertSame(header.snippetData, tapped)
    }
}
