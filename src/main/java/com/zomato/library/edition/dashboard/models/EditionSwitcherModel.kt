package com.zomato.library.edition.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The month switcher of the dashboard and rewards pages: the choices, the one shown, and the
 * previous/next arrows, which are disabled while a month loads or at either end.
 */
data class EditionSwitcherModel(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("items") val switchList: List<EditionSwitchData>? = null,
    @Expose @SerializedName("left_action") val leftAction: SwitchAction? = null,
    @Expose @SerializedName("right_action") val rightAction: SwitchAction? = null
) : UniversalRvData, Serializable {

    /** An arrow of the switcher. */
    data class SwitchAction(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("disabled") var isDisabled: Boolean? = null
    ) : Serializable {
        @get:JvmName("getDisabledAlias") @set:JvmName("setDisabledAlias")
        var disabled: Boolean?
            get() = isDisabled
            set(value) {
                isDisabled = value
            }
    }
}
