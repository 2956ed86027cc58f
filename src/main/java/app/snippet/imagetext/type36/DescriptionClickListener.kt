package app.snippet.imagetext.type36

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36

/** Tap on an ImageTextType36Item's expandable description: reports the expansion to the item's interaction. */
class DescriptionClickListener(
    private val item: ImageTextType36Item,
    private val data: ImageTextSnippetDataType36?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.interaction?.onMenuItemDescriptionExpanded(data)
    }
}
