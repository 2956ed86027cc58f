package com.library.zomato.ordering.menucart.gold.data

/**
 * The "unlocking the membership discount" dialog: the user's name, the message and the title, and
 * where the unlock was started.
 */
data class GoldUnlockPopupData(
    val userName: String?,
    val orderUnlockMessage: String?,
    val orderSdkGoldUnlockingTitle: String?,
    val source: Int,
    /** Whether the membership plan sheet opens beside the dialog, and the plan page it opens. */
    val isGoldPlanBottomSheet: Boolean = false,
    val bottomSheetType: GoldPlanPageActionData? = null
)
