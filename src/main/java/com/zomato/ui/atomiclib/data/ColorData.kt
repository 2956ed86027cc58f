package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because type and tint have no defaults, there is no no-argument constructor. Gson then bypasses
 * the constructor, so a payload without "transparency" or "alpha" yields null, not 0.0 or 1.0.
 */
data class ColorData(@SerializedName("type")
                     @Expose var type: String?,

                     @SerializedName("tint")
                     @Expose var tint: String?,

                     @SerializedName("dark_type")
                     @Expose var darkType: String? = null,

                     @SerializedName("dark_tint")
                     @Expose var darkTint: String? = null,

                     @SerializedName("transparency")
                     @Expose var transparency: Double? = 0.0,

                     // defaults to 1.0 (i.e. fully opaque)
                     @SerializedName("alpha")
                     @Expose var alpha: Double? = 1.0) : Serializable {

    /** A fixed colour as a hex string (#rrggbb), set by code rather than the server. */
    var color: String? = null
}
