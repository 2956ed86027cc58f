/*
 * Pairs one image with one title, read from the JSON keys "image" and "title". It exposes both
 * fields through the two provider interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import common.ui.kit.atoms.data.interfaces.ImageAndTitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both fields are nullable with null defaults, so an item missing either key still parses.
 */
data class ImageTextData(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null
) : ImageAndTitleProvider, TitleDataProvider, Serializable
