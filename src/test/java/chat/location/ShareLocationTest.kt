package chat.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.repositories.data.SendLocationData
import chat.ChatTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.ApiStubServer
import java.io.File
import java.time.Duration

/**
 * Sharing a location from the chat: the attachment panel's Location opens the share screen for the
 * conversation, its map centres on the device's fix, the send button sends the point under the map's
 * centre to the server, the screen hands the chat the
 * location with its map picture, and the chat sends it as a location message shown in the window.
 * While the server fails, the share screen stays open for another try.
 */
@RunWith(RobolectricTestRunner::class)
class ShareLocationTest {

    private val stub = ApiStubServer(File("stubs/api"))

    @After
    fun tearDown() {
        stub.stop()
        ChatTestApp.leave()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(2400) {
            // the main thread's clock runs with the wait (the chat's retries wait on it)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what; requests: " + stub.requests.map { it.method + " " + it.path })
    }

    @Test
    fun pickedPointGoesBackToTheChatAndIsSent() {
        stub.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The device knows where it is: location on and a GPS fix at hand.
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.61; longitude = 77.2; accuracy = 12f; time = System.currentTimeMillis()
        })
        val chat = ChatTestApp.open(Robolectric.buildActivity(ChatSDKMainActivity::class.java,
            ChatTestApp.routeSupportLink("zomato://unified-support/conversation?id=c-42&is_notif=1")))
        waitFor("the conversation") { chat.findViewById<ChatWindow>(R.id.chat_window)?.findBubbleByMessageId("m-2") != null }
        val window = chat.findViewById<ChatWindow>(R.id.chat_window)

        // Plus -> Location opens the share screen for this conversation.
        chat.findViewById<View>(R.id.left_icon_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val location = chat.supportFragmentManager.fragments.flatMap { f -> f.view?.let { views(it) } ?: emptyList() }
            .filterIsInstance<TextView>().first { it.text.toString() == "Location" }
        generateSequence<View>(location) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(chat).nextStartedActivityForResult
        assertEquals(ChatSdkShareLocationActivity::class.java.name, opened.intent.component?.className)
        assertEquals("c-42", opened.intent.getStringExtra("EXTRA_CONVERSATION_ID"))
        val share = Robolectric.buildActivity(ChatSdkShareLocationActivity::class.java, opened.intent).setup().get()

        // The map centres on the device's fix and the send button shows.
        waitFor("the map on the device's fix") { share.findViewById<View>(R.id.send_location_button_container).visibility == View.VISIBLE }
        assertEquals(28.61, share.map!!.cameraPosition.target.latitude, 0.0)
        val send = share.findViewById<View>(R.id.send_location_button)
        // While the server fails (a stand-in with no answers answers last) the screen stays open
        // and asks to try again.
        val failing = ApiStubServer(java.nio.file.Files.createTempDirectory("no-answers").toFile())
        failing.start()
        send.performClick()
        waitFor("the retry toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.retry_toast) }
        assertFalse(share.isFinishing)
        failing.stop()
        send.performClick()
        waitFor("the share screen to close") { share.isFinishing }
        assertEquals(11, shadowOf(share).resultCode)
        val result = shadowOf(share).resultIntent
        val data = result.getSerializableExtra("DATA") as SendLocationData
        // The server's picture is of the point sent.
        assertEquals("https://maps.example/static/28.61,77.2.png", data.locationImage)
        assertEquals(28.61, data.latitude, 0.0)
        val asked = stub.requests.first { it.path!!.contains("/user/users/location") }.requestUrl!!
        assertEquals("c-42", asked.queryParameter("conversation_id"))

        // Back in the chat: the location is shown as a map bubble and sent to the conversation.
        shadowOf(chat).receiveResult(opened.intent, 11, result)
        waitFor("the location message") { stub.requests.any { it.path!!.endsWith("/user/users/sendMessage") } }
        val bubble = window.universalAdapter!!.items.filterIsInstance<ImageBubbleData>().single()
        assertEquals(ImageNetworkState.LOCATION, bubble.imageNetworkState)
        assertEquals(data.locationImage, bubble.image.url)
        val sent = stub.requests.first { it.path!!.endsWith("/user/users/sendMessage") }.body.readUtf8()
        assertTrue(sent, sent.contains("28.61") && sent.contains("c-42"))
    }
}
