/*
 * Wraps an optional RadioButtonData as a list row tied to a radio group. Each instance gets its
 * own LayoutConfigData, span config starts null, and isSelected starts from the default-selected
 * flag, or false when the data or the flag is null.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider
import app.ui.rv.SpanLayoutProvider

open class ZRadioButtonData(
    val radioButtonData: RadioButtonData?,
    val radioGroupID: String? = null
) : LayoutConfigProvider, UniversalRvData, SpanLayoutProvider {

    override var spanLayoutConfig: SpanLayoutConfig? = null
    override var layoutConfigData = LayoutConfigData()

    var isSelected = radioButtonData?.isDefaultSelected ?: false

    companion object
}
