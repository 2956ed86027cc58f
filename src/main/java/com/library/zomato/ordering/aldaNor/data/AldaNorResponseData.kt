/*
 * Contents of the "result" object: the story collections and two optional colours for progress.
 */
package com.library.zomato.ordering.aldaNor.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class AldaNorResponseData(
    @SerializedName("story_collections")
    @Expose
    val storyCollections: List<AldaNorCollectionData>,

    @SerializedName("progress_bg_color")
    @Expose
    val progressBgColor: ColorData?,

    @SerializedName("progress_color")
    @Expose
    val progressColor: ColorData?,
) : Serializable
