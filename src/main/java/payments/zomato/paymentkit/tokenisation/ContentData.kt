package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields stay null when their keys are absent from the JSON.
 */
data class ContentData(
    //Image shown on the left (str):
    @SerializedName("left_image")
    @Expose
    val leftImage: String?,

    //Message text (str):
    @SerializedName("message")
    @Expose
    val message: String?

) : Serializable
