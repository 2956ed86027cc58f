/*
 * Outer wrapper of the activation response; response defaults to null and stays null when the
 * "response" key is absent.
 */
package app.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GoldActivationEnvelope {
    @SerializedName("response")
    @Expose
    var response: GoldActivationData? = null

    companion object
}
