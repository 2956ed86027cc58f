package ui.kit.common.view.tabs.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A tab whose header shows a title (with a button at its end).
 */
interface TabWithEndButton {
    val titleData: TextData?
}
