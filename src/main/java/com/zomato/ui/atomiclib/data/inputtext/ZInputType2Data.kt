/*
 * Wraps an InputText2Data as a list item with adjustable spacing, keeping the field's current text
 * beside the model it came from.
 */
package com.zomato.ui.atomiclib.data.inputtext

import app.resources3.ListUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class ZInputType2Data(val inputTextData: InputText2Data?) : SpacingConfigurationHolder, UniversalRvData {

    /**
     * Seeded once from the model's value text; later edits change only this copy.
     */
    var text: String? = inputTextData?.valueText?.text
    override var spacingConfiguration: SpacingConfiguration? = null
    var editTextWidth: Int? = null

    /**
     * Each side's spacing comes from ListUtils, which is handed this item, so spacingConfiguration
     * must be set before layout.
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
