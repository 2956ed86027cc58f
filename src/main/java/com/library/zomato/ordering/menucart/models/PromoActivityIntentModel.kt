/*
 * Bundles the restaurant id, payment details, postback parameters and cart subtotal into one
 * Serializable value, with string constants whose values repeat their own names.
 */
package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/**
 * resId is nullable but defaults to 0, so leaving it out gives 0, not null; every other field
 * defaults to null.
 */
data class PromoActivityIntentModel (
        val resId: Int? = 0,
        val paymentId: String? = null,
        val paymentMode: String? = null,
        val postbackParams: String? = null,
        val paymentMethodType: String? = null,
        val cartSubtotal: String? = null,
        val paymentMethodTypeForPromo: String? = null
) : Serializable {

    companion object {
        const val PROMO_PAYMENT_METHOD_TYPE = "PROMO_PAYMENT_METHOD_TYPE"
        const val PROMO_CART_SUBTOTAL_AMOUNT = "PROMO_CART_SUBTOTAL_AMOUNT"
        const val PROMO_CART_BUSINESS_TYPE = "PROMO_CART_BUSINESS_TYPE"
        const val PROMO_INIT_MODEL_INTENT_KEY = "PROMO_INIT_MODEL_INTENT_KEY"
        /**
         * Five PROMO_INIT_ constants mirror, by name, resId, paymentId, paymentMode,
         * postbackParams and paymentMethodTypeForPromo.
         */
        const val PROMO_INIT_RES_ID = "PROMO_INIT_RES_ID"
        const val PROMO_INIT_PAYMENT_ID = "PROMO_INIT_PAYMENT_ID"
        const val PROMO_INIT_PAYMENT_MODE = "PROMO_INIT_PAYMENT_MODE"
        const val PROMO_INIT_POSTBACK_PARAMS = "PROMO_INIT_POSTBACK_PARAMS"
        const val PROMO_INIT_PAYMENT_METHOD_TYPE_FOR_PROMO = "PROMO_INIT_PAYMENT_METHOD_TYPE_FOR_PROMO"

    }

}
