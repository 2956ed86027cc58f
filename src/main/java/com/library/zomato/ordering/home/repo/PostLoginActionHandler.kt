/*
 * Packages optional action data as a no-argument callback for the owner's click handling.
 */
package com.library.zomato.ordering.home.repo

import com.zomato.ui.atomiclib.data.action.ActionItemData

class PostLoginActionHandler(val owner: SnippetInteractionProvider, val postLoginActionData: ActionItemData?) : () -> Unit {
    override fun invoke() {
        // Null action data makes the call a no-op.
        postLoginActionData?.let { owner.handleClickActionEvent(it, null, null) }
    }
}
