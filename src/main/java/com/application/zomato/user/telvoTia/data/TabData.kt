/*
 * Describes one tab: its identifier and title satisfy the IdentifiableRvData and TitleDataProvider
 * contracts, and tracking data comes from BaseTrackingData.
 */
package com.application.zomato.user.telvoTia.data

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * isSelected defaults to false but stays nullable, so Gson can still set it to null; a check like
 * isSelected == true treats null and false alike.
 */
data class TabData(
    @Expose @SerializedName("is_selected") val isSelected: Boolean? = false,
    @Expose @SerializedName("identifier") override val id: String? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null
) : BaseTrackingData(), IdentifiableRvData, TitleDataProvider
