/*
 * Opens a pay-at-restaurant link through DeepLinkRouter under Robolectric and checks that the cart
 * it leads to loads from ApiStubServer and shows the restaurant's cart. Setup starts the server,
 * signs in and turns on the newer-cart preference. Teardown stops the server and turns the
 * preference off, so other tests see it at 0. The test drains the application's started intents to
 * find the one for LorneVioV3CartActivity, checks its init model, then builds that activity and
 * waits for rows and a header.
 */
package com.application.zomato.lorneVioV3

import android.content.Intent
import android.net.Uri
import android.view.View
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import app.resources3.PrefsHelper
import com.application.zomato.lorneVioV3.data.LorneVioV3InitModel
import com.application.zomato.routers.DeepLinkRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File

/**
 * A pay-at-restaurant link (zomato://pay/restaurant?res_id=...) opened through the app's link
 * router reaches the pay cart, which loads the restaurant's cart from the API and shows it.
 */
@RunWith(RobolectricTestRunner::class)
class PayCartLinkTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own server, started and
     * stopped once.
     */
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        SignedInStart.signInAt(28.6, 77.2, 1)
        // The app's switch for the newer pay cart.
        PrefsHelper.putInt("zomato_pay_latest_cart", 1)
    }

    @After
    fun stop() {
        server.stop()
        PrefsHelper.putInt("zomato_pay_latest_cart", 0)
    }

    @Test
    fun restaurantPayLinkOpensTheCartWithWhatTheServerSends() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://pay/restaurant?res_id=321&source=qr"))
        link.setPackage(RuntimeEnvironment.getApplication().packageName)
        // setup() runs the router through its lifecycle. Under Robolectric the intents it starts
        // are queued on the application shadow rather than launched.
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        var target: Intent? = null
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next = app.nextStartedActivity
        // Drains the whole queue and keeps the last matching intent, so intents started before or
        // after the cart's don't matter.
        while (next != null) {
            if (next.component?.className == LorneVioV3CartActivity::class.java.name) target = next
            next = app.nextStartedActivity
        }
        assertNotNull(target)
        val initModel = target!!.getSerializableExtra("init_model") as LorneVioV3InitModel
        assertEquals("321", initModel.map["res_id"])

        val page = Robolectric.buildActivity(LorneVioV3CartActivity::class.java, target).setup().get()
        val fragment = page.supportFragmentManager.findFragmentByTag("ZomatoPayV3CartFragment") as LorneVioV3CartFragment
        // The adapter rows and header text appear only after the cart answer arrives, so both are
        // waited for before any check.
        waitFor { fragment.universalAdapter.itemCount > 0 && fragment.binding.headerTitle.text.isNotEmpty() }

        val binding = fragment.binding
        assertEquals("Pay at Curry House", binding.headerTitle.text.toString())
        assertEquals(View.VISIBLE, binding.ribbonContainer.visibility)
        assertEquals("Flat 10% off when you pay here", binding.ribbonTitle.text.toString())
        assertEquals(1, fragment.universalAdapter.itemCount)
        // No payment has been made: the failure panel stays hidden.
        assertEquals(View.GONE, binding.pgFailure.visibility)
        // The cart was asked for the restaurant of the link.
        val request = server.requests.first { it.requestUrl?.encodedPath == "/v2/cashless/restaurant" }
        assertTrue(request.body.readUtf8().contains("res_id=321"))
    }
}
