/*
 * Middle layer of the activation response: a message string, a status string, and the Data payload
 * under "data".
 */
package app.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoldActivationData(
    @SerializedName("message") @Expose var message: String,
    @SerializedName("status") @Expose var status: String,
    @SerializedName("data") @Expose var data: Data
)
