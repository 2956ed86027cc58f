/*
 * Gson model that groups a top tracker snippet, a list of order status timeline items, a blurred
 * timeline image and footer snippet data, each read from its SerializedName key and left null when
 * that key is missing.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import java.io.Serializable

/**
 * topTracker is a var, so it can be replaced after parsing while the other fields stay fixed.
 */
data class TimelineDataV2(
    @SerializedName("top_tracker")
    @Expose
    var topTracker: CrystalSnippetDataType6?,

    @SerializedName("order_status_timeline_data")
    @Expose
    val orderStatusTimelineData: List<CrystalSnippetItemsData>?,

    @SerializedName("blur_timeline_data")
    @Expose
    val blurTimelineImage: ImageData?,

    @SerializedName("footer_data")
    @Expose
    val footerData: CrystalSnippetDataType1?
) : Serializable
