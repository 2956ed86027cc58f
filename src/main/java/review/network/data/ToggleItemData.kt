/*
 * Gson model for one toggle option in a review section, carrying its selection state, experience
 * value and title.
 */
package review.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * type and tint are private with no accessors, so code outside this class cannot read them and
 * only Gson sets them.
 */
data class ToggleItemData(
    @Expose
    @SerializedName("is_selected")
    val isSelected: Boolean? = null,

    @Expose
    @SerializedName("experience")
    val experience: String? = null,

    @Expose
    @SerializedName("type")
    private val type: String? = null,

    @Expose
    @SerializedName("tint")
    private val tint: ColorData? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null

    ) : ReviewSectionData
