package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A text with its colour. */
open class TitleData : Serializable {
    @Expose @SerializedName("text") var text: String? = null
    @Expose @SerializedName("color") var color: String? = null
}
