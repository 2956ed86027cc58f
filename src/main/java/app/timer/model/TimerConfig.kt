/*
 * Holds countdown settings parsed from JSON by Gson: current and end times plus digit colours and
 * the hour, minute and second labels.
 */
package app.timer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TimerConfig {

    @Expose
    @SerializedName("current_time")
    var currentTime: Long = 0
        /**
         * The private setter leaves Gson, which writes fields directly, as the only way these
         * times are filled; each stays 0 when its key is absent.
         */
        private set

    @Expose
    @SerializedName("end_time")
    var endTime: Long = 0
        private set

    @Expose
    @SerializedName("digit_bg_color")
    val digitBgColor: String? = ""

    @Expose
    @SerializedName("digit_text_color")
    val digitTextColor: String? = ""

    @Expose
    @SerializedName("hr_text")
    val hrText: String? = ""

    @Expose
    @SerializedName("min_text")
    val minText: String? = ""

    @Expose
    @SerializedName("sec_text")
    val secText: String? = ""
}
