package com.application.zomato.zomaland.data

import java.io.Serializable

/** What opens the event cart: the event's id. */
class CartActivityInitModel(val eventId: Int) : Serializable
