package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/** An item that carries a title and, when it has them, subtitles (none by default). */
interface TextDataHolder {
    val titleData: TextData?
    val subtitleData: TextData?
        get() = null
    val subtitle2Data: TextData?
        get() = null
}
