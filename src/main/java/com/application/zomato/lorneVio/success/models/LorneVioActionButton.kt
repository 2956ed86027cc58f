/*
 * Gson model for one action button on the success screen: an image, a title and a click action.
 * Its type string is what the item deserializer matches to pick this class, and it carries
 * tracking data through BaseTrackingData.
 */
package com.application.zomato.lorneVio.success.models

import app.client.core.pay.success.items.ZomatoPaySuccessItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class LorneVioActionButton(
    @Expose @SerializedName("type") override val type: String? = null,
    @Expose @SerializedName("image") var image: ImageData? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
) : BaseTrackingData(), ZomatoPaySuccessItem
