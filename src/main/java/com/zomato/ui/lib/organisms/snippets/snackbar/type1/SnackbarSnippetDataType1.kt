/*
 * Adds an offer-tag flag and an image to the shared snackbar fields for the type-1 layout.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageTagHolder
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigHolder
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

/**
 * As a data class, its equals, hashCode and copy cover only these constructor properties, not the
 * fields inherited from BaseSnackbarData.
 */
data class SnackbarSnippetDataType1(
    @SerializedName("show_offer_tag")
    @Expose
    var showOfferTag: Boolean? = null,
    @SerializedName("image")
    @Expose
    override var imageData: ImageData? = null,
    override var tagData: TagData? = null,
    var layoutConfigData: LayoutConfigData? = null
) : BaseSnackbarData(), LayoutConfigHolder, ImageTagHolder
