package com.app.ui.atoms.data.interfaces

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes titleData, tagData to the views and helpers that read it.
 */
interface StyleHolder {
    val titleData: TextData?
        get() = null
    val tagData: TagData?
        get() = null
}
