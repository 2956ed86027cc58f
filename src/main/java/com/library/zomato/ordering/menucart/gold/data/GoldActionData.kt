package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A membership action to run: the server's action, where it was tapped (source) and the text
 * that replaces "@@" in its dialog (the amount saved).
 */
data class GoldActionData(
    val actionItemData: ActionItemData?,
    val source: Int,
    val replaceWithText: String? = null
) : Serializable
