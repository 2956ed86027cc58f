/*
 * Holds a rating snippet parsed by Gson: title, subtitle, image, rating tag, a list of rating
 * items and a click action, each read from the JSON key in its annotation.
 */
package ui.snippet.rating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/**
 * Every property is nullable and defaults to null, so a missing JSON key leaves it null; the
 * subtitle comes from the key subtitle1.
 */
class RatingSnippetData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("rating") val rating: TagData? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippets: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData?= null
)
