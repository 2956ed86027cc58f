/*
 * Models one text row in a UniversalRvData list, with optional title, icon, tag and action, plus
 * tracking fields inherited from BaseTrackingData. All four spacing getters hand this object to
 * ListUtils, so the spacing values come from that helper.
 */
package com.zomato.ui.lib.data.listing

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.auth.social.ListUtils

/**
 * spacingConfiguration defaults to null, so callers may omit it; it is the property
 * SpacingConfigurationHolder exposes.
 */
data class TextListingData(
        val title: TextData?,
        val icon: IconData?,
        val tag: TagData?,
        val actionItemData: ActionItemData?,
        override val spacingConfiguration: SpacingConfiguration? = null
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder {

    /**
     * Each getter passes the whole object rather than spacingConfiguration alone, leaving the
     * helper free to read any field.
     */
    override fun getLeftSpacing(): Int {
        return ListUtils.getLeftSpacing(this)
    }

    override fun getTopSpacing(): Int {
        return ListUtils.getTopSpacing(this)
    }

    override fun getRightSpacing(): Int {
        return ListUtils.getRightSpacing(this)
    }

    override fun getBottomSpacing(): Int {
        return ListUtils.getBottomSpacing(this)
    }
}
