package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An item that fires an action when clicked. */
interface FooterClickListener {
    val clickAction: ActionItemData?
}
