/*
 * Checks that restaurant card type 4 shows its name, details, one rating block and a two-image
 * strip, and that strip and button taps reach the card's interaction with the server's click
 * actions. The card is rendered through SnippetHarness.render with a local renderer, after
 * ResourceHelper.context is set, since the card reads resources through that helper. The Recorder
 * keeps every action it receives, so each assertion can demand exactly one tap.
 */
package com.zomato.ui.lib.snippets

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.rescard.type4.RestaurantCardType4View
import app.resources2.ResourceHelper
import org.robolectric.RuntimeEnvironment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResCardSnippetTest {

    /** A listing page's renderer for restaurant card type 4. */
    private class ResCardType4Renderer(val interaction: RestaurantCardType4View.RestaurantCardInteractionType4) :
        BaseItemViewType<V2RestaurantCardDataType4>(V2RestaurantCardDataType4::class.java) {
        /**
         * The interaction is passed into the card's constructor; no listener is set after binding.
         */
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = RestaurantCardType4View(parent.context, interaction = interaction)
            return BaseViewHolder(view, view)
        }
    }

    /**
     * Records only the two callbacks the test taps; the trailing block and right block callbacks
     * are left empty.
     */
    private class Recorder : RestaurantCardType4View.RestaurantCardInteractionType4 {
        val bottomButton = ArrayList<ActionItemData>()
        val bottomContainer = ArrayList<ActionItemData>()
        override fun onBottomContainerClicked(actionItemData: ActionItemData) { bottomContainer.add(actionItemData) }
        override fun onTrailingBlockClicked(actionItemData: ActionItemData) {}
        override fun onBottomButtonClicked(actionItemData: ActionItemData) { bottomButton.add(actionItemData) }
        override fun onRightBlockClicked(actionItemData: ActionItemData) {}
    }

    /**
     * One trailing block, two bottom images and no right block: the visibilities and child counts
     * checked below follow from these counts.
     */
    private val json = """
        {"title": {"text": "Biryani House"}, "subtitle1": {"text": "Biryani, North Indian"},
         "subtitle2": {"text": "2.1 km"},
         "trailing_blocks": [{"title": {"text": "4.2"}, "subtitle1": {"text": "1k ratings"}}],
         "bottom_container": {"items": [{"url": "https://img.example/a.png"}, {"url": "https://img.example/b.png"}],
                              "click_action": {"type": "open_gallery"}},
         "button": {"text": "View menu", "click_action": {"type": "deeplink"}}}
    """

    @Test
    fun restaurantCardShowsNameDetailsRatingAndImagesAndHandsTapsToInteraction() {
        // The app's start hands its Application to the resource helper that the card reads.
        ResourceHelper.context = RuntimeEnvironment.getApplication()
        val data = SnippetHarness.parse(json, V2RestaurantCardDataType4::class.java)
        // Blocks the page decides to show (the page's curator marks them visible).
        data.trailingBlocks?.forEach { it.isVisible = true }
        val recorder = Recorder()
        val rv = SnippetHarness.render(listOf(ResCardType4Renderer(recorder)), listOf(data))
        val view = SnippetHarness.itemView(rv, 0)

        assertEquals("Biryani House", view.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals("Biryani, North Indian", view.findViewById<ZTextView>(R.id.subtitle1).text.toString())
        assertEquals("2.1 km", view.findViewById<ZTextView>(R.id.subtitle2).text.toString())
        // The one trailing block in the data fills trailing_block_1; trailing_block_2 has no data
        // and stays GONE.
        val rating = view.findViewById<View>(R.id.trailing_block_1)
        assertEquals(View.VISIBLE, rating.visibility)
        assertEquals("4.2", rating.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.trailing_block_2).visibility)
        // No right block in the data: its container is hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.rightContainerView).visibility)

        val strip = view.findViewById<LinearLayout>(R.id.bottom_container)
        // One child per bottom_container item: two URLs give two children.
        assertEquals(2, strip.childCount)
        // Tapping the second image hands over the container's single click_action, compared by
        // identity.
        strip.getChildAt(1).performClick()
        assertSame(data.bottomContainer?.clickAction, recorder.bottomContainer.single())

        val button = view.findViewById<ZButton>(R.id.bottom_button)
        assertEquals("View menu", button.text.toString())
        // The bottom button reports its own click_action, not the container's.
        button.performClick()
        assertSame(data.button?.clickAction, recorder.bottomButton.single())
    }
}
