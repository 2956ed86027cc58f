/*
 * Describes a recycler-view row with an icon, text and click action, each of which may be null.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Data-class equality covers only these three values; fields inherited from BaseTrackingData take
 * no part in equals.
 */
data class CarIconTextSectionData(val iconData: IconData?, val textData: TextData?, val clickAction: ActionItemData?): BaseTrackingData(), UniversalRvData
