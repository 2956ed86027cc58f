/*
 * Serves the base stub answers with the membershiptest files laid over them, then opens the
 * membership home link through the link router and builds the home page from the started intent.
 * The page is polled until its membership fragment's list, laid out by hand, shows the savings
 * row.
 */
package com.application.zomato.pro.membership

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.pro.membership.view.ProMembershipFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ApiStubServer
import java.io.File

/**
 * The membership home link (zomato://gold_home) for a member: the home page answer
 * (stubs/api/membershiptest/v2/red/homepageV15.json) has the "member" view, so the screen shows the
 * membership page with the rows the answer lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class MembershipHomeLinkTest {

    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: ApiStubServer

    @Before
    fun signedInMemberWithALocation() {
        // Base answers are copied first and the membership ones second, with overwrite, so each
        // membershiptest file replaces its namesake; the reverse order would lose them.
        val answers = folder.newFolder("api")
        File("stubs/api").copyRecursively(answers)
        File("stubs/api/membershiptest").copyRecursively(answers, overwrite = true)
        server = ApiStubServer(answers)
        server.start()
        SignedInStart.signInAt(28.6, 77.2, 1)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun homeLinkShowsTheMembershipPageWithItsRows() {
        val target = SignedInStart.route("zomato://gold_home?source=home_banner", ProHomePageActivity::class.java)

        val page = Robolectric.buildActivity(ProHomePageActivity::class.java, target).setup().get()
        var texts = emptyList<String>()
        waitFor {
            // The fragment's root view is the list itself, and until the fragment is added the
            // safe casts keep list null and the texts empty.
            val member = page.supportFragmentManager.findFragmentByTag("GoldPlanPageV15Fragment") as? ProMembershipFragment
            val list = member?.view as? RecyclerView
            // Without a layout pass the RecyclerView would hold no row views to read.
            if (list != null) { list.measure(0, 0); list.layout(0, 0, 1080, 1920) }
            texts = list?.let { texts(it) } ?: emptyList()
            // The wait ends once the savings row is drawn, and the asserts below read the texts
            // from that last pass.
            texts.contains("You saved ₹640 so far")
        }
        assertTrue(texts.toString(), texts.contains("Your membership is active"))
        assertTrue(texts.toString(), texts.contains("You saved ₹640 so far"))
        assertTrue(texts.toString(), texts.contains("On 8 orders"))
    }

    /**
     * Collects every TextView's text depth-first, hidden ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
