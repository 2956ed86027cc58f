/*
 * Starts each observed Intent for a result with its paired request code. The event is dropped when
 * it is null, when the fragment is not added, or when its activity is missing, finishing or
 * destroyed.
 */
package app.lornevio.cart.view

import android.content.Intent
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment
import androidx.lifecycle.Observer

class CartActivityResultObserver<T>(private val fragment: ZomatoPayV2CartFragment) : Observer<T> {
    override fun onChanged(resultEvent: T) {
        // The value must be a Pair or null; any other type throws ClassCastException here.
        val result = resultEvent as Pair<Intent, Int>?
        result?.let {
            fragment.let {
                if (it.isAdded) it else null
            }?.takeIf { it.activity?.isFinishing == false && it.activity?.isDestroyed == false }
                ?.startActivityForResult(
                    result.first,
                    result.second
                )
        }
    }
}
