package com.application.zomato.newRestaurant

import java.util.Observable

/**
 * The server's clock as the last page response gave it: countdown views observe it and are told
 * the server time (epoch millis) each time a page sets it.
 */
class ServerTimeProvider private constructor() : Observable() {

    private fun publish(epochMillis: Long) {
        setChanged()
        notifyObservers(epochMillis)
    }

    companion object {
        private val instance = ServerTimeProvider()

        @JvmStatic
        fun getInstance(): ServerTimeProvider = instance

        @JvmStatic
        fun setServerTime(epochMillis: Long) = instance.publish(epochMillis)
    }
}
