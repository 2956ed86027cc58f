/*
 * Pushes one time value to a CountDownTimerView; once the view reports time over, it fires the
 * finish callback and detaches the view from ServerTimeProvider.
 */
package app.timer.view

import com.application.zomato.newRestaurant.ServerTimeProvider
import com.application.zomato.nitro.home.timer.CountDownTimerView

class TimerTickRunnable(val view: CountDownTimerView, val timeMillis: Long) : Runnable {

    override fun run() {
        view.setCurrentTime(timeMillis)
        if (view.isTimeOver()) {
            // The listener is optional, but the detach still happens when none is set.
            view.timerListener?.onTimerFinished()
            ServerTimeProvider.Companion.getInstance().deleteObserver(view)
        }
    }
}
