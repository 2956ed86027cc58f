package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/** An item with a title. Members a snippet does not have stay null. */
interface TitleProvider {
    val titleData: TextData?
        get() = null
}
