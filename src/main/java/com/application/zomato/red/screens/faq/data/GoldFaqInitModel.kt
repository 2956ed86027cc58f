/*
 * Serializable launch parameters for the FAQ screen, carried in Intent extras and fragment
 * arguments. Only type is required.
 */
package com.application.zomato.red.screens.faq.data

import java.io.Serializable

class GoldFaqInitModel(val cityId : String? = null,
    val faqId : String? = null,
    val countryId : Int? = null,
    val params : Map<String, String>? = null,
    val type: FaqPageType) : Serializable
