/*
 * Holds the image and title, read by Gson, that are shown for a tab with nothing in it.
 */
package com.application.zomato.zomatoWallet.dashboard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import java.io.Serializable

/**
 * Both fields are nullable, so an empty-state object missing either key still parses with that
 * part left null.
 */
data class TabsEmptyStateData constructor(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,

    @SerializedName("title")
    @Expose
    override val titleData: TextData?
) : ImageDataHolder, TitleDataHolder, Serializable
