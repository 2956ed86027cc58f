/*
 * Rating section of the success screen, chosen by the item deserializer for the
 * ZOMATO_PAY_RATING_SECTION type. It holds a title, a click action and the min_rating, rating and
 * editable values, all nullable with null defaults.
 */
package com.application.zomato.lorneVio.success.models

import app.client.core.pay.success.items.ZomatoPaySuccessItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * editable is an Int rather than a Boolean, so callers compare it with a number, and minRating and
 * rating get no range check here.
 */
class LorneVioRatingSection(
    @Expose @SerializedName("type") public override val type: String? = null,
    @Expose @SerializedName("title") public val title: TextData? = null,
    @Expose @SerializedName("click_action") public val clickAction: ActionItemData? = null,
    @Expose @SerializedName("min_rating") public val minRating: Int? = null,
    @Expose @SerializedName("rating") public val rating: Int? = null,
    @Expose @SerializedName("editable") public val editable: Int? = null) : ZomatoPaySuccessItem, Serializable
