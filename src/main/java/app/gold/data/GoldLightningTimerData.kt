/*
 * Every parameter defaults to null, so Kotlin emits a no-arg constructor and Gson leaves absent
 * timer keys null.
 */
package app.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoldLightningTimerData(
    @SerializedName("start") @Expose val startTime: Long? = null,
    @SerializedName("end") @Expose val endTime: Long? = null,
    @SerializedName("duration") @Expose val duration: Long? = null
)
