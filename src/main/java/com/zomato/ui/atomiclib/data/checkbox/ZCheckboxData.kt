package com.zomato.ui.atomiclib.data.checkbox

import java.io.Serializable

/**
 * A checkbox's bound state: the server's checkbox data and whether it is ticked now (starting
 * from the data's is_checked).
 */
open class ZCheckboxData(val checkBoxData: CheckBoxData?) : Serializable {

    var isChecked: Boolean = checkBoxData?.isChecked ?: false

    val isDisabled: Boolean
        get() = checkBoxData?.isDisabled ?: false

    companion object {
        @JvmStatic
        fun create(data: CheckBoxData?): ZCheckboxData = ZCheckboxData(data)
    }
}
