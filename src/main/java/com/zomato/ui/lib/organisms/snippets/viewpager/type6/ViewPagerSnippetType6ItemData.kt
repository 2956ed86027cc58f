/*
 * Content of a single type 6 tile: image, title and tag, read from the JSON keys of those names.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData
import java.io.Serializable

/**
 * All fields default to null, so an empty tile can be built; tiles are paired per page by
 * ViewPagerSnippetType6CombinedItemData.
 */
data class ViewPagerSnippetType6ItemData(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("tag") @Expose val tag: TagData? = null,
) : BaseViewPagerItemData(), Serializable
