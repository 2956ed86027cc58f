/*
 * Wraps an optional RadioButton2Data as a serializable list row with its group ID and its spacing
 * and span settings, and keeps mutable UI state that is seeded once from the wrapped data when the
 * row is built.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import app.ui.rv.SpanLayoutProvider
import java.io.Serializable

open class ZRadioButton2Data(
    val radioButtonData: RadioButton2Data?,
    val radioGroupID: String? = null
) : SpacingConfigurationHolder,
    UniversalRvData,
    SpanLayoutProvider,
    Serializable {

    override var spacingConfiguration: SpacingConfiguration? = null
    override var spanLayoutConfig: SpanLayoutConfig? = null

    var isSelected = radioButtonData?.isDefaultSelected ?: false
    /**
     * Empty when the data, its subtitle or the subtitle's text is null.
     */
    var currentText: String = radioButtonData?.subtitleData?.valueText?.text ?: ""

    companion object {
        /**
         * Leaves radioGroupID null.
         */
        fun create(
            radioButtonData: RadioButton2Data?
        ) = ZRadioButton2Data(radioButtonData)
    }
}
