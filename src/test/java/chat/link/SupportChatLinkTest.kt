package chat.link

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.Intent
import app.resources3.PrefsHelper
import app.http.GsonHelper
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.application.zomato.routers.DeepLinkRouter
import app.mqtt.listener.ZMqttClientHolder
import chat.sdk.session.ChatSession
import com.library.zomato.chat.ChatInitHelper
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import chat.ChatTestApp
import chat.ChatTestApp.shown
import chat.ChatTestApp.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A support chat link (`chat` host, through the app's link router and ChatSupportHelper) opens the
 * chat through the app's chat launcher; the conversation the server creates is shown, a typed message goes
 * out, and the agent's reply and read receipt come live over MQTT from the local broker into the window.
 */
@RunWith(RobolectricTestRunner::class)
class SupportChatLinkTest {

    private lateinit var stub: ApiStubServer

    @Before
    fun setUp() {
        stub = ApiStubServer(File("stubs/api"))
        stub.start()
        ChatTestApp.foreground()
    }

    @After
    fun tearDown() {
        stub.stop()
        ChatTestApp.leave()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(2400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what; requests: " + stub.requests.map { it.method + " " + it.path })
    }

    private fun publish(topic: String, json: String) {
        // the broker the chat server's live-update config named (the local mosquitto)
        MqttClient(ChatSession.getMqttInitData().mqttServerUri, "agent-" + UUID.randomUUID(), MemoryPersistence()).apply {
            connect()
            publish(topic, json.toByteArray(), 1, false)
            disconnect()
            close()
        }
    }

    /**
     * The link as the system hands it to the app (ACTION_VIEW, resolved by the manifest to the app's link
     * router), which passes `chat` links to ChatSupportHelper -> the chat launcher -> the chat.
     */
    private fun openLink(link: String): ChatSDKMainActivity {
        val app = RuntimeEnvironment.getApplication()
        // The router sends links to the location screen until a location is known: give it the cached one.
        val location = ZomatoLocation().apply { entityLatitude = 28.6; entityLongitude = 77.2 }
        PrefsHelper.putString("cached_zomato_location",
            GsonHelper.getGson().toJsonTree(location).asJsonObject.apply { addProperty("city_id", 1) }.toString())
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        assertEquals(DeepLinkRouter::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, view).setup().get()
        assertTrue(router.isFinishing)
        val launcherIntent = shadowOf(router).nextStartedActivity
        assertEquals(ChatInitHelper::class.java.name, launcherIntent.component?.className)
        val launcher = Robolectric.buildActivity(ChatInitHelper::class.java, launcherIntent).setup().get()
        val chatIntent = shadowOf(launcher).nextStartedActivityForResult.intent
        assertEquals(hashMapOf("service_type" to "delivery", "order_id" to "55"), chatIntent.getSerializableExtra("EXTRA_PAYLOAD_API_VARS"))
        return ChatTestApp.open(Robolectric.buildActivity(ChatSDKMainActivity::class.java, chatIntent))
    }

    @Test
    fun chatLinkOpensTheConversationAndTheAgentsReplyArrivesLive() {
        val chat = openLink("zomato://chat?service_type=delivery&order_id=55")
        waitFor("the conversation") { shown(chat).containsAll(listOf("Hi! How can I help with your order?", "My order is late.")) }
        val issue = stub.requests.first { it.path!!.endsWith("/user/users/getOrCreateIssue") }
        val window = chat.findViewById<ChatWindow>(R.id.chat_window)
        val fragment = chat.supportFragmentManager.fragments.filterIsInstance<ChatMainWindowFragment>().single()
        waitFor("the live connection") { ZMqttClientHolder.client?.isConnected() == true && fragment.viewModel!!.isMqttConnected() }
        // the conversation's topic, as the server's session named it
        val topic = fragment.viewModel!!.initData!!.conversationMqttConfig!!.topic
        assertTrue(topic, topic.startsWith("chat/conversation/c-42"))

        // An empty message can't be sent; a typed one goes to the conversation the server gave.
        val input = chat.findViewById<TextView>(R.id.input_text_field)
        val send = chat.findViewById<View>(R.id.right_icon_button)
        input.setText("   ")
        assertFalse(send.isEnabled)
        input.setText("Where is my rider?")
        assertTrue(send.isEnabled)
        send.performClick()
        waitFor("the sent message") { window.findBubbleByInternalMessageId("i-3") != null }
        val sends = stub.requests.filter { it.path!!.endsWith("/user/users/sendMessage") }
        assertEquals(1, sends.size)
        assertTrue(sends[0].body.clone().readUtf8().contains("c-42"))

        // The agent's reply comes on the conversation's topic (twice: the broker may redeliver) and
        // shows once; then the agent reads the message.
        val reply = """{"id":"e-1","timestamp":${System.currentTimeMillis()},"type":"message","data":{"messageId":"m-4",
            "internalMessageId":"i-4","contentType":"text_message","timestamp":${System.currentTimeMillis()},
            "senderInfo":{"senderClientId":2,"senderId":"agent-9","senderName":"Asha"},
            "content":{"version":1,"data":{"content":"Your rider is 5 minutes away."}},"events":{"read":[]}}}"""
        publish(topic, reply)
        waitFor("the agent's reply") { shown(chat).contains("Your rider is 5 minutes away.") }
        // Shown unread, the reply is reported read to the server once the read buffer's timer runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor("the read report") { stub.requests.any { it.path!!.endsWith("/user/users/events") && it.body.clone().readUtf8().contains("i-4") } }
        publish(topic, reply.replace("\"id\":\"e-1\"", "\"id\":\"e-2\""))
        publish(topic, """{"id":"e-3","timestamp":${System.currentTimeMillis()},"type":"blueTickMessages","data":{"conversationID":"c-42","internalMessageID":"i-3"}}""")
        waitFor("the read receipt") { window.findBubbleByInternalMessageId("i-3")?.second?.deliveryStatus == DeliveryStatus.READ }
        assertEquals(1, shown(chat).count { it == "Your rider is 5 minutes away." })
        assertTrue(issue.path!!.isNotEmpty())
    }
}
