/*
 * Runs the app's MQTT client against a broker at localhost:1883 and checks subscription and
 * delivery. A shared subscriber records each topic it is told was subscribed, and each message as
 * type:data. Tests drive ZMqttClient.subscribeDiff and then wait by polling while idling the main
 * looper. Messages come from a separate short-lived client. setUp points CoreKit at the broker and
 * sets the process lifecycle to CREATED, so nothing connects until a test moves it to RESUMED.
 * tearDown resets CoreKit.
 */
package com.zomato.corejobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.analytics2.CoreKit;
import app.base.mqtt.ConnectOptions2;
import app.base.mqtt.MqttSubscriber;
import app.base.mqtt.MqttSubscription;
import app.ui.mqtt.MqttClientHolder;
import app.ui.mqtt.MqttConfig2;
import com.zomato.mqtt.SubscriptionStore;
import com.zomato.mqtt.ZMqttClient;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Live updates: the app's MQTT client against the local mosquitto broker. */
@RunWith(RobolectricTestRunner.class)
public class MqttLiveUpdatesTest {

    private static final String BROKER = "tcp://localhost:1883";

    /**
     * Both lists are filled from subscriber callbacks and read by the waitFor conditions and the
     * assertions.
     */
    private final List<String> received = new ArrayList<>();
    private final List<String> subscribedTopics = new ArrayList<>();
    private final MqttSubscriber subscriber = new MqttSubscriber() {
        @Override public void onSubscribed(String[] topics) {
            for (String t : topics) subscribedTopics.add(t);
        }

        // One string per message lets the assertions compare whole messages by type and data.
        @Override public void onMessageReceived(String type, String data) {
            received.add(type + ":" + data);
        }
    };

    private LifecycleRegistry process;

    @Before public void setUp() {
        CoreKit.getInstance().setMqttServerUri(BROKER);
        // The process lifecycle is cast to LifecycleRegistry so the tests can set its state
        // directly.
        process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(Lifecycle.State.CREATED);
    }

    @After public void tearDown() {
        CoreKit.getInstance().reset();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Waits at most 10 s, idling the main looper every 50 ms so that callbacks posted there
        // run. On timeout it returns without failing, leaving the assertions to report it, and it
        // idles once more before returning.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void publish(String topic, String json) throws Exception {
        // A random client id keeps each publisher from clashing with the app's client or with
        // earlier publishers, since a broker drops a connection whose client id is reused.
        MqttClient publisher = new MqttClient(BROKER, "test-" + UUID.randomUUID(), new MemoryPersistence());
        publisher.connect();
        // QoS 1 and not retained, so only a subscriber that is already present gets the message.
        publisher.publish(topic, json.getBytes(StandardCharsets.UTF_8), 1, false);
        publisher.disconnect();
        publisher.close();
    }

    private static ArrayList<MqttSubscription> topics(String topic) {
        ArrayList<MqttSubscription> list = new ArrayList<>();
        list.add(new MqttSubscription(topic, 1, 0L));
        return list;
    }

    @Test public void messageOnSubscribedTopicReachesSubscriber() throws Exception {
        process.setCurrentState(Lifecycle.State.RESUMED);
        // A random topic per test keeps runs from seeing one another's messages.
        String topic = "orders/" + UUID.randomUUID();
        // The order screens join live updates through the app's client holder.
        ZMqttClient client = MqttClientHolder.Companion.getClient(RuntimeEnvironment.getApplication());
        client.subscribeDiff(topics(topic), subscriber, new ConnectOptions2("app-user", new char[0], 30));
        waitFor(() -> subscribedTopics.contains(topic));
        assertTrue(subscribedTopics.contains(topic));
        assertTrue(client.isConnected());

        // The payload carries id, timestamp, type and data; only type and data reach the
        // subscriber.
        publish(topic, "{\"id\":\"m1\",\"timestamp\":5,\"type\":\"order_status\",\"data\":\"out_for_delivery\"}");
        waitFor(() -> !received.isEmpty());
        assertEquals("order_status:out_for_delivery", received.get(0));
    }

    @Test public void topicAskedAgainWhileItsSubscribeIsInFlightStillGetsMessages() throws Exception {
        process.setCurrentState(Lifecycle.State.RESUMED);
        ZMqttClient client = new ZMqttClient(RuntimeEnvironment.getApplication(), new MqttConfig2(), null);
        List<String> connected = new ArrayList<>();
        MqttSubscriber other = new MqttSubscriber() {
            @Override public void onSubscribed(String[] topics) { connected.add(topics[0]); }
        };
        // A first subscribe by a different subscriber opens the connection, so the pair below
        // reaches a client that is already connected.
        client.subscribeDiff(topics("orders/" + UUID.randomUUID()), other, new ConnectOptions2("app-user", new char[0], 30));
        waitFor(() -> !connected.isEmpty());
        assertTrue(client.isConnected());

        // The screen asks for its topic twice before the broker answers the first request.
        String topic = "orders/" + UUID.randomUUID();
        client.subscribeDiff(topics(topic), subscriber, new ConnectOptions2("app-user", new char[0], 30));
        client.subscribeDiff(topics(topic), subscriber, new ConnectOptions2("app-user", new char[0], 30));
        // Both requests are reported, so subscribedTopics holds the same topic twice.
        waitFor(() -> subscribedTopics.size() == 2);

        publish(topic, "{\"id\":\"m2\",\"timestamp\":7,\"type\":\"order_status\",\"data\":\"picked_up\"}");
        waitFor(() -> !received.isEmpty());
        // Exactly one message arrives, even though the topic was asked for twice.
        assertEquals(java.util.Collections.singletonList("order_status:picked_up"), received);
    }

    @Test public void subscriptionWaitsInQueueUntilAppIsInForeground() throws Exception {
        String topic = "orders/" + UUID.randomUUID();
        ZMqttClient client = new ZMqttClient(RuntimeEnvironment.getApplication(), new MqttConfig2(), null);
        client.subscribeDiff(topics("orders/replaced-" + UUID.randomUUID()), subscriber, new ConnectOptions2("app-user", new char[0], 30));
        // A newer list from the same subscriber replaces its request still waiting in the queue.
        client.subscribeDiff(topics(topic), subscriber, new ConnectOptions2("app-user", new char[0], 30));
        // Gives a background connect 300 ms. While the lifecycle is CREATED, the client must
        // neither connect nor report a subscription.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(client.isConnected());
        assertTrue(subscribedTopics.isEmpty());

        process.setCurrentState(Lifecycle.State.RESUMED);
        waitFor(() -> subscribedTopics.contains(topic));
        // Only the replacing topic is reported; the replaced request is never sent.
        assertEquals(java.util.Collections.singletonList(topic), subscribedTopics);
    }

    @Test public void olderOrRepeatedMessagesAreNotNew() {
        SubscriptionStore store = new SubscriptionStore();
        store.addSubscriber("t", subscriber);
        // Per topic, a timestamp is new only when it is greater than the last accepted one: 10 is
        // accepted, then 10 and 9 are rejected, and 11 is accepted.
        assertTrue(store.isMessageNew("t", 10L));
        assertFalse(store.isMessageNew("t", 10L));
        assertFalse(store.isMessageNew("t", 9L));
        assertTrue(store.isMessageNew("t", 11L));
        // a topic nobody else holds is released for unsubscription
        List<String> released = new ArrayList<>(store.removeTopics(subscriber, java.util.Collections.singletonList("t")));
        assertEquals(java.util.Collections.singletonList("t"), released);
    }
}
