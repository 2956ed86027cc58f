package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The cart row of a delivery add-on the user can tick (on time or free, priority delivery): its
 * texts, image, price (amount) and whether it is selected; applyPopupObject is the popup shown
 * instead of ticking it.
 */
class CartOnTimeOrFreeData(
    val title: TextData?,
    val subtitle: TextData?,
    val rightLabel: TextData?,
    val image: ImageData?,
    val button: ButtonData?,
    var selected: Boolean?,
    val amount: Double?,
    val itemName: String?,
    val type: String?,
    val bgColor: ColorData?,
    val topTag: TagData?,
    val bottomContainer: OnTimeOrFree.BottomContainer?,
    val isEnabled: Boolean,
    val applyPopupObject: PopupObject?,
    var isCheckboxAnimated: Boolean,
    val shouldAnimateCheckbox: Boolean,
    val snippetType: DELIVERY_FEATURE_SNIPPET_TYPE
) : UniversalRvData {
    /** Whether the row's image animation is still to play; the row clears it once it has played. */
    var playAnimation: Boolean = true
}
