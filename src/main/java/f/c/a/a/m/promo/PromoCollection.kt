/*
 * Gson model for a titled list of PromoCard entries. Both fields stay null when their JSON key is
 * missing.
 */
package f.c.a.a.m.promo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromoCollection {
    @SerializedName("title")
    @Expose
    val title: String? = null

    @SerializedName("collections")
    @Expose
    val collections: List<PromoCard>? = null
}
