/*
 * Carries a rank badge's optional title, subtitle and background color, each bound to a JSON key;
 * it extends CustomRecyclerViewData and is Serializable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class FoodRankInfo(
        @Expose
        @SerializedName("title") val title: TextData?,
        @Expose
        @SerializedName("subtitle") val subtitle: TextData?,
        @Expose
        @SerializedName("bg_color") val bgColor: ColorData?
) : CustomRecyclerViewData(), Serializable
