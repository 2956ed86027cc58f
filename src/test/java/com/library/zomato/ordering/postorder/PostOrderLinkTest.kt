/*
 * Checks the order-change page reached from the order_helpcenter link with tab_id 7010. The test
 * routes the link through DeepLinkRouter, builds the PostOrderActivity it started, and waits for
 * the header and options. It then checks that the post_order request carried the tab and the
 * modify_order action. A send tap without instructions must only show a toast and start nothing.
 * Once text is entered, the tap starts a second PostOrderActivity: its request body carries the
 * instructions, tab and action, and its page hides the button.
 */
package com.library.zomato.ordering.postorder

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.actions.SignedInStart
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.ApiStubServer
import java.io.File

/**
 * The order help link (zomato://order_helpcenter?tab_id=...) opens the page to change an order:
 * its header and options from the API stand-in; the request needs instructions, and the next page
 * gets them with the order's tab and action.
 */
@RunWith(RobolectricTestRunner::class)
class PostOrderLinkTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(12.93, 77.62, 4)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun changingAnOrderNeedsInstructionsAndSendsThemToTheNextPage() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://order_helpcenter?tab_id=7010"))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        // findStarted drains the queue, which leaves it empty for the check after the first send
        // tap.
        val opened = findStarted()
        assertNotNull(opened)
        val page = Robolectric.buildActivity(PostOrderActivity::class.java, opened).setup().get()
        val root = page.window.decorView
        waitFor { shows(root, "Change your order") && shows(root, "Add or remove an item") }
        assertTrue(shows(root, "Corner Kitchen is preparing your food"))
        // The adapter holds exactly two items built from the server's post_order answer.
        assertEquals(2, page.adapter!!.itemCount)
        val first = Uri.decode(server.requests.last { it.path!!.endsWith("/order/post_order") }.body.readUtf8())
        // The link carries only tab_id, yet the request must also carry action=modify_order.
        assertTrue(first, first.contains("tab_id=7010") && first.contains("action=modify_order"))
        val button = root.findViewById<TextView>(R.id.button)
        assertEquals("Send request", button.text.toString())

        // Sending without instructions: only a message, no next page.
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please add instructions first", ShadowToast.getTextOfLatestToast())
        // null means no PostOrderActivity was started since the drain after the page opened.
        assertNull(findStarted())

        root.findViewById<EditText>(R.id.instruction).setText("Make it less spicy")
        button.performClick()
        val next = findStarted()
        assertNotNull(next)
        // The next page is another PostOrderActivity, built from the intent that carries the
        // instructions.
        val sent = Robolectric.buildActivity(PostOrderActivity::class.java, next).setup().get().window.decorView
        waitFor { shows(sent, "Request sent") }
        assertTrue(shows(sent, "We will let you know once the restaurant replies"))
        // The sent page has no action left, so its button is GONE rather than just disabled.
        assertEquals(View.GONE, sent.findViewById<View>(R.id.button).visibility)
        val request = Uri.decode(server.requests.last { it.path!!.endsWith("/order/post_order_request") }.body.readUtf8())
        // Uri.decode leaves '+' as it is, so both the %20 and the '+' encodings of the spaces are
        // accepted.
        assertTrue(request, request.contains("instructions=Make it less spicy") || request.contains("instructions=Make+it+less+spicy"))
        assertTrue(request, request.contains("tab_id=7010") && request.contains("action=modify_order"))
    }

    /**
     * Drains every queued start and returns the last PostOrderActivity intent, or null.
     */
    private fun findStarted(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.component?.className == PostOrderActivity::class.java.name) found = next
            next = app.nextStartedActivity
        }
        return found
    }

    private fun shows(view: View, text: String): Boolean {
        if (view is TextView && view.isShown && view.text.toString() == text) return true
        if (view is ViewGroup) for (i in 0 until view.childCount) if (shows(view.getChildAt(i), text)) return true
        return false
    }

    /**
     * Polls every 50 ms for up to 30 seconds, then idles once more. It returns without failing
     * when time runs out.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
