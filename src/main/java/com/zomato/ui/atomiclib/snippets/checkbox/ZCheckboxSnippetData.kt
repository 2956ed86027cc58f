/*
 * Wraps one ZCheckboxData as a list item with an optional spacing configuration and optional id;
 * all four spacing getters delegate to ListUtils, passing this object itself as the spacing
 * holder.
 */
package com.zomato.ui.atomiclib.snippets.checkbox

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import app.resources3.ListUtils
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZCheckboxSnippetData(
    val checkBoxData: ZCheckboxData,
    override val spacingConfiguration: SpacingConfiguration?,
    override val id: String? = null
) : SpacingConfigurationHolder, UniversalRvData, IdentifiableRvData {
    /**
     * Each getter hands over the whole snippet, so ListUtils reads its spacingConfiguration, which
     * may be null.
     */
    override fun getBottomSpacing(): Int
        = ListUtils.getBottomSpacing(this)
    override fun getLeftSpacing(): Int
        = ListUtils.getLeftSpacing(this)
    override fun getRightSpacing(): Int
        = ListUtils.getRightSpacing(this)
    override fun getTopSpacing(): Int
        = ListUtils.getTopSpacing(this)
}
