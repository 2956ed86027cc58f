package com.application.zomato.zomatoPay.views

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A header line whose pieces each take their own colour ([characters], in order; a piece without
 * a colour keeps the text's own), drawn with [letterSpacing] (in ems) between the letters.
 */
class MultiColorTextData(
    val characters: List<ColoredText> = emptyList(),
    val letterSpacing: Float = 0f
) : UniversalRvData {

    /** One piece of the line and its colour. */
    class ColoredText(val text: String = "", val color: ColorData? = null) : java.io.Serializable
}
