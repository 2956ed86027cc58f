package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One button of a restaurant's action bar (bookmark, review, photo, direction, share, call, report,
 * vote): its type and the data of that type, which UserActionButtonDeserializer picks by the type.
 */
@JsonAdapter(UserActionButtonDeserializer::class)
class UserActionButton : Serializable {

    @SerializedName(TYPE)
    @Expose
    var type: String? = null

    @SerializedName(DATA)
    @Expose
    var data: BaseUserActionButtonData? = null

    companion object {
        const val TYPE = "type"
        const val DATA = "data"

        val TYPE_BOOKMARK = "bookmark"
        val TYPE_REVIEW = "review"
        val TYPE_PHOTO = "photo"
        val TYPE_DIRECTION = "direction"
        val TYPE_SHARE = "share"
        val TYPE_CALL = "call"
        val TYPE_REPORT = "report"
        val TYPE_VOTE = "vote"
    }
}
