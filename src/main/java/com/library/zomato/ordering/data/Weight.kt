/*
 * A weight read from JSON, with a numeric value and a ready-made display string; each is null when
 * its key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Weight {

    @SerializedName("display_string")
    @Expose
    val displayString: String? = null

    @SerializedName("value")
    @Expose
    val value: Double? = null
}
