/*
 * Expects each observed value to be a Pair of an init model and a nullable listener, and opens a
 * new order schedule selector on the activity's fragment manager. Nothing is shown unless the
 * fragment's activity is a MenuCartActivity.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import androidx.lifecycle.Observer

class ScheduleSelectorObserver<T>(private val fragment: MenuTabFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val pair = t as Pair<*, *>
        val activity = fragment.activity
        (activity as? MenuCartActivity)?.let {
            // The pair is cast only after the activity check, so a wrong value throws only when a
            // selector would be shown.
            val model = pair.first as OrderScheduleSelectorFragment.InitModel
            val listener = pair.second as OrderScheduleSelectorFragment.Listener?
            OrderScheduleSelectorFragment.newInstance(model).apply { setListener(listener) }.show(it.supportFragmentManager, "OrderSchedulingSelectorFragment")
        }
    }
}
