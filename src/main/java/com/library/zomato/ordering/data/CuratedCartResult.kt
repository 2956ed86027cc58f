package com.library.zomato.ordering.data

import com.zomato.ui.android.tour.models.TourData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The cart's rows built from one cart answer, the guided tour it may start, and where each section's rows begin. */
class CuratedCartResult(
    val tourData: TourData?,
    val universalRvList: ArrayList<UniversalRvData>,
    val sectionIdPosMap: HashMap<String, Int>
)
