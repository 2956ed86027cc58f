/*
 * Holds a showcase campaign payload for Gson. All four fields are nullable and default to null, so
 * absent keys stay null. @Expose matters only when the parsing Gson excludes unannotated fields.
 * Tracking data is inherited from BaseTrackingData.
 */
package com.application.zomato.main.showcase

import app.showcase.network.ShowcaseBottomItems
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class ShowcaseData(

    @SerializedName("campaign_id")
    @Expose
    val campaignId: Int? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("is_blocker")
    @Expose
    val blocker: Boolean? = null,

    @SerializedName("bottom_items")
    @Expose
    val bottomItems: ShowcaseBottomItems? = null

) : BaseTrackingData()
