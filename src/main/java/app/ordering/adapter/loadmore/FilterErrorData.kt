package app.ordering.adapter.loadmore

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The error row of a failed request for results with the applied filters; retry reapplies them. */
data class FilterErrorData(val message: String?) : UniversalRvData
