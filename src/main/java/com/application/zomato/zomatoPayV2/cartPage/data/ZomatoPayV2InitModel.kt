package com.application.zomato.zomatoPayV2.cartPage.data

import java.io.Serializable

/** The request parameters the older (V2) pay-at-restaurant cart is opened with (res_id, search_id, source, ...). */
data class ZomatoPayV2InitModel(val queryMap: HashMap<String, String>) : Serializable
