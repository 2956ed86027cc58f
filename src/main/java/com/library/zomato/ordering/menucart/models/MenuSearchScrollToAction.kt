/*
 * Action payload for scrolling a menu search to a menu and, optionally, a category; both default
 * to null.
 */
package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

data class MenuSearchScrollToAction(val zMenu: ZMenu? = null, val menuCategory: ZMenuCategory? = null) : ActionData, Serializable
