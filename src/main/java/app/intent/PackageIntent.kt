package app.intent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A payment app to hand an order to (the answer's "intent"): the app's package and the link it
 * opens.
 */
class PackageIntent : Serializable {
    @SerializedName("package_name")
    @Expose
    var packageName: String? = null

    @SerializedName("url")
    @Expose
    var url: String? = null
}
