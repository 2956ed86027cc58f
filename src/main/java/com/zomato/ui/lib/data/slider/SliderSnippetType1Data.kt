/*
 * Carries a slider snippet parsed from JSON: id, title, left icon, tag and a nested
 * SliderValueModel with the slider's range and value; every field is nullable, so any key may be
 * missing.
 */
package com.zomato.ui.lib.data.slider

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.SnippetDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * titleData overrides a supertype property, so code holding the supertype reads the title from the
 * JSON key title.
 */
data class SliderSnippetType1Data(
    @SerializedName("id")
    @Expose
    val id: String?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData?,
    @SerializedName("tag")
    @Expose
    val tagData: TagData?,
    @SerializedName("slider")
    @Expose
    val sliderValueModel: SliderValueModel?
) : BaseSnippetData(), SnippetDataHolder, Serializable, UniversalRvData, AnimationMarker
