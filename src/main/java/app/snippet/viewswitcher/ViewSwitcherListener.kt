package app.snippet.viewswitcher

import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData

/**
 * Keeps the row's data in step with its switcher: the position shown is stored on the item, so a
 * rebind (or a recycled row) starts from the item last shown.
 */
class ViewSwitcherListener(
    private val holder: ViewSwitcherViewHolder,
    private val item: BottomImageSubtitleRendererData
) : ImageSubtitleSwitcherView.Listener {
    override fun onItemSwitched(position: Int) {
        if (holder.switcher.listener === this) item.currentItemIndex = position
    }
}
