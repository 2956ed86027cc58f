package app.ui.kit.core.data.interfaces

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes iconData, tagData, titleData, subtitle2Data, subtitle3Data, subtitle4Data, subtitle5Data to the views and helpers that read it.
 */
interface TagHolder {
    val iconData: IconData?
        get() = null
    val tagData: TagData?
        get() = null
    val titleData: TextData?
        get() = null
    val subtitle2Data: TextData?
        get() = null
    val subtitle3Data: TextData?
        get() = null
    val subtitle4Data: TextData?
        get() = null
    val subtitle5Data: TextData?
        get() = null
}
