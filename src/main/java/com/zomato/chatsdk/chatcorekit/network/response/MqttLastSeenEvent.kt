package com.zomato.chatsdk.chatcorekit.network.response

import f.k.d.z.a
import f.k.d.z.c
import java.io.Serializable

/**
 * Both values are nullable and need checks before last-seen state is read.
 */
data class MqttLastSeenEvent(
    @a
    @c("status")
    val status: Int?,
    @a
    @c("lastSeenTime")
    val lastSeenTime: Long?
) : Serializable
