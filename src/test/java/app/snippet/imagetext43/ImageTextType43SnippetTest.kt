/*
 * Parses JSON into ImageTextSnippetDataType43 and adds a deeplink click action with copy. It
 * renders the data through ImageTextType43Delegate in a SnippetHarness list. It checks that the
 * title, second subtitle and right title reach their text views. It also checks that a tap on the
 * item view hands the click action to the interaction callback exactly once.
 */
package app.snippet.imagetext43

import app.ui.imagetext.snippets.ImageTextType43Delegate
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.snippets.SnippetHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ImageTextType43SnippetTest {

    @Test
    fun serverSnippetShowsItsTextsAndReportsTaps() {
        val data = SnippetHarness.parse(
            """{"title":{"text":"Free delivery"},"subtitle":{"text":"On orders above 199"},
               "subtitle2":{"text":"Today only"},"right_title":{"text":"Apply"}}""",
            ImageTextSnippetDataType43::class.java
        ).copy(clickAction = ActionItemData(actionType = "deeplink"))
        // Collects every action the delegate reports. single() below fails unless exactly one tap
        // arrived.
        val taps = mutableListOf<ActionItemData?>()
        val rv = SnippetHarness.render(
            listOf(ImageTextType43Delegate(object : ImageTextInteraction {
                override fun onImageTextType43Click(actionData: ActionItemData?) { taps += actionData }
            })),
            listOf(data)
        )
        val view = SnippetHarness.itemView(rv, 0)
        assertEquals("Free delivery", view.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals("Today only", view.findViewById<ZTextView>(R.id.subtitle2).text.toString())
        assertEquals("Apply", view.findViewById<ZTextView>(R.id.rightTitle).text.toString())

        view.performClick()
        // The action passed to the callback is the one added with copy, identified by its deeplink
        // type.
        assertEquals("deeplink", taps.single()?.actionType)
    }
}
