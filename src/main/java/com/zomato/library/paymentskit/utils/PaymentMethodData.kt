/*
 * Serializable value holding an image URL and two subtitles; equality compares all three.
 */
package com.zomato.library.paymentskit.utils

import java.io.Serializable

data class PaymentMethodData(val imageUrl: String, val subtitle1: String, val subtitle2: String) :
    Serializable
