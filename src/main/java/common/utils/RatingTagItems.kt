package common.utils

import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The reason tags a rating offers for one value (its tag map is keyed by the value as text); none without a map. */
fun getRatingTagItems(rating: Int, ratingData: RatingData?): List<UniversalRvData> =
    ratingData?.tagMap?.get(rating.toString()).orEmpty()
