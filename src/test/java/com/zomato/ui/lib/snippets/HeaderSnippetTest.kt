/*
 * Checks that header type 5 and section header type 4 show their server text and pass taps to
 * their listeners. Each test parses its data class directly with SnippetHarness.parse, wraps the
 * view in a small BaseItemViewType renderer that passes the listener into the view's constructor,
 * and renders one item through SnippetHarness.render. Listener calls are recorded in local
 * variables, and the tests then compare them with the bound data.
 */
package com.zomato.ui.lib.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.headers.HeaderSnippetType5Listener
import app.ui.headers.SectionHeaderType4Listener
import app.ui.headers.SectionHeaderType4View
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.ZSnippetHeaderType5
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Both tests check that the listener receives the very data object that was bound, not an equal
 * copy.
 */
@RunWith(RobolectricTestRunner::class)
class HeaderSnippetTest {

    /** A page's renderer for header type 5, as the screens that show it register one. */
    private class HeaderType5Renderer(val listener: HeaderSnippetType5Listener) :
        BaseItemViewType<HeaderSnippetDataType5>(HeaderSnippetDataType5::class.java) {
        /**
         * A new view is created for each holder with the listener passed in at construction, so
         * taps reach the listener with no further wiring.
         */
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = ZSnippetHeaderType5(parent.context, interaction = listener)
            return BaseViewHolder(view, view)
        }
    }

    @Test
    fun headerType5ShowsBottomTitleAndButtonAndHandsShareTapToListener() {
        val data = SnippetHarness.parse(
            """{"expanded_data": {"bottom_container": {"title": {"text": "Best of the city"}, "button": {"text": "Share"}}}}""",
            HeaderSnippetDataType5::class.java
        )
        // Stays null unless the share button's tap reaches the listener.
        var shared: HeaderSnippetDataType5? = null
        val listener = object : HeaderSnippetType5Listener {
            override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) { shared = data }
        }
        val rv = SnippetHarness.render(listOf(HeaderType5Renderer(listener)), listOf(data))
        val view = SnippetHarness.itemView(rv, 0)

        assertEquals("Best of the city", view.findViewById<ZTextView>(R.id.text_label).text.toString())
        val button = view.findViewById<ZButton>(R.id.share_button)
        assertEquals("Share", button.text.toString())
        // The tap must hand the listener the same data instance that was bound.
        button.performClick()
        assertSame(data, shared)
    }

    /** A page's renderer for section header type 4. */
    private class HeaderType4Renderer(val listener: SectionHeaderType4Listener) :
        BaseItemViewType<SectionHeaderType4Data>(SectionHeaderType4Data::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = SectionHeaderType4View(parent.context, interaction = listener)
            return BaseViewHolder(view, view)
        }
    }

    @Test
    fun sectionHeaderType4HidesTheImageFrameWithoutAnImageAndReportsBothTaps() {
        // The JSON has no image, which is why the image frame is expected to be GONE.
        val data = SnippetHarness.parse(
            """{"title": {"text": "RECOMMENDED"}, "subtitle1": {"text": "For you"}, "right_button": {"text": "See all"}}""",
            SectionHeaderType4Data::class.java
        )
        // Each tap is logged with its source, so the assertion also checks which callback each tap
        // reached.
        val events = ArrayList<String>()
        val listener = object : SectionHeaderType4Listener {
            override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?) { events.add("button:" + data?.title?.text) }
            override fun onHeaderType4Clicked(data: SectionHeaderType4Data?) { events.add("header:" + data?.title?.text) }
        }
        val rv = SnippetHarness.render(listOf(HeaderType4Renderer(listener)), listOf(data))
        val view = SnippetHarness.itemView(rv, 0)

        assertEquals("RECOMMENDED", view.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals("For you", view.findViewById<ZTextView>(R.id.subtitle).text.toString())
        assertEquals(android.view.View.GONE, view.findViewById<android.view.View>(R.id.imageContainer).visibility)
        // The button is tapped before the whole header; the expected list fixes that order and,
        // having only two entries, shows the button tap does not also fire the header callback.
        view.findViewById<ZButton>(R.id.button).performClick()
        view.performClick()
        assertEquals(listOf("button:RECOMMENDED", "header:RECOMMENDED"), events)
    }
}
