/*
 * Declares a data-class exception that pairs a required message with a required non-null cause.
 */
package com.zomato.ui.android.zomatoContextWrapper

import java.io.Serializable

data class VernacularException(
    override val message: String,
    override val cause: Throwable
) :
    Exception(message, cause),
    Serializable
