package app.commons.ui.base.rv.header

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/** A list's section header row: one title. */
class HeaderItemRVData2(val title: String?) : CustomRecyclerViewData(TYPE_HEADER) {
    companion object {
        const val TYPE_HEADER = 1
    }
}
