/*
 * Exercises the order tracking screen end to end under Robolectric: each test opens it through the
 * deep-link router, waits on views with a polling helper, and checks both the screen and the
 * requests the file-backed API server recorded. Setup starts that server, signs in and marks the
 * process lifecycle resumed; teardown stops the server. Actions reach the page by parsing JSON
 * into ActionItemData and passing it to the fragment's snippet interaction provider, as a tapped
 * snippet would. Tracking updates go through a real MQTT client on localhost, and payment tests
 * start extra servers from their own stub folders to shape the status answers.
 */
package com.library.zomato.ordering.crystalrevolutionNew

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.actions.SignedInStart
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.library.zomato.ordering.crystalrevolutionNew.util.CrystalSnippetInteractionProviderV2Impl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.http.GsonHelper
import app.resources3.PrefsHelper
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.MarkerType
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.library.zomato.ordering.crystalrevolutionNew.view.RiderRatingBottomSheet
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.crystalrevolutionNew.viewmodel.CrystalFragmentV2VMImpl
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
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
import java.time.Duration
import java.util.UUID

/**
 * The order tracking link (zomato://delivery/TAB_ID) opens the tracking page: the order's header
 * and status tracker from the API stand-in; a tracking update published on the order's MQTT
 * channel (local broker) changes the status and moves the rider; the page polls on the order's
 * interval.
 */
@RunWith(RobolectricTestRunner::class)
class OrderTrackingLinkTest {

    /**
     * Shared by every test; its requests list is what the tests read to see what the page sent.
     */
    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        // Signs in at a fixed position, then forces the process lifecycle to RESUMED so code that
        // checks for a foreground app treats the test as one.
        SignedInStart.signInAt(12.93, 77.62, 4)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
    }

    @After
    fun stop() = server.stop()

    @Test
    fun trackingPageShowsTheOrderAndFollowsMqttUpdatesAndPolls() {
        // Tab id 7001 selects the stub answer whose header, tracker and polling this test expects.
        val page = openFromLink("zomato://delivery/7001")
        val root = page.window.decorView
        // text returns null until the title view is shown, so this waits for the first answer to
        // be laid out and visible.
        waitFor { text(root, R.id.top_tracker_title) == "Food is being prepared" }
        assertEquals("Corner Kitchen", text(root, R.id.header_title))
        assertEquals("Arriving in 25 mins", text(root, R.id.top_tracker_subtitle))
        assertEquals("On time", text(root, R.id.top_tracker_right_tag))
        // The tab id travels as a query parameter of the tracking request.
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/order/crystal_v2") && it.path!!.contains("tab_id=7001") })
        // The map (the stand-in renderer) is ready and holds the order's markers.
        val map = root.findViewById<com.library.zomato.ordering.crystal.v4.view.CrystalMapView>(R.id.map_fragment_container).mapFragment!!
        // Only one marker is required; which markers the answer carries is not pinned here.
        waitFor { listOf(map.customerMarker, map.restaurantMarker, map.riderMarker).any { it != null } }
        assertTrue(map.isMapReady() && listOf(map.customerMarker, map.restaurantMarker, map.riderMarker).any { it != null })
        // The map is drawn: no view from the map up to the page is left transparent.
        var shown: View? = map.view
        // Climbs from the map view through its parents until a parent is not a View; the view's
        // toString is the failure message, so a transparent view is named.
        while (shown != null) { assertTrue(shown.toString(), shown.alpha > 0f); shown = shown.parent as? View }

        // A tracking update on the order's channel: new status and the rider's new place.
        val vm = viewModel(page)
        // single() requires exactly one channel name and throws on zero or several.
        val topic = vm.crystalResponseLiveData.value!!.orderDetails!!.mqttData!!.subscriberChannel!!.name!!.single()
        val riderLatitude = 12.9333
        // Sent again each second until it shows: the page's subscription may reach the broker
        // after the client reports itself connected.
        var published = 0L
        // Each pass republishes at most once a second and only while the page's client says it is
        // connected, then checks the title; published starts at 0, so the first connected pass
        // sends at once.
        waitFor {
            if (System.currentTimeMillis() - published > 1000 && app.ui.mqtt.MqttClientHolder.getClient(page).isConnected()) {
                publish(
                    topic,
                    """{"id":"t-1","timestamp":${System.currentTimeMillis()},"type":"order_tracking_updated",
                       "data":{"order_tracking":{"order_status_title_v2":"Rider is on the way",
                       "order_status_subtitle1_v2":"Arriving in 12 mins",
                       "markers":[{"type":"rider","latitude":$riderLatitude,"longitude":77.6222}]}}}"""
                )
                // Taken after the send, so the next publish waits a full second from this one.
                published = System.currentTimeMillis()
            }
            text(root, R.id.top_tracker_title) == "Rider is on the way"
        }
        assertEquals("Rider is on the way", text(root, R.id.top_tracker_title))
        assertEquals("Arriving in 12 mins", text(root, R.id.top_tracker_subtitle))
        // Reads the rider from the view model's map data rather than the drawn marker, so the
        // check is on the parsed update.
        val rider = vm.mapDataLiveData.value!!.markers!!.first { it.type == MarkerType.RIDER }
        // The 1e-6 tolerance allows for the double round trip of 12.9333 through JSON.
        assertEquals(riderLatitude, rider.latitude!!, 1e-6)

        // The order's polling interval (30 s) asks the API again.
        val before = server.requests.count { it.path!!.startsWith("/v2/order/crystal_v2") }
        // Moving the looper clock 31 s passes the 30 s interval by one second; waitFor then gives
        // the request wall time to reach the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        waitFor { server.requests.count { it.path!!.startsWith("/v2/order/crystal_v2") } > before }
        // Counting rather than matching one request keeps the check independent of earlier polls.
        assertTrue(server.requests.count { it.path!!.startsWith("/v2/order/crystal_v2") } > before)
    }

    @Test
    fun aPollSendsBackTheOrdersPostbackParams() {
        val page = openFromLink("zomato://delivery/7010")
        val root = page.window.decorView
        // Waiting on the header ensures the first answer, with its postback_params, has been
        // handled before the clock is moved.
        waitFor { text(root, R.id.header_title) == "Corner Kitchen" }

        // The answer's postback_params ({"order_id":"7010"}) go with the next poll.
        val before = server.requests.count { it.path!!.startsWith("/v2/order/crystal_v2") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        waitFor { server.requests.count { it.path!!.startsWith("/v2/order/crystal_v2") } > before }
        // Uri.decode turns the percent-encoded query back into plain JSON so the quotes and braces
        // can be matched.
        val poll = Uri.decode(server.requests.last { it.path!!.startsWith("/v2/order/crystal_v2") }.path!!)
        // The full poll path is the failure message, so a mismatch shows what was sent.
        assertTrue(poll, poll.contains("postback_params={\"order_id\":\"7010\"}"))
    }

    @Test
    fun trackingSheetAndTimelineShowTheAnswersSnippets() {
        val page = openFromLink("zomato://delivery/7006")
        val root = page.window.decorView
        // Waits for both texts so neither the sheet nor the timeline is checked before it is
        // filled.
        waitFor { shows(root, "Ravi is your delivery partner") && shows(root, "Out for delivery") }
        // The sheet's cards (rider, the order's items) and the status timeline's steps.
        assertTrue(shows(root, "Ravi is your delivery partner"))
        assertTrue(shows(root, "2 items from Corner Kitchen"))
        assertTrue(shows(root, "Order placed"))
        assertTrue(shows(root, "Out for delivery"))
    }

    @Test
    fun thePagesAnimationViewCoversTheWholePage() {
        val page = openFromLink("zomato://delivery/7001")
        val root = page.window.decorView
        waitFor { text(root, R.id.header_title) == "Corner Kitchen" }
        // The first animation over the page makes its view, laid over the page edge to edge.
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<CrystalFragmentV2>().first()
        // The view is fetched before the wait, which then lasts until no layout is pending on it,
        // so its width and height are final.
        val animation = fragment.getOverlayAnimationView()
        val pageRoot = root.findViewById<View>(R.id.rootConstraintLayout)
        waitFor { !animation.isLayoutRequested }
        // Identity (===) checks the view was added directly to the page root, not nested deeper.
        assertTrue(animation.parent === pageRoot)
        assertEquals(pageRoot.width, animation.width)
        assertEquals(pageRoot.height, animation.height)
    }

    @Test
    fun theHeaderOpensTheOrderSwitcherAndAnOrderInItOpensThatOrder() {
        val page = openFromLink("zomato://delivery/7011")
        val root = page.window.decorView
        waitFor { text(root, R.id.header_title) == "Corner Kitchen" }
        // Tapping the header title is what opens the switcher.
        root.findViewById<View>(R.id.header_title).performClick()
        val switcher = root.findViewById<View>(R.id.order_switcher_view)
        // find returns null until the row text exists, and isShown also needs every ancestor
        // visible, so this waits until the switcher is open.
        waitFor { find(switcher, "Spice Route")?.isShown == true }
        assertTrue(find(switcher, "Spice Route")!!.isShown)
        // Each order shows its ETA, on the switcher's own opaque panel over the dimmed page.
        assertTrue(find(switcher, "12 mins")!!.isShown)
        // 255 is the top Drawable alpha, so the panel background is fully opaque.
        assertEquals(255, switcher.background.alpha)
        var row = find(switcher, "Spice Route")!!
        // Climbs from the matched text to the first ancestor with a click listener, the view a
        // user's tap on the row would reach.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // The subtitle changing to the other order's number shows the page reloaded for the chosen
        // order.
        waitFor { text(root, R.id.header_subtitle) == "Order #7101 · 2 items" }
        assertEquals("Order #7101 · 2 items", text(root, R.id.header_subtitle))
        // The switcher hides once an order is picked.
        assertTrue(!switcher.isShown)
    }

    @Test
    fun tipTheRiderOpensTheTipCartAndTheGatewayLeavesTheTipUnpaid() {
        val page = openFromLink("zomato://delivery/7002")
        val root = page.window.decorView
        waitFor { text(root, R.id.header_title) == "Corner Kitchen" }

        // The rider snippet's tip button carries this action.
        val action = GsonHelper.getGson().fromJson("""{"type":"open_tip_cart","open_tip_cart":{"amount":30.0}}""", ActionItemData::class.java)
        // The first CrystalFragmentV2 is the page's tracking fragment; the same lookup is repeated
        // in each action test.
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<CrystalFragmentV2>().first()
        (fragment.snippetInteractionProvider as CrystalSnippetInteractionProviderV2Impl).onActionItemClicked(action)

        // Kept outside the wait so the found sheet can be used after it.
        var sheet: TipsCartBottomSheet? = null
        waitFor {
            // findFragment also searches child fragment managers, so the sheet is found at any
            // nesting depth.
            sheet = findFragment(page.supportFragmentManager)
            sheet?.view?.let { shows(it, "Tip for Ravi") } == true
        }
        assertTrue(shows(sheet!!.requireView(), "Tip for Ravi"))
        // last picks the most recent tip call if the page made several.
        val request = server.requests.last { it.path!!.startsWith("/v2/order/tip_call.json") }
        // readUtf8 drains the recorded body buffer, so this request's body reads as empty if read
        // again; other checks clone first.
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("7002"))
        assertTrue(body, body.contains("30.0"))

        // Pay with the saved method (the payments stand-in's default card): the tip is made for this
        // order and handed to the payment kit, whose gateway stand-in leaves it unpaid.
        waitFor { shows(sheet!!.requireView(), "HDFC Credit Card") && find(sheet!!.requireView(), "Pay ₹30")?.isShown == true }
        // The button label carries the amount from the action, 30.0 shown as ₹30.
        assertTrue(find(sheet!!.requireView(), "Pay ₹30")!!.isShown)
        // The bill's total row is shown, one full line high.
        val toPay = find(sheet!!.requireView(), "To pay") as TextView
        // A height of at least one lineHeight means the total row is not clipped below a full
        // line.
        assertTrue(toPay.isShown && toPay.height >= toPay.lineHeight)
        sheet!!.requireView().findViewById<View>(R.id.cv_checkout_container).performClick()
        // make_payment marks the hand-off to the payment kit; the tip payment request is checked
        // next.
        waitFor { server.requests.any { it.path!!.endsWith("sdk/make_payment") } }
        // tab_id=7002 in the form body ties the tip payment to the tracked order.
        assertTrue(server.requests.any { it.path!!.endsWith("ztip/payment.json") && it.body.clone().readUtf8().contains("tab_id=7002") })
        // The bank's page is left as if the bank had taken the payment; the sheet then polls the
        // tip's status, and the gateway's answer says it failed.
        var bank: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Waits for an activity started for a result with a non-negative request code; a plain
        // startActivity is recorded with code -1.
        waitFor { bank = shadowOf(page).nextStartedActivityForResult; bank != null && bank!!.requestCode >= 0 }
        // Delivering RESULT_OK from the bank's intent is what sets off the status poll.
        shadowOf(page).receiveResult(bank!!.intent, android.app.Activity.RESULT_OK, Intent())
        val failure = sheet!!.requireView().findViewById<View>(R.id.pg_failure)
        waitFor { failure.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, failure.visibility)
        assertEquals("Payment failed", text(failure, R.id.tv_fail_title))
        assertEquals("Payment failed for order 1234", text(failure, R.id.tv_fail_subtitle))
        // The status poll is form-encoded, so decoding lets plain key=value pairs match.
        val poll = Uri.decode(server.requests.last { it.path!!.endsWith("order/get_payments_status.json") }.body.readUtf8())
        // The tip's order id in the poll is TIP-7002, built from the tab id.
        assertTrue(poll, poll.contains("service_type=ZTIP") && poll.contains("order_id=TIP-7002"))
    }

    @Test
    fun deliveryInstructionsOpenForTheTrackedOrder() {
        val page = openFromLink("zomato://delivery/7003")
        val root = page.window.decorView
        waitFor { text(root, R.id.header_title) == "Corner Kitchen" }

        // The page's "add instructions" snippet carries this action.
        val action = GsonHelper.getGson().fromJson("""{"type":"delivery_instruction","delivery_instruction":{"address_id":"55"}}""", ActionItemData::class.java)
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<CrystalFragmentV2>().first()
        (fragment.snippetInteractionProvider as CrystalSnippetInteractionProviderV2Impl).onActionItemClicked(action)
        // Draining the looper lets the action's start of the next screen be recorded.
        shadowOf(Looper.getMainLooper()).idle()

        // The instructions screen is looked for first among the page's for-result starts, then
        // among the application's started intents.
        val started = shadowOf(page).nextStartedActivityForResult?.intent ?: findStarted(DeliveryInstructionActivity::class.java.name)
        assertNotNull(started)
        assertEquals(DeliveryInstructionActivity::class.java.name, started!!.component?.className)
        // Both ids come from the page and the action: tab_id from the link, address_id from the
        // parsed action.
        assertEquals("7003", started.getStringExtra("tab_id"))
        assertEquals("55", started.getStringExtra("address_id"))

        // Built from the started intent so the form sees the same extras.
        val instructions = Robolectric.buildActivity(DeliveryInstructionActivity::class.java, started).setup().get()
        val form = instructions.window.decorView
        waitFor { text(form, R.id.toolbar_title) == "Delivery instructions" }
        assertEquals("Delivery instructions", text(form, R.id.toolbar_title))
        // The form loads its content from the API when it opens.
        assertTrue(server.requests.any { it.path!!.contains("delivery_instructions") })
        assertTrue(shows(form, "Save instructions") && find(form, "Save instructions")!!.isShown)
        // The answer's instruction row.
        waitFor { shows(form, "Leave at the door") }
        assertTrue(shows(form, "Leave at the door"))
        // A typed instruction goes with the page's next request once saved.
        val field = find(form, "Instructions for your delivery partner")!!.parent as ViewGroup
        assertTrue(field.isShown)
        // The answer's max_text_length (40) bounds what is typed, as its should_exceed_char_limit_allowed is false.
        (field.getChildAt(1) as android.widget.EditText).setText("Ring the bell once and leave the bag by the blue door")
        assertEquals("Ring the bell once and leave the bag by ", (field.getChildAt(1) as android.widget.EditText).text.toString())
        // The counter reads typed length over the limit, here at its cap.
        assertEquals("40/40", (field.getChildAt(2) as TextView).text.toString())
        (field.getChildAt(1) as android.widget.EditText).setText("Ring the bell once")
        // The proceed button saves the typed instruction and sends a new request.
        form.findViewById<View>(R.id.proceed_button).performClick()
        // More than one matching request means one followed the page's first load.
        waitFor { server.requests.count { it.path!!.contains("delivery_instructions") } > 1 }
        val sent = Uri.decode(server.requests.last { it.path!!.contains("delivery_instructions") }.body.readUtf8())
        // Accepts "+" or a plain space, since form encoding writes spaces as "+" and Uri.decode
        // leaves "+" unchanged.
        assertTrue(sent, sent.contains("instruction=Ring+the+bell+once") || sent.contains("instruction=Ring the bell once"))

        // A voice instruction: without the mic permission the tap only asks for it.
        assertEquals("Record instructions for your delivery partner", text(form, R.id.location_audio_header))
        assertEquals("Tap to record", text(form, R.id.location_audio_subtitle))
        // Without RECORD_AUDIO granted, this tap should only request the permission.
        form.findViewById<View>(R.id.record_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The request lists exactly RECORD_AUDIO, and the subtitle is left as it was.
        assertEquals(listOf(android.Manifest.permission.RECORD_AUDIO), shadowOf(instructions).lastRequestedPermission.requestedPermissions.toList())
        assertEquals("Tap to record", text(form, R.id.location_audio_subtitle))
        // Granted: a tap records, the next one stops.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        form.findViewById<View>(R.id.record_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Recording 00:00, tap to stop", text(form, R.id.location_audio_subtitle))
        form.findViewById<View>(R.id.record_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the prefix is checked, since the recorded seconds depend on how much wall time
        // passed.
        assertTrue(text(form, R.id.location_audio_subtitle)!!.startsWith("Recorded 00:0"))
    }

    @Test
    fun deliveryInstructionsKeepOneFormWhenThePageIsRecreated() {
        // Built directly with the same extras the tracking page sends, without opening the
        // tracking page.
        val intent = Intent(RuntimeEnvironment.getApplication(), DeliveryInstructionActivity::class.java)
            .putExtra("tab_id", "7003").putExtra("address_id", "55")
        val controller = Robolectric.buildActivity(DeliveryInstructionActivity::class.java, intent).setup()
        waitFor { text(controller.get().window.decorView, R.id.toolbar_title) == "Delivery instructions" }
        // A rotation: the restored form is the only one.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate rebuilds the activity with its saved state, so a restored fragment plus a newly
        // added one would count two.
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<InstructionsFragment>().size)
    }

    @Test
    fun orderForSomeoneElseOpensTheContactPickerForTheOrder() {
        val page = openFromLink("zomato://delivery/7004")
        val root = page.window.decorView
        waitFor { text(root, R.id.header_title) == "Corner Kitchen" }

        // An action with no payload beyond its type; the page supplies the order's details.
        val action = GsonHelper.getGson().fromJson("""{"type":"order_for_someone_else"}""", ActionItemData::class.java)
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<CrystalFragmentV2>().first()
        (fragment.snippetInteractionProvider as CrystalSnippetInteractionProviderV2Impl).onActionItemClicked(action)
        shadowOf(Looper.getMainLooper()).idle()

        // Looked up the same way as the instructions screen: for-result starts first, then
        // application starts.
        val started = shadowOf(page).nextStartedActivityForResult?.intent ?: findStarted(OrderForSomeOneActivity::class.java.name)
        assertNotNull(started)
        assertEquals(OrderForSomeOneActivity::class.java.name, started!!.component?.className)
        assertEquals("7004", started.getStringExtra("tab_id"))
        // The source extra names the tracking page as the caller.
        assertEquals("O2_CRYSTAL", started.getStringExtra("source"))
        // getIntExtra falls back to 0, so 18 shows the restaurant id was put.
        assertEquals(18, started.getIntExtra("res_id", 0))
    }

    @Test
    fun rateTheRiderSendsTheChosenStarsAndTagsAndATagWithoutStarsIsNotSent() {
        val page = openFromLink("zomato://delivery/7005")
        val root = page.window.decorView
        waitFor { text(root, R.id.header_title) == "Corner Kitchen" }

        // The rider snippet's rating stars carry this action: a sheet with the rider's stars and
        // tags, whose button sends the rating.
        val action = GsonHelper.getGson().fromJson(
            """{"type":"open_rider_rating_bottomsheet","open_rider_rating_bottomsheet":{
               "crystal_items":[{"type":"crystal_rider_rating_snippet","data":{"title":{"text":"How was Ravi?"},
                 "rate_items":[{"type":"tag","post_key":"polite","tag":{"title":{"text":"Polite"}}},
                               {"type":"tag","post_key":"on_time","tag":{"title":{"text":"On time"}}}]}}],
               "bottom_button":{"text":"Submit rating",
               "click_action":{"type":"api_call_on_tap","api_call_on_tap":{"url":"order/rider_rating","post_body":"{\"tab_id\":\"7005\"}"}}}}}""",
            ActionItemData::class.java
        )
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<CrystalFragmentV2>().first()
        (fragment.snippetInteractionProvider as CrystalSnippetInteractionProviderV2Impl).onActionItemClicked(action)
        // The rating sheet is found by its tag and is ready once a tag text appears in its view.
        waitFor { page.supportFragmentManager.findFragmentByTag("RiderRatingBottomSheet")?.view?.let { shows(it, "Polite") } == true }
        val sheetView = page.supportFragmentManager.findFragmentByTag("RiderRatingBottomSheet")!!.requireView()
        assertTrue(shows(sheetView, "How was Ravi?"))
        assertTrue(shows(sheetView, "Submit rating"))
        val button = sheetView.findViewById<View>(R.id.bottom_button)

        // A tag picked before any star: no rating yet, so the button is turned off.
        find(sheetView, "Polite")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Drained first so the enabled state reflects the tag tap.
        assertTrue(!button.isEnabled)
        // Four stars and a second tag: the button is on again and sends both.
        val stars = sheetView.findViewById<com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar>(R.id.rating_bar)
        // starViews is zero-based, so index 3 is the fourth star, giving rating=4.
        stars.starViews[3].performClick()
        find(sheetView, "On time")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(button.isEnabled && find(sheetView, "Submit rating")!!.isShown)
        button.performClick()
        // The button's api_call_on_tap url is the path waited for.
        waitFor { server.requests.any { it.path!!.endsWith("order/rider_rating") } }
        val body = Uri.decode(server.requests.last { it.path!!.endsWith("order/rider_rating") }.body.readUtf8())
        // tab_id comes from the button's post_body; rating and feedback_text come from the sheet.
        assertTrue(body, body.contains("tab_id=7005"))
        assertTrue(body, body.contains("rating=4"))
        // Picked tags are sent as their post_key values, polite before on_time, joined by a comma.
        assertTrue(body, body.contains("feedback_text=polite,on_time"))
    }

    @Test
    fun callingTheRiderFromTheTrackingPageOpensTheCallScreenOnceTheCallTokenIsThere() {
        val page = openFromLink("zomato://delivery/7009")
        val root = page.window.decorView
        waitFor { text(root, R.id.header_title) == "Corner Kitchen" }
        // Granted first so the call path is not stopped at a mic permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)

        // The rider's call button opens a sheet whose "Call" button hands the call details back
        // to the page, which starts the call.
        val action = GsonHelper.getGson().fromJson(
            """{"type":"open_generic_bottom_sheet","open_generic_bottom_sheet":{"items":[{"layout_config":{"snippet_type":"action_snippet_type_3"},
               "data":{"title":{"text":"Call your delivery partner"},"button_data":{"items":[{"text":"Call Ravi",
               "click_action":{"type":"dismiss_page","dismiss_page":{"type":"voip","voip":{
                 "caller_data":{"id":"customer-1","name":"Asha","type":"CUSTOMER"},
                 "callee_data":{"id":"rider-7","name":"Ravi Kumar","type":"RIDER"},
                 "order":{"order_id":"7009","restaurant_name":"Corner Kitchen"}}}}}]}}}]}}""",
            ActionItemData::class.java
        )
        // Fetched once; the helper below reuses it for both call attempts.
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<CrystalFragmentV2>().first()
        // Feeds the action in, waits for the generic sheet to show the call button, taps it and
        // drains the looper, so each attempt starts from a fresh sheet.
        fun tapCall() {
            (fragment.snippetInteractionProvider as CrystalSnippetInteractionProviderV2Impl).onActionItemClicked(action)
            waitFor { page.supportFragmentManager.findFragmentByTag("GenericBottomSheet")?.view?.let { find(it, "Call Ravi") } != null }
            find(page.supportFragmentManager.findFragmentByTag("GenericBottomSheet")!!.requireView(), "Call Ravi")!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // No call token yet (the voice service has not issued one): no call screen, a message.
        tapCall()
        // findStarted drains the application's started intents while searching, so the later
        // search only sees starts after this point.
        assertEquals(null, findStarted(com.zomato.voicecallsdk.CallActivity::class.java.name))
        // With no token, the latest toast is the error message.
        assertEquals("Something went wrong. Please try again.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // With the token the call screen opens for a call to the rider about this order.
        PrefsHelper.putString("voip_access_token", "tok-1")
        // The stored token is what lets the second tap start the call screen.
        tapCall()
        val call = findStarted(com.zomato.voicecallsdk.CallActivity::class.java.name)
        assertNotNull(call)
        assertEquals("ACTION_OUTGOING_CALL", call!!.action)
        // The call data is read from serializable extras, carrying the order id and the callee
        // name from the action.
        assertEquals("7009", (call.getSerializableExtra("call_data") as com.zomato.voicecallsdk.data.CallData).orderId)
        assertEquals("Ravi Kumar", (call.getSerializableExtra("receiver_info") as com.zomato.voicecallsdk.data.UserInfo).userName)
    }

    @Test
    fun payingForTheOrderOpensThePaymentPageAndTheGatewayLeavesItUnpaid() {
        // Only the payment activity is kept; payFromTrackingPage has already checked the pay
        // request.
        val (_, pay) = payFromTrackingPage("7007")
        // No result sheet yet, and the page stays open while the gateway has not answered.
        assertEquals(null, pay.supportFragmentManager.findFragmentByTag("PostOrderPaymentBottomSheet"))
        assertTrue(!pay.isFinishing)

        // The bank's page (the gateway stand-in) is left by this test's own call, as if the bank
        // had taken the payment; the page then polls the payment's status.
        var bank: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Waits for the bank's for-result start, as in the tip test.
        waitFor { bank = shadowOf(pay).nextStartedActivityForResult; bank != null && bank!!.requestCode >= 0 }
        // A second server from its own stub folder is started before the result, so the status
        // poll that follows is looked for in its requests, not the shared server's.
        val pending = ApiStubServer(File("stubs/api/postorderpending"))
        pending.start()
        // Returning RESULT_OK as the bank would sets off the status polling.
        shadowOf(pay).receiveResult(bank!!.intent, android.app.Activity.RESULT_OK, Intent())
        // Still pending when polls run out: the sheet says so and offers a retry.
        waitFor { sheetShows(pay, "Your bank has not confirmed the payment yet") }
        assertTrue(sheetShows(pay, "Your bank has not confirmed the payment yet"))
        // POD-7007 in the poll body ties the status check to this order's payment.
        assertTrue(pending.requests.any { it.path!!.endsWith("order/get_payments_status.json") && it.body.clone().readUtf8().contains("POD-7007") })
        // Stopped here as this server is not torn down in @After.
        pending.stop()
    }

    @Test
    fun aPaidStatusClosesThePaymentPageAndTheTrackingPageAsksForTheOrderAgain() {
        // All three values are used: the tracking page, the payment page and the request intent
        // for the result.
        val (page, pay, request) = payFromTrackingPage("7008")
        var bank: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor { bank = shadowOf(pay).nextStartedActivityForResult; bank != null && bank!!.requestCode >= 0 }
        // This test's own answers say the payment went through.
        val paid = ApiStubServer(File("stubs/api/postorderpaid"))
        paid.start()
        shadowOf(pay).receiveResult(bank!!.intent, android.app.Activity.RESULT_OK, Intent())
        // Paid: no failure sheet; the page closes and hands the tracking page its result, which
        // asks for the order again.
        waitFor { pay.isFinishing }
        assertTrue(pay.isFinishing)
        // No failure sheet appeared before the page closed.
        assertEquals(null, sheet(pay))
        assertTrue(paid.requests.any { it.path!!.endsWith("order/get_payments_status.json") })
        // Stopped here as @After only stops the shared server.
        paid.stop()
        val before = server.requests.count { it.path!!.startsWith("/v2/order/crystal_v2") }
        // The two activities are built separately, so the payment page's result code is handed to
        // the tracking page by hand under the original request intent.
        shadowOf(page).receiveResult(request, shadowOf(pay).resultCode, null)
        // The tracking page's answer to the result is a new tracking request.
        waitFor { server.requests.count { it.path!!.startsWith("/v2/order/crystal_v2") } > before }
        assertTrue(server.requests.count { it.path!!.startsWith("/v2/order/crystal_v2") } > before)
    }

    /** Opens the tracking page, taps a pending payment's pay action and pays with the saved card. */
    private fun payFromTrackingPage(tabId: String): Triple<CrystalActivityV2, PostOrderPaymentActivity, Intent> {
        // Opened the same way as in the other tests, waiting on the header before acting.
        val page = openFromLink("zomato://delivery/$tabId")
        val root = page.window.decorView
        waitFor { text(root, R.id.header_title) == "Corner Kitchen" }

        // A pending payment's "pay online" button carries this action.
        val action = GsonHelper.getGson().fromJson(
            """{"type":"next_page_data_select_payment_method","next_page_data_select_payment_method":{"amount":120.0,
               "display_amount":"₹120","service_type":"ORDER","country_id":1,"next_page_data_pay_later":{"service_type":"ORDER",
               "country_id":1,"amount":"120","user_details":{"phone":"9999999999","is_phone_verified":1},
               "cart_button_data":{"right_button_data":{"right_title":{"text":"Pay ₹120"}}}}}}""",
            ActionItemData::class.java
        )
        // The action goes to the page's tracking fragment as a tapped snippet would.
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<CrystalFragmentV2>().first()
        (fragment.snippetInteractionProvider as CrystalSnippetInteractionProviderV2Impl).onActionItemClicked(action)
        // Draining the looper lets the payment screen's start be recorded.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(page).nextStartedActivityForResult
        assertNotNull(started)
        assertEquals(PostOrderPaymentActivity::class.java.name, started!!.intent.component?.className)
        // The request intent is returned so the paid test can deliver the result under it.
        assertEquals(4444, started.requestCode)

        // Built from the recorded intent so the payment page gets the action's amount and details.
        val pay = Robolectric.buildActivity(PostOrderPaymentActivity::class.java, started.intent).setup().get()
        val payRoot = pay.window.decorView
        // The amount and the saved method to pay with (the payments stand-in's default card).
        waitFor { shows(payRoot, "HDFC Credit Card") }
        // The amount comes from the action's display_amount.
        assertEquals("₹120", text(payRoot, R.id.amount))
        assertTrue(shows(payRoot, "HDFC Credit Card"))
        waitFor { find(payRoot, "Pay ₹120")?.isShown == true }
        assertTrue(find(payRoot, "Pay ₹120")!!.isShown)

        // Pay: the order's payment is made (for this order) and handed to the payment kit, whose
        // gateway stand-in leaves it pending: no success sheet, the page stays open.
        payRoot.findViewById<View>(R.id.cv_checkout_container).performClick()
        waitFor { server.requests.any { it.path!!.endsWith("sdk/make_payment") } }
        // The order payment must carry this tab id and no cart= field.
        assertTrue(server.requests.any { it.path!!.endsWith("pod/payment") && it.body.clone().readUtf8().let { b -> b.contains("tab_id=$tabId") && !b.contains("cart=") } })
        return Triple(page, pay, started.intent)
    }

    /**
     * The payment page's result sheet by tag, or null if none was added.
     */
    private fun sheet(page: FragmentActivity) =
        page.supportFragmentManager.findFragmentByTag("PostOrderPaymentBottomSheet")

    /**
     * True only when the sheet exists, has a view, and a TextView in it holds exactly text.
     */
    private fun sheetShows(page: FragmentActivity, text: String): Boolean =
        sheet(page)?.view?.let { shows(it, text) } == true

    /**
     * Pops the application's started intents until a class name matches; intents popped before the
     * match are lost to later searches, and null comes back once the queue is empty.
     */
    private fun findStarted(name: String): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.component?.className == name) return next
            next = app.nextStartedActivity
        }
        return null
    }

    /**
     * Depth-first over fragments and their child managers, returning the first tip sheet found.
     */
    private fun findFragment(manager: FragmentManager): TipsCartBottomSheet? {
        for (f in manager.fragments) {
            if (f is TipsCartBottomSheet) return f
            findFragment(f.childFragmentManager)?.let { return it }
        }
        return null
    }


    /**
     * Depth-first search for a TextView whose whole text equals the string, returning the first
     * match even if hidden, so callers check isShown themselves.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Same search as find but boolean; it also ignores visibility.
     */
    private fun shows(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text) return true
        if (view is ViewGroup) for (i in 0 until view.childCount) if (shows(view.getChildAt(i), text)) return true
        return false
    }

    /**
     * Casts the tracking fragment's view model to its implementation for direct access to its live
     * data.
     */
    private fun viewModel(page: FragmentActivity): CrystalFragmentV2VMImpl {
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<CrystalFragmentV2>().first()
        return fragment.viewModel as CrystalFragmentV2VMImpl
    }

    /**
     * Opens a one-off client with a random id and in-memory persistence, publishes at QoS 1
     * without retain, then disconnects and closes, so each send stands alone and the broker keeps
     * no copy for later subscribers.
     */
    private fun publish(topic: String, json: String) {
        MqttClient("tcp://localhost:1883", "test-" + UUID.randomUUID(), MemoryPersistence()).apply {
            connect()
            publish(topic, json.toByteArray(), 1, false)
            disconnect()
            close()
        }
    }

    /**
     * Routes a view intent limited to the app's package through DeepLinkRouter, then drains every
     * started intent and keeps the last one aimed at CrystalActivityV2; building the page from it
     * gives the router's extras.
     */
    private fun openFromLink(link: String): CrystalActivityV2 {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.component?.className == CrystalActivityV2::class.java.name) found = next
            next = app.nextStartedActivity
        }
        // Fails here if the router started no tracking page for the link.
        assertNotNull(found)
        return Robolectric.buildActivity(CrystalActivityV2::class.java, found).setup().get()
    }

    /**
     * Returns null both when the id is missing and when the view is not shown, so waits on a text
     * also wait for visibility.
     */
    private fun text(root: View, id: Int): String? {
        val v = root.findViewById<TextView>(id) ?: return null
        return if (v.isShown) v.text.toString() else null
    }

    /**
     * Checks the condition, then idles the main looper and sleeps 50 ms while it is false and
     * under 30 s of wall time has passed; it does not fail on timeout, so callers assert
     * afterwards, and it idles once more at the end.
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
