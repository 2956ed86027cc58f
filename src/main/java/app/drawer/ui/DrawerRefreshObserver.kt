/*
 * Forwards every sign-out event to the fragment's listener, ignoring the value.
 */
package app.drawer.ui

import androidx.lifecycle.Observer

class DrawerRefreshObserver<T>(private val parent: DrawerDataObserver<*>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        parent.fragment.listener?.onSignOut()
    }
}
