package app.ordering.adapter.loadmore

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The load-more row while filtered results load (a shimmer placeholder on [bgColor]); as an error
 * row it shows the error with a retry.
 */
data class ShimmerLoaderData(val bgColor: Int) : UniversalRvData
