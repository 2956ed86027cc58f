/*
 * Holds a tab ready for display: its title and end button, which satisfy the tab interfaces, and
 * the recycler items shown under it, all set after construction.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import ui.kit.common.view.tabs.interfaces.BookmarksAdapterListener
import ui.kit.common.view.tabs.interfaces.TabWithEndButton
import java.io.Serializable

class TabRendererData : TabWithEndButton, BookmarksAdapterListener, Serializable {
    override var titleData: TextData? = null
    override var endButton: ButtonData? = null
    var rvItemList: List<UniversalRvData>? = null
}
