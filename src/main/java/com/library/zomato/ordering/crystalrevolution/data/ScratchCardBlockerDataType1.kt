/*
 * Describes a scratch-card blocker snippet read from JSON by Gson: a snippet id, an image and a
 * background animation. It also carries two mutable fields with no Gson annotations, so they are
 * set in code rather than read from JSON.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ScratchCardBlockerDataType1(
    @Expose @SerializedName("snippet_id") val snippetId: String? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("bg_animation") val bgAnimationData: AnimationData? = null,
    var snippetData: UniversalRvData? = null,
    var snippetResponseData: CrystalSnippetItemsData? = null) : BaseTrackingData()
