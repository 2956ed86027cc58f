/*
 * Counts down a number of seconds and broadcasts each tick and the finish to registered
 * subscribers. The constructor starts an Android CountDownTimer at once when startTime is above 1.
 * Each tick and the finish pass the same TimerData to every subscriber in list order. The
 * companion holds shared state: after a completed countdown, or when no countdown starts, the held
 * instance's subscribers are cleared and the reference is dropped.
 */
package com.zomato.ui.lib.utils

import android.os.CountDownTimer
import com.zomato.ui.lib.data.TimerData
import java.io.Serializable
import java.util.LinkedList

class GlobalTimer(timerData: TimerData, tickInterval: Long = defaultTickInterval) {

    companion object {
        var instance: GlobalTimer? = null
        /**
         * Set only after a countdown reaches onFinish; no code here sets it back to false.
         */
        var finished = false
        val defaultTickInterval = 1000L
    }

    interface TimerSubscriber {
        fun onTimerTick(millisecs: Long, data: TimerData)
        fun onTimerFinish(data: TimerData)
    }

    val subscribers: MutableList<TimerSubscriber> = LinkedList()

    fun addSubscriber(subscriber: TimerSubscriber) {
        // Skips a subscriber equal to one already present, so repeat registration still gives one
        // callback per tick.
        if (!subscribers.any { it == subscriber }) {
            subscribers.add(subscriber)
        }
    }

    init {
        // startTime is in seconds, so 5 gives a 5000 ms countdown ticking every tickInterval ms; a
        // null, 0 or 1 start runs nothing.
        if (timerData.startTime != null && timerData.startTime!! > 1) {
            object : CountDownTimer(1000L * timerData.startTime!!, tickInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    subscribers.forEach {
                        it.onTimerTick(millisUntilFinished, timerData)
                    }
                }

                override fun onFinish() {
                    subscribers.forEach {
                        it.onTimerFinish(timerData)
                    }
                    finished = true
                    // Clears the companion's held timer, which may be a different object from the
                    // one finishing here.
                    instance?.subscribers?.clear()
                    instance = null
                }
            }.start()
        } else {
            // No countdown runs on this path, so subscribers receive neither ticks nor
            // onTimerFinish.
            instance?.subscribers?.clear()
            instance = null
        }
    }

    class InitModel(val timerData: TimerData, val timerType: Long) : Serializable
}
