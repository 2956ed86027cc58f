package com.zomato.library.edition.form.models

import com.zomato.library.edition.form.interfaces.EditionFormRVData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData

/** One option of a form radio group, with the group tags of its row. */
class EditionZRadioButtonData(
    radioButtonData: RadioButtonData?,
    radioGroupID: String? = null
) : ZRadioButtonData(radioButtonData, radioGroupID), EditionFormRVData {
    override var isChild: Boolean = false
    override var parentGroupID: String? = null
    override var groupID: String? = null
}
