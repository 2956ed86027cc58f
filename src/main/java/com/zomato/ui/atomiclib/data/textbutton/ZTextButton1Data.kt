package com.zomato.ui.atomiclib.data.textbutton

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A list row holding one text button: the button's data, the action a tap runs (the button's), and
 * the row's spacing.
 */
class ZTextButton1Data(val buttonData: ButtonData) : UniversalRvData, SpacingConfigurationHolder {

    val clickAction: ActionItemData?
        get() = buttonData.clickAction

    override var spacingConfiguration: SpacingConfiguration? = null
}
