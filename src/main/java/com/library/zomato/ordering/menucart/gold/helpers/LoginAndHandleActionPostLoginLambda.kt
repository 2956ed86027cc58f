/*
 * Runs a deferred gold action once login finishes. It rebuilds the tracking data with the stored
 * restaurant id and gold flag, swaps in the post-login action while keeping the original source
 * and replacement text, and hands the result to GoldActionHandler.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import android.content.Context
import app.brivenor.GoldActionHandler
import app.quaretix.actions.SearchActions
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class LoginAndHandleActionPostLoginLambda(
    private val postLoginActionData: ActionItemData?,
    private val context: Context,
    private val communicator: SearchActions,
    private val data: GoldActionWithTrackingData,
    private val actionData: GoldActionData) : Function0<Unit> {
    override fun invoke() {
        // A null post-login action makes the invocation do nothing, so no handler call happens.
        postLoginActionData?.let {
            GoldActionHandler.handleGoldAction(
                context,
                communicator,
                GoldActionWithTrackingData(
                    data.resId,
                    data.userGold,
                    GoldActionData(
                        it,
                        actionData.source,
                        actionData.replaceWithText
                    )
                )
            )
        }
    }
}
