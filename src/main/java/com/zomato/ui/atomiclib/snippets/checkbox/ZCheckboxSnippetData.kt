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
     * Each spacing is a getter, so ListUtils computes it on every read instead of a value being
     * fixed at construction.
     */
    override val bottomSpacing: Int
        get() = ListUtils.getBottomSpacing(this)
    override val leftSpacing: Int
        get() = ListUtils.getLeftSpacing(this)
    override val rightSpacing: Int
        get() = ListUtils.getRightSpacing(this)
    override val topSpacing: Int
        get() = ListUtils.getTopSpacing(this)
}
