/*
 * Pairs a mutable media count with untyped extra data.
 */
package com.library.zomato.ordering.feedback.data

import java.io.Serializable

data class PreviewTextPayload(var mediaSize: Int, val extraData: Any?) : Serializable
