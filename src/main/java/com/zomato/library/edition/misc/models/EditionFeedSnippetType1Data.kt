package com.zomato.library.edition.misc.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetItemData
import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.TextDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON key "subtitle1" fills subtitleData and "subtitle2" fills subtitle2Data, matching the
 * overridden base properties. buttonData is null when "button" is absent.
 */
data class EditionFeedSnippetType1Data(
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData?,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("button") @Expose val buttonData: ButtonData?
) : ViewPagerGenericSnippetItemData(), Serializable, TextDataHolder, UniversalRvData, AnimationMarker
