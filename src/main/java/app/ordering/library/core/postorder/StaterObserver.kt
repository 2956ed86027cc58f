package app.ordering.library.core.postorder

import androidx.lifecycle.Observer
import com.library.zomato.ordering.postorder.PostOrderActivity
import com.library.zomato.ordering.postorder.PostOrderActivityStater

class StaterObserver<T>(private val activity: PostOrderActivity) : Observer<T?> {
    /**
     * Called when the data is changed.
     * @param t The new data
     */
    override fun onChanged(t: T?) {
        val data = t as Triple<String, String, Int>?
        if (activity.currencyCode != null && data != null) {
            // first fills the slot ButtonClickListener fills with nextPageApi, and second fills
            // the slot for instructions; the order's tab and action are carried on, as there.
            val stater = PostOrderActivityStater(
                activity.currencyCode?.tabId,
                activity.currencyCode?.action,
                activity.currencyCode?.shouldAlwaysApplyTip,
                data.first,
                activity.currencyCode?.runnrTipAmount,
                data.second,
                data.third
            )
            PostOrderActivity.start(activity, stater)
        }
    }
}
