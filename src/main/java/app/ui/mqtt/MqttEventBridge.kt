package app.ui.mqtt

import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics2.CoreKit
import app.http.utils.NetworkUtils
import app.events.Event
import app.events.EventBus
import app.events.EventType
import app.base.mqtt.ClientListener
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.mqtt.ExternalRequestType

/**
 * Turns each client callback into an analytics event named "mqtt" whose action is also posted on
 * the MqttChannelKey channel, except onBeforeConnectionStatusChanged, which only tracks.
 */
class MqttEventBridge2 : ClientListener
{
    /**
     * The MQTT server URI.
     */
    private val mqttServerUri: String
    /**
     * Reads the MQTT server URI from the CoreKit.
     */
    init
    {
        val serverUri = CoreKit.getInstance().mqttServerUri;
        // Read once at construction, so later changes in CoreKit are not seen; null becomes an
        // empty string.
        this.mqttServerUri = serverUri ?: "";
    }
    /**
     * Called when a message was received
     *
     * @param id               id
     * @param topic            topic
     * @param retained         if the message is retained
     * @param startTimeStampMs time value tracked with the message
     */
    override fun onMessageReceived(id: String, topic: String, retained: Boolean, startTimeStampMs: Long)
    {
        val eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "mqtt";
        // The action string is also the payload posted to the EventBus, so subscribers match on
        // these exact values.
        eventBuilder.action = "message_received";
        // 1st variable is the id
        eventBuilder.var1 = id;
        // 2nd variable is the topic
        eventBuilder.var2 = topic;
        // 3rd variable is if the message is retained
        eventBuilder.var3 = if(retained) "1" else "0";
        // 4th variable is the time value
        eventBuilder.var4 = startTimeStampMs.toString();
        // 5th variable is the server URI
        eventBuilder.var5 = mqttServerUri;
        AnalyticsTracker.track(eventBuilder.build(), "");

        postEvent("message_received");
    }
    /**
     * Called when disconnecting failed
     *
     * @param throwable the throwable, if any
     * @param errorCode the error code, if any
     */
    override fun onDisconnectFailure(throwable: Throwable?, errorCode: Int?)
    {
        val eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "mqtt";
        eventBuilder.action = "on_disconnect_fail";
        // 1st variable is the class name of the cause
        eventBuilder.var1 = throwable?.cause?.javaClass?.name ?: "";
        // 2nd variable is the message of the throwable
        eventBuilder.var2 = throwable?.message ?: "";
        // 3rd variable is the error code
        eventBuilder.var3 = errorCode?.toString() ?: "";
        eventBuilder.var5 = mqttServerUri;
        AnalyticsTracker.track(eventBuilder.build(), "");

        postEvent("on_disconnect_fail");
    }
    /**
     * Called when an exception was raised while checking the connection
     *
     * @param reason          reason msg
     * @param errorCode       error code, if any
     * @param isAutoReconnect flag tracked with the event
     */
    override fun onIsConnectedException(reason: String?, errorCode: String?, isAutoReconnect: Boolean)
    {
        val eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "mqtt";
        eventBuilder.action = "is_connected_exception_raised";
        // 1st variable is reason to denote message
        eventBuilder.var1 = reason ?: "";
        // 2nd variable is the error code
        eventBuilder.var2 = errorCode ?: "";
        // 3rd variable is the flag
        eventBuilder.var3 = isAutoReconnect.toString();
        eventBuilder.var5 = mqttServerUri;
        AnalyticsTracker.track(eventBuilder.build(), "");

        postEvent("is_connected_exception_raised");
    }
    /**
     * This method tells us that we could not subscribe to the MQTT topics
     *
     * @param topics the topics
     */
    override fun onSubscribeFailure(topics: String)
    {
        val eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "mqtt";
        eventBuilder.action = "subscribe_fail";
        // 2nd variable is topics for which subscription failed
        eventBuilder.var2 = topics;
        eventBuilder.var5 = mqttServerUri;
        AnalyticsTracker.track(eventBuilder.build(), "");

        postEvent("subscribe_fail");
    }
    /**
     * Logs the given exception
     *
     * @param tag     tag
     * @param message message
     * @param e       the exception
     */
    override fun logException(tag: String, message: String, e: Exception?)
    {
        // tag and message are dropped; only the exception reaches the crash logger.
        ZCrashLogger.logException(e);
    }
    /**
     * The method is called if there is a failure while connecting to MQTT
     *
     * @param throwable the throwable
     * @param reason    not tracked
     * @param backOff   value tracked as 4th variable
     */
    override fun onConnectFailure(throwable: Throwable?, reason: Int?, backOff: Int)
    {
        val eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "mqtt";
        eventBuilder.action = "connect_fail";
        // 1st variable is the class name of the cause
        eventBuilder.var1 = throwable?.cause?.javaClass?.name ?: "";
        // 2nd variable is the throwable as string
        eventBuilder.var2 = throwable?.toString() ?: "";
        // 3rd variable is Network status (If phone is connected to an active network)
        eventBuilder.var3 = NetworkUtils.isNetworkConnected().toString();
        // 4th variable is the back-off value
        eventBuilder.var4 = backOff.toString();
        eventBuilder.var5 = mqttServerUri;
        AnalyticsTracker.track(eventBuilder.build(), "");

        postEvent("connect_fail");
    }
    /**
     * Callback for the subscribe success
     *
     * @param topics the topics subscribed
     */
    override fun onSubscribed(topics: String)
    {
        val eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "mqtt";
        eventBuilder.action = "subscribed";
        eventBuilder.var2 = topics;
        eventBuilder.var5 = mqttServerUri;
        AnalyticsTracker.track(eventBuilder.build(), "");

        postEvent("subscribed");
    }
    /**
     * Called when disconnecting succeeded
     */
    override fun onDisconnectSuccess()
    {
        val eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "mqtt";
        eventBuilder.action = "on_disconnect_success";
        eventBuilder.var5 = mqttServerUri;
        AnalyticsTracker.track(eventBuilder.build(), "");

        postEvent("on_disconnect_success");
    }
    /**
     * Callback for the unsubscribe success
     *
     * @param topics the topics unsubscribed
     */
    override fun onUnsubscribed(topics: String)
    {
        val eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "mqtt";
        eventBuilder.action = "unsubscribed";
        eventBuilder.var2 = topics;
        eventBuilder.var5 = mqttServerUri;
        AnalyticsTracker.track(eventBuilder.build(), "");

        postEvent("unsubscribed");
    }
    /**
     * Called when an external request was received
     *
     * @param type   type of request
     * @param topics topics on which request is to be performed
     */
    override fun onRequestReceived(type: ExternalRequestType, topics: String)
    {
        // An exhaustive when expression, so a new ExternalRequestType value stops this from
        // compiling until it is mapped.
        val requestType = when(type)
        {
            ExternalRequestType.SUBSCRIBE -> "subscribe";
            ExternalRequestType.UNSUBSCRIBE -> "unsubscribe";
            ExternalRequestType.DIFF_SUBSCRIBE -> "diffsubscribe";
            ExternalRequestType.PUBLISH -> "publish";
        };

        val eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "mqtt";
        eventBuilder.action = "request_received";
        eventBuilder.var1 = requestType;
        eventBuilder.var2 = topics;
        eventBuilder.var5 = mqttServerUri;
        AnalyticsTracker.track(eventBuilder.build(), "");

        postEvent("request_received");
    }
    /**
     * Called when the client is connected
     *
     * @param reconnect
     */
    override fun onConnected(reconnect: Boolean)
    {
        val eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "mqtt";
        eventBuilder.action = "connected";
        // Sent as "true" or "false".
        eventBuilder.var1 = reconnect.toString();
        eventBuilder.var5 = mqttServerUri;
        AnalyticsTracker.track(eventBuilder.build(), "");

        postEvent("connected");
    }
    /**
     * Called before the connection status changes.
     *
     * @param oldValue previous state
     * @param newValue new state
     */
    override fun onBeforeConnectionStatusChanged(oldValue: Boolean, newValue: Boolean)
    {
        val eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "mqtt";
        eventBuilder.action = "on_before_connection_status_changed";
        // For example "false -> true".
        eventBuilder.var1 = "$oldValue -> $newValue";
        eventBuilder.var5 = mqttServerUri;
        // No EventBus post for this callback, only the analytics event.
        AnalyticsTracker.track(eventBuilder.build(), "");
    }
    /**
     * This method is called on publish on a given topic
     *
     * @param topic the topic
     */
    override fun onPublished(topic: String)
    {
        val eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "mqtt";
        eventBuilder.action = "published";
        // 2nd variable is topic
        eventBuilder.var2 = topic;
        eventBuilder.var5 = mqttServerUri;
        AnalyticsTracker.track(eventBuilder.build(), "");

        postEvent("published");
    }
    /**
     * This method is called if there is a failure while publishing
     *
     * @param topic the topic
     */
    override fun onPublishFailure(topic: String)
    {
        val eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "mqtt";
        eventBuilder.action = "publish_fail";
        eventBuilder.var2 = topic;
        eventBuilder.var5 = mqttServerUri;
        AnalyticsTracker.track(eventBuilder.build(), "");

        postEvent("publish_fail");
    }
    /**
     * Called when the client is disconnected
     *
     * @param cause cause why client disconnected
     */
    override fun onDisconnected(cause: String?)
    {
        val eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "mqtt";
        eventBuilder.action = "disconnected";
        // 1st variable is the cause why the client disconnected
        eventBuilder.var1 = cause ?: "";
        eventBuilder.var5 = mqttServerUri;
        AnalyticsTracker.track(eventBuilder.build(), "");

        postEvent("disconnected");
    }
    /**
     * Called on a connection request
     *
     * @param key
     * @param connectRequest
     */
    override fun onConnectRequest(key: Int, connectRequest: Boolean)
    {
        val eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "mqtt";
        eventBuilder.action = "on_connect_request";
        // The key is sent as its decimal string.
        eventBuilder.var1 = key.toString();
        eventBuilder.var2 = connectRequest.toString();
        eventBuilder.var5 = mqttServerUri;
        AnalyticsTracker.track(eventBuilder.build(), "");

        postEvent("on_connect_request");
    }
    /**
     * This method tells us that we could not unsubscribe from the MQTT topics
     *
     * @param topics the topics
     */
    override fun onUnsubscribeFailure(topics: String)
    {
        val eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "mqtt";
        eventBuilder.action = "unsubscribe_fail";
        // 2nd variable is topics for which unsubscription failed
        eventBuilder.var2 = topics;
        eventBuilder.var5 = mqttServerUri;
        AnalyticsTracker.track(eventBuilder.build(), "");

        postEvent("unsubscribe_fail");
    }
    /**
     * posts an event to the registered channel
     *
     * @param event
     */
    fun postEvent(event:String)
    {
        // Every event uses the same channel key; only the payload string tells them apart.
        EventBus.post(Event(MqttChannelKey, event));
    }
    /**
     * Der unique ChannelKey für EventBus Registrierung und Events von außen
     */
    private object MqttChannelKey : EventType {

        /**
         * @return Der EventName
         */
        override fun getKey(): String = MqttChannelKey::class.java.canonicalName;
    }

}
