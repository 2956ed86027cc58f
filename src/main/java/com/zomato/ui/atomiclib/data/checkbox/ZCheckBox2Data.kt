package com.zomato.ui.atomiclib.data.checkbox

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * List item of a type-2 check box: the server data, whether it is checked (starting from the
 * server's default), and the row's margins.
 */
open class ZCheckBox2Data(
    val checkBoxData: CheckBox2Data?,
    val titleColor: Int? = null,
    val subtitleColor: Int? = null
) : UniversalRvData, SpacingConfigurationHolder {

    var isChecked: Boolean = checkBoxData?.defaultChecked ?: false

    var layoutConfigData: LayoutConfigData = LayoutConfigData()

    override var spacingConfiguration: SpacingConfiguration? = null

    val id: String?
        get() = checkBoxData?.id

    companion object {
        @JvmStatic
        fun create(data: CheckBox2Data?): ZCheckBox2Data = ZCheckBox2Data(data, null, null)
    }
}
