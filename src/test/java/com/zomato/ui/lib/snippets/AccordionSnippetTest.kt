/*
 * Parses an accordion snippet from JSON through SnippetHarness, renders it in a RecyclerView with
 * its delegate, and checks the header, footer and timeline views, the chevron tap, and the expand
 * payload sent through notifyItemChanged.
 */
package com.zomato.ui.lib.snippets

import android.view.View
import android.widget.LinearLayout
import app.accordion.type1.AccordionSnippetType1Delegate
import app.accordion.type1.AccordionSnippetType1ViewHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionType1ExpandPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccordionSnippetTest {

    /**
     * Two timeline entries should yield two step views, and is_expanded false starts the accordion
     * collapsed.
     */
    private val json = """
        {"header": {"title": {"text": "Order delivered"}, "subtitle1": {"text": "2 items"}},
         "footer": {"subtitle1": {"text": "Need help?"}},
         "content": {"timeline": [
            {"vertical_subtitles": [{"text": "Placed"}, {"text": "10:02"}]},
            {"vertical_subtitles": [{"text": "Delivered"}]}]},
         "is_expanded": false}
    """

    @Test
    fun accordionShowsHeaderFooterAndTimelineAndExpandsOnPayload() {
        val data = SnippetHarness.parse(json, AccordionSnippetDataType1::class.java)
        var tapped: AccordionSnippetDataType1? = null
        val interaction = object : AccordionSnippetType1ViewHolder.AccordionSnippetType1Interaction {
            override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1) { tapped = data }
        }
        val rv = SnippetHarness.render(listOf(AccordionSnippetType1Delegate(interaction)), listOf(data))
        val view = SnippetHarness.itemView(rv, 0)

        // The header title lands in the view with id subtitle1 and the header subtitle1 in
        // subtitle2, so the ids do not match the JSON keys.
        assertEquals("Order delivered", view.findViewById<ZTextView>(R.id.subtitle1).text.toString())
        assertEquals("2 items", view.findViewById<ZTextView>(R.id.subtitle2).text.toString())
        assertEquals("Need help?", view.findViewById<ZTextView>(R.id.bottomContainerTitle).text.toString())
        val steps = view.findViewById<LinearLayout>(R.id.container)
        // One child per timeline entry.
        assertEquals(2, steps.childCount)
        // Collapsed: the steps are hidden until the chevron or a payload opens them.
        assertEquals(View.GONE, steps.visibility)

        // Tapping the chevron hands the interaction the same data instance that was bound.
        view.findViewById<View>(R.id.icon).performClick()
        assertSame(data, tapped)

        // A partial update with an expand payload followed by a layout pass; the item view is
        // looked up again rather than reusing the earlier reference.
        rv.adapter!!.notifyItemChanged(0, AccordionType1ExpandPayload(true))
        SnippetHarness.layout(rv)
        val after = SnippetHarness.itemView(rv, 0)
        assertEquals(View.VISIBLE, after.findViewById<View>(R.id.container).visibility)
        // Expanding shows both the step container and the top separator.
        assertEquals(View.VISIBLE, after.findViewById<View>(R.id.topSeperator).visibility)
    }
}
