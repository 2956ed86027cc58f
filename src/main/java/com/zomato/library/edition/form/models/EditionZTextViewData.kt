package com.zomato.library.edition.form.models

import com.zomato.library.edition.form.interfaces.EditionFormRVData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

/** A form title row (the title of a radio group or section), with the group tags of its row. */
class EditionZTextViewData(
    itemData: ZTextViewItemData
) : ZTextViewItemRendererData(itemData), EditionFormRVData {
    override var isChild: Boolean = false
    override var parentGroupID: String? = null
    override var groupID: String? = null
}
