/*
 * Holds a title and a subtitle with a colour string for each. All four are optional, default to
 * null, are read from JSON by Gson and stay Serializable.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Header(
    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,

    @Expose
    @SerializedName("title_color")
    val titleColor: String? = null,

    @Expose
    @SerializedName("subtitle_color")
    val subtitleColor: String? = null,
) : Serializable
