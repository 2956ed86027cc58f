package com.zomato.library.edition.misc.models

import com.zomato.library.edition.form.interfaces.EditionFormRVData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A grid of form options (the options of one radio group), shown as one row; its items keep their
 * own span configs. Carries the group tags of the group.
 */
class EditionRvGridData(
    itemList: List<UniversalRvData>? = null
) : UniversalRvData, EditionFormRVData {
    var horizontalListItems: List<UniversalRvData>? = itemList
    override var isChild: Boolean = false
    override var parentGroupID: String? = null
    override var groupID: String? = null
}
