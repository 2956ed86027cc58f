package com.application.zomato.nitro.home.timer

import android.content.Context
import android.util.AttributeSet
import app.timer.view.TimerBlockView
import app.timer.view.TimerTickRunnable
import java.util.Observable
import java.util.Observer

/**
 * A countdown to [endTime] (epoch millis). It observes the server clock
 * (com.application.zomato.newRestaurant.ServerTimeProvider): each server time it is told shows the
 * time left on its blocks, and once the end is reached its [timerListener] is told.
 */
class CountDownTimerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TimerBlockView(context, attrs, defStyleAttr), Observer {

    interface TimerListener {
        fun onTimerFinished()
    }

    var timerListener: TimerListener? = null

    var endTime: Long = 0

    private var currentTime: Long = 0

    fun setCurrentTime(timeMillis: Long) {
        currentTime = timeMillis
        setTime(endTime - timeMillis)
    }

    fun isTimeOver(): Boolean = currentTime >= endTime

    override fun update(o: Observable?, arg: Any?) {
        (arg as? Long)?.let { post(TimerTickRunnable(this, it)) }
    }
}
