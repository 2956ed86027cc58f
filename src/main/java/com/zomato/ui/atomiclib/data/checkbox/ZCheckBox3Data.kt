package com.zomato.ui.atomiclib.data.checkbox

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * List item of a type-3 check box (icon, title, subtitle, error text). Checking it may clear the
 * boxes named in [deselectIDs]; [isChecked] follows the user's taps.
 */
open class ZCheckBox3Data(
    val id: String? = null,
    val leftIcon: IconData? = null,
    val titleData: ZTextData? = null,
    val subTitleData: ZTextData? = null,
    var isChecked: Boolean = false,
    val isMandatory: Boolean = false,
    val isDisabled: Boolean = false,
    val errorTextData: ZTextData? = null,
    val deselectIDs: List<String>? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder
