/*
 * Drives the post-order cart end to end against stubbed API answers from stubs/api, with a stub
 * server started and a user signed in at a fixed location before each test and the server stopped
 * after it. The first test opens the delivery tracking page and feeds it parsed actions through
 * click, which goes straight to its fragment's interaction provider. It reads the cart start the
 * page asked for with startedCart, builds the cart activity from that same intent, and checks the
 * drawn cart and the form it sent. The second test builds the cart from a hand-made init model and
 * recreates it to count its fragments.
 */
package com.library.zomato.ordering.dranovik

import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.actions.SignedInStart
import app.http.GsonHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.util.CrystalSnippetInteractionProviderV2Impl
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.library.zomato.ordering.dranovik.data.POCInitModel
import com.library.zomato.ordering.dranovik.view.POCActivity
import com.library.zomato.ordering.dranovik.view.POCFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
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
import org.robolectric.shadows.ShadowActivity
import stubs.ApiStubServer
import java.io.File

/**
 * The post-order cart: the tracking page's "open_post_order_cart" action opens the cart for the
 * address the action names, and the cart page shows the answer's header, dishes and button.
 */
@RunWith(RobolectricTestRunner::class)
class PostOrderCartTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        // The server starts before the sign-in and before any page is built, so the pages' first
        // requests already find their stubbed answers.
        server.start()
        SignedInStart.signInAt(12.93, 77.62, 4)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theTrackingPagesActionOpensTheCartForTheActionsAddressAndShowsItsDishes() {
        // Waiting until "Corner Kitchen" shows means the page has loaded and its CrystalFragmentV2
        // is attached; click calls first() on the fragment list and would throw without one.
        val page = SignedInStart.open("zomato://delivery/7010", CrystalActivityV2::class.java)
        SignedInStart.waitFor { SignedInStart.find(page.window.decorView, "Corner Kitchen") != null }

        // An action without an address opens nothing.
        click(page, """{"type":"open_post_order_cart","open_post_order_cart":{"postback_params":"{\"src\":\"crystal\"}"}}""")
        // startedCart drains the whole list of starts, so this check also leaves nothing stale
        // behind for the next one.
        assertNull(startedCart(page))

        click(page, """{"type":"open_post_order_cart","open_post_order_cart":{"address_id":77,"postback_params":"{\"src\":\"crystal\"}"}}""")
        val started = startedCart(page)
        assertNotNull(started)
        // The cart must be started for a result under request code 601, not with a plain start.
        assertEquals(601, started!!.requestCode)

        // Building the cart from the intent the page itself started proves that this intent alone
        // carries what the cart needs.
        val cart = Robolectric.buildActivity(POCActivity::class.java, started.intent).setup().get()
        val root = cart.window.decorView
        SignedInStart.waitFor { SignedInStart.find(root, "Masala chaas") != null }
        assertNotNull(SignedInStart.find(root, "Add to your order"))
        assertNotNull(SignedInStart.find(root, "Corner Kitchen delivers these with your order"))
        assertNotNull(SignedInStart.find(root, "Gulab jamun"))
        // Two list rows for the two dishes and one footer child for the button; the header is
        // checked by its text, not counted here.
        assertEquals(2, root.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(1, root.findViewById<LinearLayout>(R.id.footerContainer).childCount)

        // The form is URL-decoded so the postback JSON compares as plain text; last picks the
        // latest cart request if the cart asked more than once.
        val sent = Uri.decode(server.requests.last { it.path!!.endsWith("order/poc/cart") }.body.readUtf8())
        // new_address_id carries the action's address_id 77 and postback_params passes through
        // unchanged; the test never sets 55 itself. The body is the assertion message, so a
        // failure prints what was sent.
        assertTrue(sent, sent.contains("new_address_id=77") && sent.contains("current_address_id=55") && sent.contains("postback_params={\"src\":\"crystal\"}"))
    }

    @Test
    fun aRecreatedCartPageShowsOneCart() {
        val intent = Intent(RuntimeEnvironment.getApplication(), POCActivity::class.java)
            .putExtra("init_model", POCInitModel("7010", "1", 55, "77", "{\"src\":\"crystal\"}"))
        val cart = Robolectric.buildActivity(POCActivity::class.java, intent).setup()
        SignedInStart.waitFor { SignedInStart.find(cart.get().window.decorView, "Masala chaas") != null }

        // recreate destroys and rebuilds the activity; a fragment restored by the manager plus one
        // added anew would count as two.
        cart.recreate()
        SignedInStart.idle()
        assertEquals(1, cart.get().supportFragmentManager.fragments.filterIsInstance<POCFragment>().size)
    }

    /** The post-order cart the page started for a result, taking every such start off the list. */
    private fun startedCart(page: CrystalActivityV2): ShadowActivity.IntentForResult? {
        // Each read of nextStartedActivityForResult takes a start off the list; the loop keeps the
        // last cart start, consumes every other start too, and returns null when there is no cart
        // start.
        var found: ShadowActivity.IntentForResult? = null
        var next = shadowOf(page).nextStartedActivityForResult
        while (next != null) {
            if (next.intent.component?.className == POCActivity::class.java.name) found = next
            next = shadowOf(page).nextStartedActivityForResult
        }
        return found
    }

    private fun click(page: CrystalActivityV2, json: String) {
        // The action is parsed with the app's Gson into ActionItemData, the same type the provider
        // receives.
        val action = GsonHelper.getGson().fromJson(json, ActionItemData::class.java)
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<CrystalFragmentV2>().first()
        (fragment.snippetInteractionProvider as CrystalSnippetInteractionProviderV2Impl).onActionItemClicked(action)
        // Idling runs the posted work, so any start the action makes is recorded before
        // startedCart reads it.
        SignedInStart.idle()
    }
}
