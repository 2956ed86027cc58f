package com.application.zomato.user.beenThere.model

import java.io.Serializable

/** One row of a user's restaurant list: its row type (1 a restaurant, 2 the loader row) and the restaurant it shows. */
class CustomUserBeenThereData(private val type: Int, val data: Any? = null) : Serializable {
    fun getType(): Int = type
}
