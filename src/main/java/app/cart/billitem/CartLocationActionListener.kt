/*
 * Callback that receives a location row's click action, which may be null.
 */
package app.cart.billitem

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface CartLocationActionListener {
    fun onAction(actionItemData: ActionItemData?)
}
