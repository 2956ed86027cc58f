/*
 * Fixed catalogue of order and temporary-cart errors. Each entry supplies a code string and a
 * display message ending with " #" plus that code. Temporary-cart errors use the 1500x codes and
 * payment-flow errors the 1000x codes. Some entries reuse the localized generic error string,
 * while others carry fixed English text.
 */
package com.library.zomato.ordering.menucart.repo

import app.resources3.ResourceUtils
import com.library.zomato.ordering.R

enum class OrderCustomErrorCodes {
    TEMP_CART_ERROR_DEFAULT() {
        // For example, this yields the localized generic message followed by " #15001".
        override fun errorMessage(): String = ResourceUtils.getString(R.string.error_message) + " #" + errorCode()
        override fun errorCode(): String = "15001"
    },
    TEMP_CART_ERROR_CALCULATE_API() {
        override fun errorMessage(): String = "Calculate Cart API Failure #" + errorCode()
        override fun errorCode(): String = "15002"
    },
    TEMP_CART_ERROR_CALCULATE_API_PAYMENTS_NULL() {
        override fun errorMessage(): String = "Calculate Cart API returning null Payments Data #" + errorCode()
        override fun errorCode(): String = "15003"
    },
    TEMP_CART_ERROR_PAYMENTS_SDK_DEFAULT() {
        override fun errorMessage(): String = "Payments SDK: DefaultPayments API Failure #" + errorCode()
        override fun errorCode(): String = "15004"
    },
    TEMP_CART_ERROR_CALCULATE_API_CODE() {
        override fun errorMessage(): String = "Calculate Cart Code Variable Failure #" + errorCode()
        override fun errorCode(): String = "15005"
    },
    DEFAULT_ERROR() {
        override fun errorMessage(): String = ResourceUtils.getString(R.string.error_message) + " #" + errorCode()
        override fun errorCode(): String = "10009"
    },
    CANCELLED_FROM_PAYMENTS_SDK() {
        override fun errorMessage(): String = "Payment Cancelled #" + errorCode()
        override fun errorCode(): String = "10010"
    },
    PAYMENTS_SDK_RETURNS_NULL() {
        override fun errorMessage(): String = ResourceUtils.getString(R.string.error_message) + " #" + errorCode()
        override fun errorCode(): String = "10011"
    },
    PAYMENTS_SDK_MAKE_PAYMENT_FAILURE() {
        override fun errorMessage(): String = ResourceUtils.getString(R.string.error_message) + " #" + errorCode()
        override fun errorCode(): String = "10012"
    };

    /**
     * Codes are strings, so they join messages without conversion.
     */
    abstract fun errorCode(): String

    /**
     * Each call rebuilds the message, so a resource-based entry reads its string when called, not
     * when the enum loads.
     */
    abstract fun errorMessage(): String
}
