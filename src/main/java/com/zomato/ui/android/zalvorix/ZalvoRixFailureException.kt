/*
 * Exception that carries a cause throwable and an optional message.
 */
package com.zomato.ui.android.zalvorix

class ZalvoRixFailureException(error: Throwable, message: String = "") : Exception(message, error)
