package app.tabbed.home

import android.view.WindowManager
import com.application.zomato.tabbed.home.HomeActivity
import q8.r.t

class SoftInputObserver(private val activity: HomeActivity) : t<Any?> {

    override fun Jm(data: Any?) {
        // Only true selects pan; null or false selects no adjustment at all.
        activity.window?.setSoftInputMode((data as Boolean?).run {
            if (this == true) {
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            } else {
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            }
        })
    }

}
