/*
 * Adds a left icon, a right icon, a right button, spacing configuration and a minimised-view flag
 * to the shared snackbar fields for the type-2 layout. The four spacing getters pass the object
 * itself to AppUiHelpers, so the values they return come from that helper.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.ui.utils.AppUiHelpers
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

/**
 * Its equals, hashCode and copy compare only these constructor properties and ignore the inherited
 * base fields.
 */
data class SnackbarSnippetDataType2(
    @SerializedName("right_button")
    @Expose
    var rightButtonData: ButtonData? = null,
    @SerializedName("right_icon")
    @Expose
    var rightIconData: IconData? = null,
    @SerializedName("left_icon")
    @Expose
    var leftIconData: IconData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var showMinimisedView: Boolean? = false
) : BaseSnackbarData(), SpacingConfigurationHolder {

    /**
     * Each getter delegates to AppUiHelpers with this object, so spacingConfiguration is read
     * there rather than here.
     */
    override fun getBottomSpacing(): Int =
            AppUiHelpers.getBottomSpacing(this)

    override fun getLeftSpacing(): Int =
            AppUiHelpers.getLeftSpacing(this)

    override fun getRightSpacing(): Int =
            AppUiHelpers.getRightSpacing(this)

    override fun getTopSpacing(): Int =
            AppUiHelpers.getTopSpacing(this)
}
