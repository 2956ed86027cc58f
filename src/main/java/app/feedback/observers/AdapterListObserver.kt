package app.feedback.observers

import com.library.zomato.ordering.feedback.FeedbackFragment
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

// Observer that sets a new list to the Adapter.
// To refresh Page, etc.
class AdapterListObserver<T>(val fragment: FeedbackFragment) : Observer<T> {
    override fun onChanged(newList: T) {
        // Replaces the whole adapter list; the value must be a MutableList.
        val list = newList as MutableList<Any>
        fragment.adapter.setItems(list as List<UniversalRvData>)
    }
}
