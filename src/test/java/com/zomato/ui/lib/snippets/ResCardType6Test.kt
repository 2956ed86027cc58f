/*
 * Checks restaurant card type 6 in two settings: drawn inside a generic bottom sheet from sheet
 * JSON, and drawn through the renderers SnippetRendererFactory builds for a page listener. The
 * card template builds one sheet item and splices its argument in just before the data object's
 * closing brace, so an empty string leaves out click_action and a string starting with a comma
 * adds one. The sheet test checks text, rating tag, placeholder colour and action buttons; the
 * other two check that taps reach the listener with their actions and that a card without
 * click_action is not clickable.
 */
package com.zomato.ui.lib.snippets

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.home.bookmark.SnippetRendererFactory
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType6
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ZV2RestaurantCardType6
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Restaurant card type 6 (snippet type v2_res_snippet_type_6): a photo carousel over the
 * restaurant's name, cuisines and rating, with action buttons under it.
 */
@RunWith(RobolectricTestRunner::class)
class ResCardType6Test {

    /**
     * The image carries only placeholder_color red with tint 100 and no url, which is why the
     * sheet test expects a GradientDrawable placeholder.
     */
    private fun card(clickAction: String) = """
        {"layout_config": {"snippet_type": "v2_res_snippet_type_6"},
         "data": {"top_container": {"title": {"text": "Biryani Blues"}, "subtitle1": {"text": "Biryani, Mughlai"},
                                    "rating_snippets": [{"type": "tag", "tag": {"title": {"text": "4.3"}}}]},
                  "media_container": {"media_carousel": {"carousel_items": [
                      {"media_content": {"type": "image", "image": {"placeholder_color": {"type": "red", "tint": "100"}}}}]}},
                  "bottom_container": {"action_buttons": [{"text": "Order now", "click_action": {"type": "deeplink"}}]}
                  $clickAction}}"""

    @Test
    fun sheetShowsTheServersType6RestaurantCard() {
        // Empty argument: in this test the card has no click_action.
        val data = SnippetHarness.gson.fromJson("""{"items": [${card("")}]}""", GenericBottomSheetData::class.java)
        val sheet = SnippetHarness.openSheet(data)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        SnippetHarness.layout(list)
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView as ZV2RestaurantCardType6

        assertEquals("Biryani Blues", card.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals("Biryani, Mughlai", card.findViewById<ZTextView>(R.id.subtitle).text.toString())
        // The single tag rating is expected as the rating view's first child, a TextView.
        val rating = card.findViewById<RatingSnippetItem>(R.id.ratingSnippet)
        assertEquals(View.VISIBLE, rating.visibility)
        assertEquals("4.3", (rating.getChildAt(0) as TextView).text.toString())
        // No photo URL: the carousel's page shows the server's placeholder colour.
        val image = findImage(card.findViewById(R.id.media))!!
        // The cast fails if the image shows anything other than a GradientDrawable placeholder.
        val placeholder = image.drawable as GradientDrawable
        // The server's type red and tint 100 are expected to resolve to the sushi_red_100 colour
        // resource.
        assertEquals(ContextCompat.getColor(card.context, R.color.sushi_red_100), placeholder.color!!.defaultColor)
        val buttons = card.findViewById<LinearLayout>(R.id.action_button_container)
        assertEquals(View.VISIBLE, buttons.visibility)
        assertEquals("Order now", (buttons.getChildAt(0) as ZButton).text.toString())
    }

    /** The page's card listener: what each tap hands it. */
    private class Recorder : ZV2RestaurantCardType6.ActionListener {
        /**
         * Each card tap stores the bound data and the two actions the card hands over.
         */
        val cardTaps = ArrayList<Triple<V2RestaurantCardDataType6?, ActionItemData?, ActionItemData?>>()
        val buttonTaps = ArrayList<ActionItemData?>()
        override fun onZV2ResCardType6ActionButtonClicked(action: ActionItemData?) { buttonTaps.add(action) }
        override fun onZV2ResCardType6Clicked(data: V2RestaurantCardDataType6?, action1: ActionItemData?, action2: ActionItemData?) {
            cardTaps.add(Triple(data, action1, action2))
        }
    }

    /** The card parsed as a sheet's item and drawn by the renderers the app builds for [recorder]'s page. */
    private fun render(json: String, recorder: Recorder): Pair<V2RestaurantCardDataType6, ZV2RestaurantCardType6> {
        // Parsed through the sheet's item parsing so snippetData gets the class its snippet_type
        // maps to; a different mapping fails at the cast on the next line.
        val item = SnippetHarness.gson.fromJson("""{"items": [$json]}""", GenericBottomSheetData::class.java).items!!.single()
        val data = item.snippetData as V2RestaurantCardDataType6
        // The renderers come from SnippetRendererFactory.buildSnippets with the recorder as
        // listener, so the taps below also check that the factory wires that listener in.
        val rv = SnippetHarness.render(SnippetRendererFactory.buildSnippets(recorder), listOf(data))
        return data to SnippetHarness.itemView(rv, 0) as ZV2RestaurantCardType6
    }

    @Test
    fun cardAndButtonTapsGoToThePagesCardListenerWithTheirActions() {
        val recorder = Recorder()
        // Adds a card-level click_action of type open_restaurant, which makes the container
        // clickable.
        val (data, card) = render(card(""", "click_action": {"type": "open_restaurant"}"""), recorder)
        val container = card.findViewById<View>(R.id.container)
        assertTrue(container.isClickable)
        container.performClick()
        // single() fails on zero or several taps, so exactly one card tap must be recorded.
        val (tapped, action, secondary) = recorder.cardTaps.single()
        assertSame(data, tapped)
        assertEquals("open_restaurant", action?.actionType)
        // The JSON has only one card action, so the second one is null.
        assertEquals(null, secondary)

        (card.findViewById<LinearLayout>(R.id.action_button_container).getChildAt(0) as ZButton).performClick()
        // The button tap reports that button's own click_action instance.
        assertSame(data.bottomContainer!!.actionButtons!![0].clickAction, recorder.buttonTaps.single())
    }

    @Test
    fun cardWithoutClickActionIsNotClickable() {
        val recorder = Recorder()
        val (_, card) = render(card(""), recorder)
        val container = card.findViewById<View>(R.id.container)
        // Without click_action the container is not clickable, and even a forced click records
        // nothing.
        assertFalse(container.isClickable)
        container.performClick()
        assertTrue(recorder.cardTaps.isEmpty())
    }

    /**
     * Depth-first search that returns the first ZRoundedImageView in child order, or null if the
     * tree has none.
     */
    private fun findImage(view: View): ZRoundedImageView? = when (view) {
        is ZRoundedImageView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findImage(view.getChildAt(it)) }
        else -> null
    }
}
