/*
 * Groups one chat session's MQTT credentials, conversation ID and four topic configurations; every
 * field is nullable and defaults to null, so SessionData() starts empty.
 */
package com.zomato.chatsdk.utils.helpers

import java.io.Serializable

data class SessionData(
    var mqttAuthData: MqttAuthData? = null,
    var conversationID: String? = null,
    var conversationMqttConfig: MqttTopicConfig? = null,
    var conversationUserMqttConfig: MqttTopicConfig? = null,
    var userMqttConfig: MqttTopicConfig? = null,
    var typingMqttConfig: MqttTopicConfig? = null
) : Serializable
