package com.zomato.library.edition.form.models

import com.zomato.library.edition.form.interfaces.EditionFormRVData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData

/** A form text input, with the group tags of its row ([parentGroupID] is the revealing group). */
class EditionZInputTypeData(
    inputTextData: InputTextData?,
    override var parentGroupID: String? = null
) : ZInputTypeData(inputTextData), EditionFormRVData {
    override var isChild: Boolean = false
    override var groupID: String? = null
}
