/*
 * Gson-mapped model for one accordion row with a left image, a title, a subtitle, a right icon, a
 * tag and a click action. It can be used as a recycler item through UniversalRvData and carries
 * tracking data from BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.accordion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * bgColor has no SerializedName, so its JSON key is its field name. isExpanded and
 * shouldShowSeparator lack Expose, so a Gson set to handle only exposed fields keeps their
 * defaults of false and true. The var fields can be changed after parsing.
 */
data class AccordionSnippetType6Data(
    @Expose @SerializedName("image") val leftImage: ImageData? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tag") var tagData: TagData? = null,
    @Expose var bgColor: ColorData? = null,
    @Expose @SerializedName("id") var id: Int? = null,
    var isExpanded: Boolean? = false,
    var shouldShowSeparator: Boolean? = true
): BaseTrackingData(), Serializable, UniversalRvData
