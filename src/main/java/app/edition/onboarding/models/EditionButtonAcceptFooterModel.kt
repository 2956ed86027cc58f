/*
 * Gson model for an accept footer that bundles a ribbon, a button and a tag from the "ribbon",
 * "button" and "tag" keys, each left null when its key is absent.
 */
package app.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.onboarding.models.EditionRibbonModel
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData

data class EditionButtonAcceptFooterModel(
    @Expose @SerializedName("ribbon") val ribbonModel: EditionRibbonModel?,
    @Expose @SerializedName("button") val buttonData: ButtonData?,
    @Expose @SerializedName("tag") val tagData: TagData?
)
