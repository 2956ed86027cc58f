package app.ordering.adapter.loadmore

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The error row of a failed tab-and-filter page request; retry asks for that page again. */
data class TabFilterErrorData(val message: String?) : UniversalRvData
