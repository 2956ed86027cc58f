package app.gold.feedback.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to a posted membership rating, under "response": its status ("success"), message and error message. */
class GoldRatingResponse : Serializable {
    @Expose
    @SerializedName("response")
    var response: Result? = null

    class Result : Serializable {
        @Expose
        @SerializedName("status")
        var status: String? = null

        @Expose
        @SerializedName("message")
        var message: String? = null

        @Expose
        @SerializedName("error_message")
        var errorMessage: String? = null
    }
}
