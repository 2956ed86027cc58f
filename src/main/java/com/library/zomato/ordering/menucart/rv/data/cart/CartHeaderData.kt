/*
 * Bundles the content of one cart header row as a data class implementing UniversalRvData; it only
 * stores values and runs no logic of its own.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.CartHeaderItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every constructor property, including the mutable hideSeparator, feeds equals, hashCode and
 * copy, so changing it changes equality. backgroundColor has no default but follows isPickup, so
 * positional callers must pass isPickup to reach it.
 */
data class CartHeaderData(
    val title: ZTextData?,
    val subtitle1: ZTextData?,
    val subtitle2:ZTextData?,
    val leftIcon: ZIconData?,
    val rightButton: ButtonData?,
    val isPickup: Boolean = false,
    val backgroundColor: ColorData?,
    val clickAction: ActionItemData? = null,
    val cartHeaderServerData: CartHeaderItemData? = null,
    val image: ZImageData? = null,
    val rightImage: ZImageData? = null,
    val bottomButton: ButtonData? = null,
    val checkboxData: CheckBoxData? = null,
    val subtitle1Icon: ZIconData? = null,
    val subtitle1SuffixButton: ButtonData? = null,
    var hideSeparator : Boolean = false,
    val titleMaxLines: Int = 1
) : UniversalRvData
