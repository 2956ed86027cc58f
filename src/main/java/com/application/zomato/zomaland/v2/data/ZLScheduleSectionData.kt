/*
 * Describes one entry in a schedule section: text, two tags, an image or video and a click action.
 * It implements UniversalRvData, so it can go straight into a universal recycler list.
 */
package com.application.zomato.zomaland.v2.data

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and has no default, so a key missing from the JSON stays null and any
 * code that renders an entry must handle each field being absent.
 */
data class ZLScheduleSectionData(
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData?,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData?,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData?,
    @Expose
    @SerializedName("tag1")
    val tag1: TagData?,
    @Expose
    @SerializedName("tag2")
    val tag2: TagData?,
    @Expose
    @SerializedName("image")
    val image: ImageData?,
    @Expose
    @SerializedName("video_data")
    val videoData: NetworkVideoData?
) : UniversalRvData, Serializable
