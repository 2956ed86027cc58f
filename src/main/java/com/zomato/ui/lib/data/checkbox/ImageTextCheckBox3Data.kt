/*
 * Describes a checkbox row with a left image or icon, a title, a subtitle and optional separators.
 * Gson fills it from JSON through the SerializedName keys. The fields without Expose,
 * separatorConfigData and isTracked, hold client-side state. The class can nest itself in
 * checkedData and uncheckedData to give alternate content for each checkbox state.
 */
package com.zomato.ui.lib.data.checkbox

import app.ui.checkbox.data.CheckBoxProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The first six parameters have no defaults, so Kotlin callers must pass id through checkBoxData.
 * Tracking data is read from either "tracking_data" or "tracking". Because this is a data class,
 * equals, hashCode and copy cover every constructor property, including the nested variants and
 * the mutable isTracked flag. Setting that flag therefore changes equality.
 */
data class ImageTextCheckBox3Data(
    @SerializedName("id")
    @Expose
    override val id: String?,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData?,
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("checkbox")
    @Expose
    override val checkBoxData: CheckBoxData?,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("top_separator")
    @Expose
    val topSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("should_force_hide_ripple")
    @Expose
    var shouldForceHideRipple: Boolean? = null,
    @SerializedName("should_center_align_images")
    @Expose
    var shouldCenterAlignImages: Boolean? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    var separatorConfigData: LayoutConfigData? = null,
    @SerializedName(value = "tracking_data", alternate = ["tracking"])
    @Expose
    var trackingDataList: List<TrackingData>? = null,
    var isTracked: Boolean = false,
    @SerializedName("checked_data")
    @Expose
    val checkedData: ImageTextCheckBox3Data? = null,
    @SerializedName("unchecked_data")
    @Expose
    val uncheckedData : ImageTextCheckBox3Data? = null
) : TitleSubtitleProvider, AnimationMarker, CheckBoxProvider, BackgroundColorHolder, UniversalRvData
