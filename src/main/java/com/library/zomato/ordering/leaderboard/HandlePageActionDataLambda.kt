/*
 * Wraps a leaderboard fragment as a callback that passes a button's click action, if it has one,
 * to the activity navigator with the fragment's context.
 */
package com.library.zomato.ordering.leaderboard

import app.navigation.ActionHandlers
import com.zomato.ui.atomiclib.data.button.ButtonData

class HandlePageActionDataLambda(val fragment: LeaderBoardFragment) : (ButtonData?) -> Unit {
    override fun invoke(buttonData: ButtonData?) {
        buttonData?.clickAction?.let {
            ActionHandlers.activityNavigator?.handleAction(fragment.requireContext(), it, null)
        }
    }
}
