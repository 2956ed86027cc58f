/*
 * Describes a selectable media snippet with a title, subtitle, description, image and video. Gson
 * parses each of these from its JSON key, and all of them are nullable with null defaults, so the
 * object can be built from any subset. The spacing, background color and isSelected flag carry no
 * Gson annotations and are vars that can change in place. It is a plain class, so two instances
 * are equal only when they are the same object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type20

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Two Kotlin names differ from their JSON keys: subtitle reads "subtitle1" and video reads
 * "media".
 */
class ImageTextSnippetDataType20(
        @Expose
        @SerializedName(value = "title")
        val title: TextData? = null,
        @Expose
        @SerializedName(value = "subtitle1")
        val subtitle: TextData? = null,
        @Expose
        @SerializedName(value = "description")
        val description: TextData? = null,
        @Expose
        @SerializedName(value = "image")
        val image: ImageData? = null,
        @Expose
        @SerializedName(value = "media")
        val video: NetworkVideoData? = null,
        override var spacingConfiguration: SpacingConfiguration? = null,
        override var bgColor: ColorData? = null,
        var isSelected: Boolean = false
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, Serializable, BackgroundColorHolder {

    /**
     * Always returns true, so this snippet reports itself as excluded from impression tracking.
     */
    override fun disableImpressionTracking(): Boolean = true

    /**
     * Likewise always returns true for click tracking, whatever the value of isSelected.
     */
    override fun disableClickTracking(): Boolean = true
}
