/*
 * Checks, under Robolectric, that a generic bottom sheet built from server JSON draws its header,
 * footer button and snippet rows, that an accordion row opens when its chevron is tapped, and that
 * a text field row enrols typed text in the sheet's form. Each test parses a
 * GenericBottomSheetData with Gson, opens the sheet through SnippetHarness.openSheet, then lays
 * out the sheet's RecyclerView with SnippetHarness.layout before reading rows by id. The layout
 * call comes first because findViewHolderForAdapterPosition returns null for rows that have not
 * been laid out.
 */
package com.zomato.ui.lib.snippets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import app.snippets.textbutton.TextButtonSnippetView
import com.zomato.ui.lib.organisms.snippets.headers.ZSnippetHeaderType5
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A generic bottom sheet (the screen a snippet's "open_generic_bottom_sheet" action opens) shows the
 * server's snippets: its items are parsed by snippet_type and rendered through the sheet's adapter.
 */
@RunWith(RobolectricTestRunner::class)
class GenericSheetSnippetsTest {

    /**
     * One parser shared by all three tests for their JSON.
     */
    private val gson = Gson()

    /**
     * Returns the sheet fragment's root view for tests that only look up views; the text field
     * test calls SnippetHarness.openSheet itself because it also reads the sheet's formFields.
     */
    private fun openSheet(data: GenericBottomSheetData): View = SnippetHarness.openSheet(data).requireView()

    @Test
    fun sheetFromServerDataShowsItsHeaderImageTextAndButtonSnippets() {
        // The JSON has a sheet header, three items each tagged by layout_config.snippet_type, and
        // a bottom_button; the casts below expect each snippet_type to give its own row view
        // class.
        val data = gson.fromJson(
            """{"header": {"title": {"text": "Offers for you"}},
                "items": [
                  {"layout_config": {"snippet_type": "header_snippet_type_5"},
                   "data": {"expanded_data": {"bottom_container": {"title": {"text": "Best of the city"}, "button": {"text": "Share"}}}}},
                  {"layout_config": {"snippet_type": "image_text_snippet_type_3"},
                   "data": {"title": {"text": "Flat 50% off"}, "subtitle1": {"text": "On your first order"},
                            "image": {"url": "https://img.example/offer.png"}}},
                  {"layout_config": {"snippet_type": "text_button_snippet_type_3"},
                   "data": {"title": {"text": "Hungry?"}, "button": {"text": "Explore"}}}],
                "bottom_button": {"text": "Got it"}}""",
            GenericBottomSheetData::class.java
        )
        val root = openSheet(data)
        assertEquals("Offers for you", root.findViewById<ZTextView>(R.id.title).text.toString())
        // The footer is a container whose first child is the button built from bottom_button; the
        // test reads child 0 and casts it, so that button must be the container's first child.
        val footer = root.findViewById<android.view.ViewGroup>(R.id.bottom_button)
        assertEquals(View.VISIBLE, footer.visibility)
        assertEquals("Got it", (footer.getChildAt(0) as ZButton).text.toString())

        val list = root.findViewById<RecyclerView>(R.id.recycler_view)
        SnippetHarness.layout(list)
        // Three items in, three adapter rows out: no item is dropped or merged.
        assertEquals(3, list.adapter!!.itemCount)
        // Non-null is asserted because the 4000 px tall layout has bound all three rows.
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

        // The cast checks the row's view class, so a wrong snippet_type mapping fails here with a
        // ClassCastException.
        val header = row(0) as ZSnippetHeaderType5
        assertEquals("Best of the city", header.findViewById<ZTextView>(R.id.text_label).text.toString())
        assertEquals("Share", header.findViewById<ZButton>(R.id.share_button).text.toString())

        val offer = row(1) as ZImageTextSnippetType3
        assertEquals("Flat 50% off", offer.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals("On your first order", offer.findViewById<ZTextView>(R.id.subtitle).text.toString())
        // An image URL is present, so the image view is expected to be visible; whether the image
        // loads is not checked.
        assertEquals(View.VISIBLE, offer.findViewById<View>(R.id.image).visibility)

        val button = row(2) as TextButtonSnippetView
        assertEquals("Hungry?", button.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals("Explore", button.findViewById<ZButton>(R.id.button).text.toString())
    }

    @Test
    fun accordionInTheSheetOpensItsStepsWhenItsChevronIsTapped() {
        // is_expanded is false, so the row starts collapsed with two timeline steps waiting to be
        // shown.
        val data = gson.fromJson(
            """{"items": [{"layout_config": {"snippet_type": "accordion_snippet_type_1"},
                "data": {"header": {"title": {"text": "Order delivered"}},
                         "content": {"timeline": [{"vertical_subtitles": [{"text": "Placed"}]},
                                                  {"vertical_subtitles": [{"text": "Delivered"}]}]},
                         "is_expanded": false}}]}""",
            GenericBottomSheetData::class.java
        )
        val list = openSheet(data).findViewById<RecyclerView>(R.id.recycler_view)
        SnippetHarness.layout(list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Order delivered", row.findViewById<ZTextView>(R.id.subtitle1).text.toString())
        // Collapsed: the steps container is GONE before any tap.
        assertEquals(View.GONE, row.findViewById<View>(R.id.container).visibility)

        // The sheet's snippet provider flips the row's state and sends the expand payload to it.
        row.findViewById<View>(R.id.icon).performClick()
        // Lay out again so the rebind that the tap started is applied before the row is read.
        SnippetHarness.layout(list)
        // The holder is fetched again rather than reusing row, since the rebind may hand back a
        // different item view.
        val opened = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, opened.findViewById<View>(R.id.container).visibility)
        // One child view per timeline entry: two entries give two children.
        assertEquals(2, opened.findViewById<android.widget.LinearLayout>(R.id.container).childCount)
    }

    @Test
    fun textFieldInTheSheetShowsItsPlaceholderAndEnrolsWhatIsTypedInTheSheetsForm() {
        val data = gson.fromJson(
            """{"items": [{"layout_config": {"snippet_type": "textfield_snippet_type_1"},
                "data": {"id": "rider_note", "title": {"text": "Note for the rider"}, "placeholder": {"text": "Add a note"}}}]}""",
            GenericBottomSheetData::class.java
        )
        val sheet = SnippetHarness.openSheet(data)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        SnippetHarness.layout(list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup
        // The row is expected to hold the title TextView at index 0 and the EditText at index 1.
        val input = row.getChildAt(1) as android.widget.EditText
        assertEquals("Note for the rider", (row.getChildAt(0) as android.widget.TextView).text.toString())
        assertEquals("Add a note", input.hint.toString())
        // Nothing is enrolled in formFields before the user types.
        assertEquals(0, sheet.formFields.size)

        // Setting the text is what enrols the field: afterwards formFields holds exactly one
        // value, carrying the item's id and the typed text.
        input.setText("Leave at the door")
        val field = sheet.formFields.values.single() as com.zomato.ui.lib.data.textfield.TextFieldData
        assertEquals("rider_note", field.id)
        assertEquals("Leave at the door", field.text?.text)
    }
}
