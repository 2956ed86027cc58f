/*
 * Holds one search result row read from JSON: a type string, title and subtitle text, a background
 * color, a pill config, a separator and an untyped data payload. Each field is nullable and stays
 * null unless parsing sets it.
 */
package review.search.model

import com.application.zomato.review.display.model.ReviewResultWrapperParser
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ResPillConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Gson passes this class to ReviewResultWrapperParser, so how the fields are filled depends on
 * that parser and not only on the annotations below.
 */
@JsonAdapter(ReviewResultWrapperParser::class)
class SearchResultItem {
    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null

    @SerializedName("pill_config")
    @Expose
    var pillConfig: ResPillConfig? = null

    @SerializedName("separator")
    @Expose
    var separator: Int? = null

    /**
     * Stored as Any, so callers must check its runtime type before use.
     */
    @SerializedName("data")
    @Expose
    var data: Any? = null

    companion object
}
