/*
 * Holds a header's image and title, which Gson reads from the "image" and "title" keys, plus a
 * spacingConfiguration that has no Gson annotations and defaults to null.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import app.auth.social.ListUtils

data class ImageTitleHeaderData(@SerializedName("image") @Expose override val imageData: ImageData?,
                                @SerializedName("title") @Expose override val titleData: TextData?,
                                override val spacingConfiguration: SpacingConfiguration? = null) : ImageDataProvider, TitleDataProvider, UniversalRvData, SpacingConfigurationHolder {
    /**
     * Every side delegates to the matching ListUtils getter, passing this object, so the Int
     * returned for each side comes from ListUtils and not from a field stored here.
     */
    override fun getBottomSpacing(): Int = ListUtils.getBottomSpacing(this)

    override fun getLeftSpacing(): Int = ListUtils.getLeftSpacing(this)

    override fun getRightSpacing(): Int = ListUtils.getRightSpacing(this)

    override fun getTopSpacing(): Int = ListUtils.getTopSpacing(this)

}
