package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData

/** Binds [data] (text, colour, style and its max lines); empty text hides the view. */
fun ZTextView?.setTextDataWithMaxLines(data: ZTextData?) = bindTextData(data)
