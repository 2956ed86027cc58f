package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class CopyToClipboardData(
    /** The text put on the clipboard. */
    @SerializedName("text")
    @Expose
    val text: String? = null
) : Serializable
