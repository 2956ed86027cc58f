/*
 * Gson model pairing optional button data with a popup type string read from the "popup_type" key.
 */
package app.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionButtonData

data class ButtonFAQModel(
    @Expose @SerializedName("button") val buttonData: EditionButtonData?,
    @Expose @SerializedName("popup_type") val itemType: String?
)
