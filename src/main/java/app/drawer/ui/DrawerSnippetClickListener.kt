/*
 * Passes a tapped type 12 snippet's click action, with the fragment's activity as context, to
 * a.handleActionItemData. Nothing happens if the snippet has no action or the fragment has no
 * activity.
 */
package app.drawer.ui

import uilib.snippets.imagetext.type12.ImageTextSnippetListener
import com.application.zomato.user.drawer.DrawerFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import q8.b0.a

class DrawerSnippetClickListener(private val fragment: DrawerFragment) : ImageTextSnippetListener {

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        data.clickAction?.let {
            fragment.activity?.let { context ->
                a.handleActionItemData(context, it, null, 4)
            }
        }
    }
}
