/*
 * Models queued MQTT work as one base type carrying its RequestType and a changeable status, with
 * one subclass per operation.
 */
package app.base.mqtt

import com.zomato.mqtt.RequestStatus
import com.zomato.mqtt.RequestType

/** A request waiting in the client's queue. */
abstract class MqttRequest(val type: RequestType) {
    /**
     * Every new request starts as QUEUED.
     */
    var status: RequestStatus = RequestStatus.QUEUED
}

/**
 * Keeps the subscriber together with the topics it asked for.
 */
class SubscribeRequest(
    val subscriptions: ArrayList<MqttSubscription>,
    val subscriber: MqttSubscriber
) : MqttRequest(RequestType.SUBSCRIBE)

class UnsubscribeRequest(val topics: List<String>) : MqttRequest(RequestType.UNSUBSCRIBE)

class PublishRequest(val topic: String, val message: String) : MqttRequest(RequestType.PUBLISH)
