package com.library.zomato.ordering.dine.commons.anim

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * A confirmation countdown shown in place of the cart button: the bar runs from [startProgress] to
 * [endProgress] over [duration] ms under [title]; [button] cancels it. [onComplete] runs when the
 * bar finishes, [onCancel] when the button stops it.
 */
data class DineActionProgressData(
    val startProgress: Int,
    val endProgress: Int,
    val duration: Long,
    val title: ZTextData?,
    val button: ButtonData?,
    val progressColor: ColorData?,
    val progressBgColor: ColorData?,
    val onComplete: (() -> Unit)?,
    val onCancel: (() -> Unit)?
)
