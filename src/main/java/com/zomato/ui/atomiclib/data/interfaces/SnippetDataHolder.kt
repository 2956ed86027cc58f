package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/** A snippet with a title, a subtitle and an image. Members a snippet does not have stay null. */
interface SnippetDataHolder {
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null
    val imageData: ImageData?
        get() = null
}
