/*
 * Data payload for the vote action button, which UserActionButtonDeserializer parses when the type
 * equals TYPE_VOTE.
 */
package com.library.zomato.ordering.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class VoteActionButtonData : BaseUserActionButtonData() {

    @SerializedName("is_selected")
    @Expose
    var isSelected: Int? = 0

    /**
     * Initialised to Int.MIN_VALUE, which remains whenever the JSON has no count key.
     */
    @SerializedName("count")
    @Expose
    var count: Int? = Int.MIN_VALUE
}
