/*
 * Gson model for one promotional card. Each field is read from the JSON key named in its
 * SerializedName and stays null when that key is missing.
 */
package f.c.a.a.m.promo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromoCard {
    @SerializedName("title")
    @Expose
    val title: String? = null

    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null

    @SerializedName("button_title")
    @Expose
    val buttonTitle: String? = null

    @SerializedName("image")
    @Expose
    val image: String? = null

    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null

}
