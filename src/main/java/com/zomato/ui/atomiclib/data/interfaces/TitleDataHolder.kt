package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/** An item that carries a title. */
interface TitleDataHolder {
    val titleData: TextData?
}
