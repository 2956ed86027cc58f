/*
 * Opens the membership FAQ page through its link after signing in, then reads the list's rows by
 * position. Each row is a LinearLayout whose first child holds the question and whose second holds
 * the answer, hidden until the row is tapped. A second test recreates the activity and counts the
 * FAQ fragments, so a restored fragment plus a newly added one would fail it.
 */
package com.application.zomato.red.screens.faq

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A membership FAQ link (zomato://gold_faq?city_id=..&tag_id=..) opened through the app's link
 * router shows the FAQ page of stubs/api/v2/foodboard/faq-page.json: one closed row per question,
 * and a tap opens that row's answer.
 */
@RunWith(RobolectricTestRunner::class)
class GoldFaqLinkTest {

    @Before
    fun signedInWithALocation() = SignedInStart.signInAt(28.6, 77.2, 1)

    @Test
    fun faqLinkShowsTheQuestionsAndATapOpensTheAnswer() {
        val page = SignedInStart.open("zomato://gold_faq?city_id=1&tag_id=7", GoldFAQActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.rv)
        // Waits for exactly two rows, the two questions of the stub page.
        SignedInStart.waitFor { list.childCount == 2 }

        val first = list.getChildAt(0) as LinearLayout
        assertEquals("How many times can I use the membership?", (first.getChildAt(0) as TextView).text.toString())
        assertEquals("Can I cancel my plan?", ((list.getChildAt(1) as LinearLayout).getChildAt(0) as TextView).text.toString())
        // The answer child starts GONE, so a row shows only its question.
        assertEquals(View.GONE, first.getChildAt(1).visibility)

        first.performClick()
        // Reads row 0 afresh on each poll instead of reusing first, since the RecyclerView may
        // rebind or replace its row views after the tap.
        SignedInStart.waitFor { ((list.getChildAt(0) as LinearLayout).getChildAt(1)).visibility == View.VISIBLE }
        val answer = (list.getChildAt(0) as LinearLayout).getChildAt(1) as TextView
        assertEquals(View.VISIBLE, answer.visibility)
        assertEquals("Once a day at each partner restaurant.", answer.text.toString())
    }

    @Test
    fun aRecreatedFaqPageShowsItsPageOnce() {
        val target = SignedInStart.route("zomato://gold_faq?city_id=1&tag_id=7", GoldFAQActivity::class.java)
        val controller = Robolectric.buildActivity(GoldFAQActivity::class.java, target).setup()
        // recreate() destroys and rebuilds the activity from its saved state, which restores any
        // fragments it held.
        controller.recreate()
        SignedInStart.idle()
        // Exactly one GoldFaqFragment must remain; two would mean the page was added again on top
        // of the restored one.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is GoldFaqFragment })
    }
}
