/*
 * Holds the payload for PO_SUB_SECTION entries: a base row that carries its own nested
 * FeedbackItem list, plus flags for expansion, validation and disabling taps.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

class FeedbackPOSubSection : FeedbackBaseItem() {
    @Expose
    @SerializedName("items")
    var items: List<FeedbackItem>? = null
        private set

    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = null
        private set

    @Expose
    @SerializedName("validation")
    var validation: FeedbackValidation? = null
        private set

    @Expose
    @SerializedName("should_disable_tap")
    var shouldDisableTap: Boolean? = null
        private set

    /**
     * The JSON key is image, and it is separate from the left_image key that the base class reads
     * into leftImage.
     */
    @Expose
    @SerializedName("image")
    var journeyLeftImage: ImageData? = null
        private set
}
