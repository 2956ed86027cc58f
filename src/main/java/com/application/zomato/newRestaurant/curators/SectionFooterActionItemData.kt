/*
 * Adds a snippet title to action data. The action data and identifier are forwarded to
 * ActionItemData, and the identifier defaults to Int.MIN_VALUE.
 */
package com.application.zomato.newRestaurant.curators

import com.zomato.ui.atomiclib.data.action.ActionItemData

data class SectionFooterActionItemData(
    var snippetTitle: String?,
    val _actionData: Any?,
    var _actionIdentifier: Int = Int.MIN_VALUE
) : ActionItemData(actionData = _actionData, actionIdentifier = _actionIdentifier)
