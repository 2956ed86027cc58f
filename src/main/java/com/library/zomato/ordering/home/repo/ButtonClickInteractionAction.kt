/*
 * Binds action data into an activity callback that reports the button interaction, then passes the
 * action to the navigator.
 */
package com.library.zomato.ordering.home.repo

import com.zomato.ui.atomiclib.data.action.ActionItemData
import app.navigation.ActionHandlers
import f.b.a.b.b.BookmarksAdapterListener
import androidx.fragment.app.FragmentActivity as BaseActivity

class ButtonClickInteractionAction(val actionItemData: ActionItemData) : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        BookmarksAdapterListener.onButtonClickInteraction()
        // Skipped when no navigator is set.
        ActionHandlers.navigator?.handleAction(activity, actionItemData)
    }
}
