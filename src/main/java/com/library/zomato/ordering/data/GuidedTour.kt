package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.tour.models.GuidedTourData
import java.io.Serializable

/** The tour bubble a tab shows the first time it opens. */
data class GuidedTour(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("tour_data") val tourData: GuidedTourData? = null
) : Serializable
