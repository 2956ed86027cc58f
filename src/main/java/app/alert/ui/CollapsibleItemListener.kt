package app.alert.ui

import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData

/** Hears taps on a collapsible button row (the row that expands or collapses a section). */
interface CollapsibleItemListener {
    fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)
}
