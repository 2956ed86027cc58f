package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/** An item with a subtitle. Members a snippet does not have stay null. */
interface SubtitleDataHolder {
    val subtitleData: TextData?
        get() = null
}
