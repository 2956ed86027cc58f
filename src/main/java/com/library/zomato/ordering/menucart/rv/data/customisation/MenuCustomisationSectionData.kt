/*
 * Holds the text and tag for one section header row in a customisation list, as a recycler item
 * that also reports its own spacing.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class MenuCustomisationSectionData(
    val title: String,
    val subtitle: String?,
    val tag: TagData?,
    val subtitle1: TextData? = null,
    val titleZTextData: ZTextData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null) : UniversalRvData, SpacingConfigurationHolder {

    /**
     * All four spacing getters pass this whole item to ListUtils and return its result unchanged;
     * this class stores or caches no spacing number itself.
     */
    override fun getBottomSpacing(): Int {
        return ListUtils.getBottomSpacing(this)
    }

    override fun getLeftSpacing(): Int {
        return ListUtils.getLeftSpacing(this)
    }

    override fun getRightSpacing(): Int {
        return ListUtils.getRightSpacing(this)
    }

    override fun getTopSpacing(): Int {
        return ListUtils.getTopSpacing(this)
    }
}
