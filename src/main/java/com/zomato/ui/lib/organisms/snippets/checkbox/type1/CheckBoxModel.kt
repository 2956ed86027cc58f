/*
 * Describes a checkbox form field whose title, subtitle, checked state and id come from JSON, and
 * which can sit in a list as a spaced item. Spacing configuration is not read from JSON, and each
 * side's spacing is worked out outside this class.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import app.auth.social.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData

class CheckBoxModel(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("is_checked") var isChecked: Boolean? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseTrackingData(), FormFieldData, UniversalRvData, SpacingConfigurationHolder {
    /**
     * All four spacing getters pass this model to the matching ListUtils function, so any change
     * to how spacing is resolved belongs there.
     */
    override fun getLeftSpacing() = ListUtils.leftSpacing(this)

    override fun getTopSpacing() = ListUtils.topSpacing(this)

    override fun getRightSpacing() = ListUtils.rightSpacing(this)

    override fun getBottomSpacing() = ListUtils.bottomSpacing(this)

}
