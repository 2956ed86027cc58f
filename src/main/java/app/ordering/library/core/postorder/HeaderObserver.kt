package app.ordering.library.core.postorder

import androidx.lifecycle.Observer
import com.library.zomato.ordering.postorder.PostOrderActivity
import com.library.zomato.ordering.postorder.data.PostOrderHeaderData

class HeaderObserver<T>(private val activity: PostOrderActivity) : Observer<T?> {
    /**
     * Called when the data is changed.
     * @param t The new data
     */
    override fun onChanged(t: T?) {
        // A null value clears the header data. updateHeader must run after this assignment to pick
        // it up.
        activity.headerData = t as PostOrderHeaderData?
        activity.updateHeader()
    }
}
