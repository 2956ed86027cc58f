package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An icon-font glyph code with its colour. */
open class IconData : Serializable {
    @Expose @SerializedName("code") var code: String? = null
    @Expose @SerializedName("color") var color: String? = null
}
