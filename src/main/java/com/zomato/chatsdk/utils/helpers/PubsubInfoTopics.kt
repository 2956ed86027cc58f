package com.zomato.chatsdk.utils.helpers

import com.zomato.chatsdk.chatcorekit.network.response.PubsubInfo

/**
 * The topic config of a pub-sub info, or null unless both topic and qos are given.
 */
fun PubsubInfo?.toTopicConfig(): MqttTopicConfig? {
    val topic = this?.topic ?: return null
    val qos = this.qos ?: return null
    return MqttTopicConfig(topic, qos)
}
