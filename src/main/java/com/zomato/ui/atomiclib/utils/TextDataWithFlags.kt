package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * Binds [data] like setTextData, but keeps the all-caps and max-lines flags the view already
 * carries, so flags set before binding survive the text data's own defaults.
 */
fun ZTextView.setTextDataWithFlags(data: ZTextData?) {
    val allCaps = isAllCaps
    val lines = maxLines
    setTextData(data)
    isAllCaps = allCaps
    maxLines = lines
}
