package com.zomato.ui.android.listeners

/**
 * A page inside the home tabs. When its tab is tapped again the host calls goToTopLevel so the
 * page scrolls back to its start; it returns true when it handled the tap.
 */
interface OrderItemListener {
    fun goToTopLevel(): Boolean
}
