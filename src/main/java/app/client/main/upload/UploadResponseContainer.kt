package app.client.main.upload

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The photo upload's answer wrapped under "response". */
class UploadResponseContainer : Serializable {
    @JvmField @SerializedName("response") var response: UploadResponse? = null
}
