package app.ordering.adapter.loadmore

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The load-more row while the next page loads: a spinner on [bgColor]. */
data class LoaderData(val bgColor: Int) : UniversalRvData
