package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/** An item with a title and a subtitle. Members a snippet does not have stay null. */
interface TitleSubtitleHolder {
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null
}
