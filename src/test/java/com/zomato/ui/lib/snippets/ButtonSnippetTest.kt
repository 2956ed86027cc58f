/*
 * Renders two button snippets through SnippetHarness from JSON data: a text-button type 3, whose
 * button tap reports its data, and action-sheet button rows, whose click hands the listener their
 * parsed click_action only when one exists. It also checks that a row without a subtitle hides the
 * subtitle view.
 */
package com.zomato.ui.lib.snippets

import android.view.View
import app.actionsheet.button.ActionSheetButtonSnippet
import app.actionsheet.button.ButtonViewHolder
import app.snippets.textbutton.TextButtonSnippetDelegate
import app.snippets.textbutton.TextButtonSnippetView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ButtonSnippetTest {

    @Test
    fun textButtonType3ShowsTextsAndButtonAndReportsTap() {
        // The title, subtitle and button keys are expected to fill the views with ids title,
        // subtitle and button.
        val data = SnippetHarness.parse(
            """{"title": {"text": "Hungry?"}, "subtitle": {"text": "Order now"}, "button": {"text": "Explore"}}""",
            TextButtonSnippetDataType3::class.java
        )
        var tapped: TextButtonSnippetDataType3? = null
        val interaction = object : TextButtonSnippetView.TextButtonSnippetInteraction {
            override fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?) { tapped = data }
        }
        val rv = SnippetHarness.render(listOf(TextButtonSnippetDelegate(interaction)), listOf(data))
        val view = SnippetHarness.itemView(rv, 0)

        assertEquals("Hungry?", view.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals("Order now", view.findViewById<ZTextView>(R.id.subtitle).text.toString())
        val button = view.findViewById<ZButton>(R.id.button)
        assertEquals("Explore", button.text.toString())
        // performClick returns true only when a click listener ran, so this also asserts that the
        // button has one.
        assertTrue(button.performClick())
        // The interaction receives the same data instance that was bound.
        assertSame(data, tapped)
    }

    @Test
    fun actionSheetButtonHandsItsClickActionToTheListenerOnlyWhenItHasOne() {
        val withAction = SnippetHarness.parse(
            """{"title": {"text": "Share"}, "subtitle": {"text": "Send to a friend"}, "click_action": {"type": "share"}}""",
            ActionSheetButtonData::class.java
        )
        // Has no click_action and no subtitle.
        val withoutAction = SnippetHarness.parse("""{"title": {"text": "Close"}}""", ActionSheetButtonData::class.java)
        val received = ArrayList<ActionItemData>()
        val listener = object : ButtonViewHolder.ActionItemClickListener {
            override fun onItemClick(item: ActionItemData) { received.add(item) }
        }
        val rv = SnippetHarness.render(listOf(ActionSheetButtonSnippet(listener)), listOf(withAction, withoutAction))

        val first = SnippetHarness.itemView(rv, 0)
        assertEquals("Share", first.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals("Send to a friend", first.findViewById<ZTextView>(R.id.subtitle).text.toString())
        // Both rows are clicked, but only the first has an action to pass on.
        first.performClick()
        SnippetHarness.itemView(rv, 1).performClick()

        // One call in total: the row without an action calls nothing.
        assertEquals(1, received.size)
        // The listener receives the parsed clickAction object itself.
        assertSame(withAction.clickAction, received[0])
        // A missing subtitle leaves its view GONE.
        assertEquals(View.GONE, SnippetHarness.itemView(rv, 1).findViewById<View>(R.id.subtitle).visibility)
    }
}
