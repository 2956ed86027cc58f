/*
 * For each non-null Dialog, removes every observer the activity holds on pendingLiveData, clears
 * that field, then stores the dialog on the activity and shows it; null values are ignored.
 */
package app.tabbed.home

import android.app.Dialog
import com.application.zomato.tabbed.home.HomeActivity
import androidx.lifecycle.Observer

internal class DialogObserver<T>(private val activity: HomeActivity) : Observer<T> {
    override fun onChanged(it: T) {
        (it as Dialog?)?.let {dialog ->
            activity.pendingLiveData?.removeObservers(activity)
            activity.pendingLiveData = null
            activity.dialog = dialog
            activity.dialog?.show()
        }
    }
}
