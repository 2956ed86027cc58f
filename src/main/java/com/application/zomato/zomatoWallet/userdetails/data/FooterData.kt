/*
 * Carries a footer's top label, checkout button and bottom image as Gson reads them, with the
 * label and image also reachable through TitleDataHolder and ImageDataHolder.
 */
package com.application.zomato.zomatoWallet.userdetails.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FooterData(
    @SerializedName("top_label") @Expose override val titleData: TextData?,
    @SerializedName("checkout_button") @Expose val checkoutButtonData: ButtonData?,
    @SerializedName("bottom_image") @Expose override val imageData: ImageData?
) : TitleDataHolder, ImageDataHolder, Serializable
