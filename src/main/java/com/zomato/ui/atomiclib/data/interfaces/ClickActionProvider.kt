package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An item that acts on a tap. Members a snippet does not have stay null. */
interface ClickActionProvider {
    val clickAction: ActionItemData?
        get() = null
}
