/*
 * Holds the MQTT user name, password and keep-alive time as a mutable, Serializable value.
 */
package com.zomato.chatsdk.utils.helpers

import java.io.Serializable

data class MqttAuthData(
    var mqttUserName: String,
    var mqttPassword: String,
    var keepAliveTime: Int
) : Serializable
