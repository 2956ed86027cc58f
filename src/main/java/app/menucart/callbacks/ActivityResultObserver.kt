/*
 * Starts an activity for a result from the cart's owner, taking the Intent and request code from
 * an emitted Pair; a missing owner skips it.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import android.content.Intent
import androidx.lifecycle.Observer

class ActivityResultObserver<T>(private val cartFragment: CartView) : Observer<T> {
    override fun onChanged(obj: T) {
        val pair = obj as Pair<*, *>
        cartFragment.getCartViewModelOwner()
            ?.startActivityForResult(pair.first as Intent, (pair.second as Number).toInt())
    }
}
