package app.mqtt.listener

import app.base.mqtt.ConnectOptions2
import app.base.mqtt.MqttSubscription
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig

/** A chat subscriber: it also asks the chat's client for its topics. */
interface MqttSubscriber : app.base.mqtt.MqttSubscriber {

    /**
     * Subscribes this subscriber to the topics on the chat's client with the given credentials;
     * nothing without credentials or topics.
     */
    fun subscribe(authData: MqttAuthData?, topics: List<MqttTopicConfig>?) {
        if (authData == null || topics == null) return
        val list = ArrayList<MqttSubscription>()
        topics.forEach { list.add(MqttSubscription(it.topic, it.qos)) }
        ZMqttClientHolder.getInstance(ChatSdk.getContext()).subscribeDiff(
            list,
            this,
            ConnectOptions2(authData.mqttUserName, authData.mqttPassword, authData.keepAliveTime)
        )
    }
}
