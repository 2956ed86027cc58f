/*
 * Describes one list snippet as Gson reads it from JSON. It holds a generic list of items plus the
 * header, title, subtitle, buttons, icon, image, colors, separator, background layout and list
 * action that decorate that list. Every property is nullable or has a default, so an absent key
 * leaves that part empty. The class is Serializable, so a parsed instance can be passed through
 * Java serialization.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import app.snippet.models.BGLayoutModel
import app.snippet.models.SnippetHeaderResponseData
import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The item type T must be both a UniversalRvData and an AnimationMarker, so each item works
 * wherever either type is expected. Gson fills id from either the id key or the identifier key.
 * maxCount and activePosition are plain integers with no range check here. The defaults for
 * checkable and letterSpacingDisabled apply when Kotlin code omits those arguments.
 */
data class SnippetItemListResponse<T>(
    @Expose
    @SerializedName(value = "id", alternate = ["identifier"])
    val id: String?,
    @Expose
    @SerializedName("items")
    val itemList: List<T>?,
    @Expose
    @SerializedName("header")
    val header: SnippetHeaderResponseData?,
    @Expose
    @SerializedName("title")
    val titleData: TextData?,
    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData?,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData?,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData?,
    @Expose
    @SerializedName("image")
    val titleImage: ImageData?,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?,
    @Expose
    @SerializedName("separator")
    val separator: SnippetConfigSeparator?,
    @Expose
    @SerializedName("bg_layout")
    val bgLayout: BGLayoutModel?,
    @Expose
    @SerializedName("list_action")
    val listAction: ZHorizontalListActionData?,
    @Expose
    @SerializedName("disable_title_letter_spacing")
    val letterSpacingDisabled: Boolean? = true,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData?,
    @Expose
    @SerializedName("vertical_subtitles")
    val verticalSubtitles: List<VerticalSubtitleListingData>?,
    @Expose
    @SerializedName("max_count")
    val maxCount: Int?,
    @Expose
    @SerializedName("active_position")
    val activePosition: Int?,
    @Expose
    @SerializedName("is_checkable")
    val checkable: Boolean = false,
    @Expose
    @SerializedName("bottom_right_tag")
    val bottomRightTag: TagData? = null,
) : Serializable where T : UniversalRvData, T : AnimationMarker
