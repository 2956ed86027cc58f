/*
 * Sends a message through the local MQTT broker to the chat's shared client holder and checks that
 * the subscriber gets the JSON whole and that it parses into a message body. The test puts the
 * process lifecycle in the resumed state, sets the session's MQTT init data, subscribes, and waits
 * for that subscription to be confirmed. Only then does it publish from a separate client and wait
 * for delivery. tearDown resets the session's MQTT data and the test app.
 */
package chat.rules

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.base.mqtt.ConnectOptions2
import app.base.mqtt.MqttSubscriber
import app.base.mqtt.MqttSubscription
import app.mqtt.listener.ZMqttClientHolder
import chat.sdk.session.ChatSession
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData
import com.zomato.chatsdk.chatcorekit.utils.MqttInitData
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import chat.ChatTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * A message published on the conversation's topic reaches the chat's subscriber through the chat's
 * MQTT client and the local broker, whole, in the form the chat window parses.
 */
@RunWith(RobolectricTestRunner::class)
class ChatMqttDeliveryTest {

    /**
     * 1883 is the standard port for plain MQTT over TCP, so this test needs a broker running on
     * this machine.
     */
    private val broker = "tcp://localhost:1883"

    @After
    fun tearDown() {
        ChatTestApp.leave()
        // Clears the session's MQTT data so that a later test does not pick up this test's client
        // id and broker.
        ChatSession.mqttInitData = null
    }

    /**
     * Polls for up to 60 s and idles the main looper between checks so that work posted to it can
     * run. On timeout it returns without error and leaves the assertions that follow to fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun publish(topic: String, json: String) {
        // A separate publishing client with a random id, so it does not clash with the chat's own
        // connection. It publishes at QoS 1 and does not retain.
        MqttClient(broker, "test-" + UUID.randomUUID(), MemoryPersistence()).apply {
            connect()
            publish(topic, json.toByteArray(), 1, false)
            disconnect()
            close()
        }
    }

    @Test
    fun conversationMessageArrivesWholeAndParsesAsMessageBody() {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        ChatSession.mqttInitData = MqttInitData("chat-" + UUID.randomUUID(), broker, null)
        // A random topic, so no message from another run can match it.
        val topic = "conversations/" + UUID.randomUUID()
        val subscribed = mutableListOf<String>()
        val received = mutableListOf<String?>()
        val subscriber = object : MqttSubscriber {
            override fun subscribeTopics(topic: Array<String>) {
                subscribed += topic
            }

            override fun onMqttMessage(topic: String?, message: String?) {
                received += message
            }
        }

        val client = ZMqttClientHolder.getInstance(RuntimeEnvironment.getApplication())
        client.subscribeDiff(arrayListOf(MqttSubscription(topic, 1)), subscriber, ConnectOptions2("chat-user", "secret", 30))
        // Publishing has to wait for the subscription: MQTT does not deliver an earlier message
        // that was not retained to a later subscriber.
        waitFor { subscribed.contains(topic) }
        assertTrue(client.isConnected())

        publish(
            topic,
            """{"id":"e-1","timestamp":7,"type":"message","data":{"messageId":"m-9","internalMessageId":"i-9",
               "contentType":"text_message","content":{"version":1,"data":{"content":"Your order is on the way"}}}}"""
        )
        waitFor { received.isNotEmpty() }

        // single() also checks that exactly one message came in.
        val parsed = q8.b0.a.fromJson(received.single(), MqttMessageData::class.java)!!
        assertEquals("message", parsed.type)
        // Because the type is "message", the data is read as a MessageBody.
        val body = parsed.data as MessageBody
        assertEquals("m-9", body.messageId)
        assertEquals("i-9", body.internalMessageId)
        assertEquals("Your order is on the way", (body.content?.data as TextMessageData).content)
    }
}
