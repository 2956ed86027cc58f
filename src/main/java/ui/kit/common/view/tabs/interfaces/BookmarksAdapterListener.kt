package ui.kit.common.view.tabs.interfaces

import com.zomato.ui.atomiclib.data.button.ButtonData

/** A tab that may carry a button at its end (shown after the tab strip). */
interface BookmarksAdapterListener {
    var endButton: ButtonData?
}
