/*
 * Wraps the subscriber channel that Gson reads from the "subscriber_channel" key. It stays null
 * when that key is absent.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.polling.SubscriberChannel
import java.io.Serializable

data class MqttData(
    @SerializedName("subscriber_channel")
    @Expose
    val subscriberChannel: SubscriberChannel?
) : Serializable
