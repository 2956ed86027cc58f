/*
 * Opens the membership home link through the link router and builds the home page from the intent
 * it starts. It then polls the plan fragment's list until the benefits the home answer lists are
 * drawn.
 */
package com.application.zomato.pro.homepage

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The membership home link (zomato://gold_home) opened through the app's link router loads the
 * home page (stubs/api/v2/red/homepageV15.json); a "plan" page shows the plan page with the
 * benefits the server lists.
 */
@RunWith(RobolectricTestRunner::class)
class ProHomeLinkTest {

    @Before
    fun signedInWithALocation() {
        SignedInStart.signInAt(28.6, 77.2, 1)
    }

    @Test
    fun homeLinkShowsThePlanPageWithItsBenefits() {
        // route() hands back the started intent, which Robolectric records rather than launches,
        // so the page is built by hand below.
        val target = SignedInStart.route("zomato://gold_home?source=home_banner", ProHomePageActivity::class.java)

        val page = Robolectric.buildActivity(ProHomePageActivity::class.java, target).setup().get()
        var texts = emptyList<String>()
        waitFor {
            // The as? cast leaves plan null until a fragment of this type is added under the tag.
            val plan = page.supportFragmentManager.findFragmentByTag("ProPlanPageV2Fragment") as? RalteVioV2Fragment
            val list = plan?.view?.findViewById<RecyclerView>(R.id.pro_page_rv)
            // A RecyclerView adds no rows until it is laid out: measure(0, 0) passes unspecified
            // specs, and layout then sets a 1080 by 1920 frame.
            if (list != null) { list.measure(0, 0); list.layout(0, 0, 1080, 1920) }
            texts = list?.let { texts(it) } ?: emptyList()
            texts.contains("Up to 30% off when you dine out")
        }
        assertTrue(texts.toString(), texts.contains("Free delivery on every order"))
        assertTrue(texts.toString(), texts.contains("Up to 30% off when you dine out"))
    }

    /**
     * Collects the text of every TextView depth-first, whether it is shown or not.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
