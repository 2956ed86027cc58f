/*
 * Declares callbacks for the cart being shown, hidden and dismissed.
 */
package app.menucart.callbacks

interface CartStateListener2 {

    fun onShow()

    fun onHide()

    fun onDismiss()
}
