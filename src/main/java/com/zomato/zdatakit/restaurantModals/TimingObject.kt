package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One opening-hours row: the days it covers and the hours, each as a plain string or as styled
 * text data (the styled form wins where both are sent).
 */
class TimingObject(
    @SerializedName("days") @Expose var days: String? = null,
    @SerializedName("days_data") @Expose var daysData: TextData? = null,
    @SerializedName("timing") @Expose var timing: String? = null,
    @SerializedName("timing_data") @Expose var timingData: TextData? = null
) : Serializable
