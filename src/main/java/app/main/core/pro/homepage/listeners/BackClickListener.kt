package app.main.core.pro.homepage.listeners

import android.app.Activity
import android.view.View

/** The back arrow of the membership home: goes back from [activity]. */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
