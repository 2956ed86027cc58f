package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * List item showing one [ZButtonItemData]; [containerBgColor] is the colour int of the row behind
 * the button (null leaves it transparent).
 */
open class ZButtonItemRendererData @JvmOverloads constructor(
    val zButtonItemData: ZButtonItemData,
    val containerBgColor: Int? = null
) : BaseTrackingData(), UniversalRvData
