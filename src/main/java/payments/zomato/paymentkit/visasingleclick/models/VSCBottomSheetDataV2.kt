/*
 * Gson-mapped bottom sheet content: a title, a description and a list of message strings, each of
 * which may be null.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VSCBottomSheetDataV2(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("description") val description: String?,
    @Expose @SerializedName("messages") val messages: List<String>?
) : Serializable
