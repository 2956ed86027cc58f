package com.library.zomato.ordering.views

import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A bottom sheet of actions; its host (the activity) hears the tapped action through
 * [ActionsBottomSheetCallbacks].
 */
class ActionsBottomSheet : BaseBottomSheetProviderFragment() {

    interface ActionsBottomSheetCallbacks {
        /** [extra] carries what the action came with, null when nothing. */
        fun onActionItemClicked(actionItemData: ActionItemData, extra: Any?)
    }

    /** The largest share of the screen height the sheet takes (ActionsSheetResizer caps it). */
    val shouldAlwaysApplyTip: Double = 0.6
}
