package com.zomato.ui.lib.organisms.snippets.floatingwidget

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What a floating pill shows: its title, subtitle and the action a tap runs. */
data class ZFloatingPillWidgetData(
    val title: String? = null,
    val subtitle: String? = null,
    val clickAction: ActionItemData? = null
) {
    companion object {
        @JvmStatic
        fun from(widget: FloatingPillWidget?): ZFloatingPillWidgetData? = widget?.let {
            ZFloatingPillWidgetData(it.title?.text, it.subtitle?.text, it.clickAction)
        }
    }
}
