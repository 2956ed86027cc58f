/*
 * Bundles the payload, conversation and session ids, context, MQTT auth data and five optional
 * MQTT topic configs into one Serializable object, and can list the topic configs that are set.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import java.io.Serializable

data class ChatSDKMainActivityInitData(
    var payloadArgs: Serializable? = null,
    var conversationId: String? = null,
    var sessionId: String? = null,
    var conversationContext: String? = null,
    var mqttAuthData: MqttAuthData? = null,
    var userMqttConfig: MqttTopicConfig? = null,
    var conversationMqttConfig: MqttTopicConfig? = null,
    var conversationUserMqttConfig: MqttTopicConfig? = null,
    var typingMqttConfig: MqttTopicConfig? = null,
    var userChannelMqttConfig: MqttTopicConfig? = null
) : Serializable {
    /**
     * Adds the non-null configs in a fixed order: user, conversation, conversation-user, typing,
     * user channel. If all five are null, the list is empty.
     */
    fun mqttTopicList() : List<MqttTopicConfig> {
        val list: MutableList<MqttTopicConfig> = ArrayList()
        userMqttConfig?.let {
            list.add(it)
        }
        conversationMqttConfig?.let {
            list.add(it)
        }
        conversationUserMqttConfig?.let {
            list.add(it)
        }
        typingMqttConfig?.let {
            list.add(it)
        }
        userChannelMqttConfig?.let {
            list.add(it)
        }
        return list
    }
}
