/*
 * Pairs an MQTT topic string with its integer QoS; both are mutable and Serializable.
 */
package com.zomato.chatsdk.utils.helpers

import java.io.Serializable

data class MqttTopicConfig(
    var topic: String,
    var qos: Int
) : Serializable
