/*
 * Describes a button that extends the shared button data with an edition-specific click action, a
 * list item type and a layout configuration. It also carries a disabled flag that falls back to
 * the inherited action-disabled value.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider
import java.io.Serializable

class EditionButtonData : ButtonData(), UniversalRvData, LayoutConfigProvider, Serializable {

    @Expose
    @SerializedName("edition_click_action")
    var editionActionItemData: EditionActionItemData? = null
        /**
         * Outside code can only read this field, so it is filled in only by deserialization or
         * from inside the class.
         */
        private set

    var itemType: String? = null
    /**
     * Unless set, reads isActionDisabled each time, so it follows the value Gson fills in.
     */
    var isDisabled: Boolean? = null
        get() = field ?: (isActionDisabled == 1)
    /**
     * Starts as a default instance, so it is never null, even when nothing sets it.
     */
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

    /**
     * Snippet type keys for the two onboarding popups.
     */
    companion object {
        const val TYPE_ONBOARDING_POPUP = "edition_cash_popup_snippet"
        const val TYPE_ONBOARDING_Z_PRO_POPUP = "zomato_pro_popup_snippet"
    }

}
