/*
 * Holds optional color settings for one menu item, read by Gson from snake_case JSON keys. Price,
 * rating, stepper and disabled tag colors sit in nested config objects; the other fields are plain
 * colors.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Every property defaults to null, so a missing key leaves that color unset. Java serialization of
 * this class needs ColorData and each nested config to be Serializable too.
 */
data class MenuItemColorConfig(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("name_text_color") @Expose val nameTextColor: ColorData? = null,
    @SerializedName("subcategory_text_color") @Expose val subcategoryTextColor: ColorData? = null,
    @SerializedName("price") @Expose val priceColorConfig: PriceColorConfig? = null,
    @SerializedName("desc_text_color") @Expose val descriptionTextColor: ColorData? = null,
    @SerializedName("desc_tail_text_color") @Expose val descriptionTailTextColor: ColorData? = null,
    @SerializedName("rating") @Expose val ratingColorConfig: RatingColorConfig? = null,
    @SerializedName("stepper") @Expose val stepperColorConfig: StepperColorConfig? = null,
    @SerializedName("disabled_tag") @Expose val disabledTagColorConfig: DisabledTagColorConfig? = null
) : Serializable
