package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.TagData

/** An item that may carry a tag. */
interface TagDataHolder {
    val tagData: TagData?
        get() = null
}
