package com.zomato.mqtt

import app.base.mqtt.MqttSubscriber
import java.lang.ref.WeakReference

/**
 * What the broker has confirmed: the subscribers of each topic (held weakly), the topics of each
 * subscriber, and per topic its QoS and the timestamp of the newest message seen.
 */
class SubscriptionStore {
    val topicSubscribers: HashMap<String, MutableSet<WeakReference<MqttSubscriber>>> = HashMap()
    val subscriberTopics: HashMap<MqttSubscriber, MutableSet<String>> = HashMap()
    val topicDetails: HashMap<String, Pair<Int, Long>> = HashMap()

    fun addSubscriber(topic: String, subscriber: MqttSubscriber) {
        val set = topicSubscribers.getOrPut(topic) { HashSet() }
        if (set.none { it.get() === subscriber }) set.add(WeakReference(subscriber))
        subscriberTopics.getOrPut(subscriber) { LinkedHashSet() }.add(topic)
    }

    fun getTopics(subscriber: MqttSubscriber): Set<String> = subscriberTopics[subscriber] ?: emptySet()

    /**
     * Detaches [subscriber] from [topics]; returns the topics no subscriber holds any more, which
     * the caller unsubscribes at the broker.
     */
    fun removeTopics(subscriber: MqttSubscriber, topics: List<String>): List<String> {
        val released = ArrayList<String>()
        val own = subscriberTopics[subscriber]
        topics.forEach { topic ->
            own?.remove(topic)
            val set = topicSubscribers[topic] ?: return@forEach
            set.removeAll { it.get() == null || it.get() === subscriber }
            if (set.isEmpty()) {
                topicSubscribers.remove(topic)
                topicDetails.remove(topic)
                released.add(topic)
            }
        }
        if (own != null && own.isEmpty()) subscriberTopics.remove(subscriber)
        return released
    }

    /** A message is new when its timestamp is later than the newest seen on its topic. */
    fun isMessageNew(topic: String, timestamp: Long): Boolean {
        val details = topicDetails[topic]
        val last = details?.second ?: 0L
        if (timestamp > last) {
            topicDetails[topic] = Pair(details?.first ?: 0, timestamp)
            return true
        }
        return false
    }

    fun printData(print: (String) -> Unit) {
        print("topics=" + topicSubscribers.keys + " details=" + topicDetails + " subscribers=" + subscriberTopics.size)
    }
}
