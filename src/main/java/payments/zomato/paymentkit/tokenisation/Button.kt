/*
 * Gson-mapped button holding a title and a click action, either null when its key is absent.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Button (
    @SerializedName("title") @Expose val title : String?,
    @SerializedName("click_action") @Expose val clickAction : ClickAction?
) : Serializable
