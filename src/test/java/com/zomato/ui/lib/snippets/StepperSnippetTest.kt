/*
 * Checks the text-button snippet's stepper and how stepper state is read from JSON. The first test
 * builds a holder on a root holding only a stepper and binds snippet data whose button carries a
 * click action. It then taps the stepper's children, relying on their order minus, label, plus,
 * and records each reported tap in a list. The second test parses a StepperData with the app's
 * Gson.
 */
package com.zomato.ui.lib.snippets

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.core.ui.atoms.tracking.TrackingProvider
import app.http.GsonHelper
import app.textbutton.type2.holder.TextButtonViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Text-button snippet: its stepper taps report the snippet's button action to the page. */
@RunWith(RobolectricTestRunner::class)
class StepperSnippetTest {

    @Test
    fun stepperTapsReportTheBoundButtonActionAndShowTheCount() {
        val context = RuntimeEnvironment.getApplication()
        // The stepper carries the action_button id, and it is the only view in the root that the
        // holder is built on.
        val stepper = ZStepper(context).apply { id = R.id.action_button }
        val root = FrameLayout(context).apply { addView(stepper) }
        val clicks = mutableListOf<ActionItemData?>()
        val holder = TextButtonViewHolder(root, object : TextButtonViewHolder.TextButtonListener {
            override fun onStepperClicked(clickAction: ActionItemData?, trackingProvider: TrackingProvider?) {
                clicks.add(clickAction)
            }
            override fun onSubtitleClicked(clickAction: ActionItemData?, trackingProvider: TrackingProvider?) {}
        })
        val action = ActionItemData(actionType = "add_to_cart")
        // Assigning snippetData binds the holder; the button's clickAction is what each later tap
        // reports.
        holder.snippetData = TextButtonSnippetDataType2(buttonData = ButtonData().apply { clickAction = action })

        val minus = stepper.getChildAt(0) as TextView
        val label = stepper.getChildAt(1) as TextView
        val plus = stepper.getChildAt(2) as TextView
        // At zero the minus button is hidden and the add label shows.
        assertEquals(View.GONE, minus.visibility)
        assertEquals("ADD", label.text.toString())
        plus.performClick()
        // single() also fails unless exactly one tap has been reported so far.
        assertSame(action, clicks.single())

        // The owner sets the new count; the stepper then shows it and allows decrement.
        stepper.setCount(2, true)
        assertEquals("2", label.text.toString())
        minus.performClick()
        // With the count at 2, a minus tap is reported as well, making the second entry.
        assertEquals(2, clicks.size)

        // A disabled stepper reports nothing on plus.
        stepper.disableStepper()
        plus.performClick()
        assertEquals(2, clicks.size)
        // Besides ignoring taps, a disabled stepper is drawn with alpha below full opacity.
        assertTrue(stepper.alpha < 1f)
    }

    @Test
    fun anEnabledStateWithoutItsOwnObjectIsRead() {
        // The server sends an enabled stepper state as its type alone.
        val data = GsonHelper.getGson().fromJson(
            """{"count":1,"state":{"type":"enabled"}}""", StepperData::class.java
        )
        // activeState comes out as EnabledState although the JSON gives only the type field, and
        // count is read alongside it.
        assertTrue(data.activeState is StepperState.EnabledState)
        assertEquals(1, data.count)
    }
}
