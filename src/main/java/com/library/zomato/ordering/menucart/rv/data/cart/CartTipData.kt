package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.math.BigDecimal

/** The cart's rider tip row: its texts, the amounts offered, the tip chosen and how amounts are written. */
class CartTipData(
    val title: TextData?,
    val subtitle1: TextData?,
    val subtitle2: TextData?,
    val tipAmounts: List<Double>,
    val selectedPosition: Int?,
    val tipValue: BigDecimal,
    val image: ImageData?,
    val currencySymbol: String?,
    val isCurrencySuffix: Boolean,
    val tipPopup: PopupObject?,
    val saveTipCheckBox: CheckBoxData?,
    val shouldAllowIncrement: Boolean = true,
    val tipButtons: List<ButtonData>? = null,
    var isSelected: Boolean = false
) : UniversalRvData
