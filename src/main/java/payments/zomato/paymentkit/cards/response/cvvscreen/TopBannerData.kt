/*
 * Describes a top banner parsed by Gson: icon and title objects from the models package, plus
 * background and border color strings, each nullable with no default.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.models.IconData
import payments.zomato.paymentkit.models.TitleData

data class TopBannerData(
    @SerializedName("icon") @Expose val iconData : IconData?,
    @SerializedName("title") @Expose val titleData: TitleData?,
    @SerializedName("bg_color") @Expose val bgColor: String?,
    @SerializedName("border_color") @Expose val borderColor: String?
): Serializable
