package feature.shared.ui.android.fragments

import com.zomato.ui.android.listeners.OrderItemListener

/**
 * A fragment that shows pages of its own: it hands out the page on screen, and going to the top
 * level goes through that page first.
 */
interface ChildFragmentProvider : OrderItemListener {
    fun getCurrentChildFragment(): ChildFragment?
}
