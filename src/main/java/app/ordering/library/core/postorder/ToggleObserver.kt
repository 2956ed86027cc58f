/*
 * Sets whether the activity shows its header, treating null as show, then redraws the header.
 */
package app.ordering.library.core.postorder

import androidx.lifecycle.Observer
import com.library.zomato.ordering.postorder.PostOrderActivity

class ToggleObserver<T>(private val activity: PostOrderActivity) : Observer<T?> {
    override fun onChanged(t: T?) {
        val show = t as Boolean?
        activity.showHeader = show ?: true
        activity.updateHeader()
    }
}
