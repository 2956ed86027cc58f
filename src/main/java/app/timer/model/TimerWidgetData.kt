/*
 * Holds a timer_config block and a timer_strings block that Gson parses; each field stays null
 * when its key is absent.
 */
package app.timer.model

import com.application.zomato.nitro.home.actionButton.data.ActionButtonAPIData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TimerWidgetData {

    @Expose
    @SerializedName("timer_config")
    private var timerConfig: TimerConfig? = null

    @Expose
    @SerializedName("timer_strings")
    private var timerStrings: ActionButtonAPIData? = null
}
