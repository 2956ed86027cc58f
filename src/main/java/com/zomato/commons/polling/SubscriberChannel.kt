package com.zomato.commons.polling

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where a screen listens for live updates over MQTT: the topic names, their quality of service
 * and time, and the client credentials to connect with.
 */
class SubscriberChannel : Serializable {
    @SerializedName("name") @Expose var name: List<String>? = null
    @SerializedName("qos") @Expose var qos: Int = 0
    @SerializedName("time") @Expose var time: Long = 0L
    @SerializedName("client") @Expose var client: Client? = null

    /** True when connection details came with the channel. */
    fun isClientValid(): Boolean = client != null

    /** MQTT client credentials and keep-alive interval (seconds). */
    class Client : Serializable {
        @SerializedName("username") @Expose var username: String? = null
        @SerializedName("password") @Expose var password: String? = null
        @SerializedName("keep_alive_interval") @Expose var keepAliveInterval: Int? = null
    }
}
