package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * items is null when "data" is absent, which is a different case from an empty list.
 */
data class CardsData(
    //Title for the list of cards. (str):
    @SerializedName("section_title")
    @Expose
    val title: String?,

    //List of objects that contain details of each card. (List):
    @SerializedName("data")
    @Expose
    val items: List<ZCardData>?

) : Serializable
