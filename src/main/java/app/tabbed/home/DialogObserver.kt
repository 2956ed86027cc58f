package app.tabbed.home

import android.app.Dialog
import com.application.zomato.tabbed.home.HomeActivity
import q8.r.t

internal class DialogObserver<T>(private val activity: HomeActivity) : t<T> {
    /**
     * A non-null dialog first detaches and clears pendingLiveData, then is kept in activity.dialog
     * and shown.
     */
    override fun Jm(it: T) {
        (it as Dialog?)?.let {dialog ->
            activity.pendingLiveData?.removeObservers(activity)
            activity.pendingLiveData = null
            activity.dialog = dialog
            activity.dialog?.show()
        }
    }
}
