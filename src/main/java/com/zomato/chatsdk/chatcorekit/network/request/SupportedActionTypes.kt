/*
 * Two serializable action values whose lowercase names equal their name() strings.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

enum class SupportedActionTypes: Serializable {
    create,
    restart
}
