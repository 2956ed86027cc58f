/*
 * Holds the JSON fields shared by rateable feedback rows: where the rate items are placed, a left
 * image or icon, a title, a click action and a journey config.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * FeedbackPOItem and FeedbackPOSubSection extend this class. Every field has a private setter, so
 * Gson fills the fields by reflection and other code can only read them.
 */
abstract class FeedbackBaseItem: FeedbackRateableItem(), Serializable {
    @Expose
    @SerializedName("rate_items_position")
    var rateItemsPosition: String? = null
        private set

    @Expose
    @SerializedName("left_image")
    var leftImage: ImageData? = null
        private set

    @Expose
    @SerializedName("left_icon")
    var leftIcon: IconData? = null
        private set

    @Expose
    @SerializedName("title")
    var title: TextData? = null
        private set

    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null
        private set

    @Expose
    @SerializedName("journey_config")
    var journeyConfig: JourneyConfig? = null
        private set
}
