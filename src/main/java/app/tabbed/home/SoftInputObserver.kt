/*
 * Sets the activity window's soft input mode from each emitted value. True pans the window, while
 * false or null leaves the layout unadjusted when the keyboard opens.
 */
package app.tabbed.home

import android.view.WindowManager
import com.application.zomato.tabbed.home.HomeActivity
import androidx.lifecycle.Observer

class SoftInputObserver(private val activity: HomeActivity) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        activity.window?.setSoftInputMode((data as Boolean?).run {
            if (this == true) {
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            } else {
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            }
        })
    }

}
