/*
 * Exposes an optional list of secondary click actions for implementers to supply.
 */
package app.ui.actions.data

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface SecondaryActionsProvider {
    val secondaryClickActions: List<ActionItemData>?
}
