package app.menu.cart.adapters

import android.view.ViewGroup
import app.cart.messages.MenuCartInteractionListener
import app.ui.rv.renderers.EmptyRenderer
import com.zomato.chatsdk.chatuikit.data.EmptySnippetData
import f.b.a.b.a.a.r.bind.RvRenderer

/** The menu's bottom gap (a blank row of the item's height), drawn as the tree's EmptyRenderer draws it. */
class BottomSpacingType0(val communicator: MenuCartInteractionListener?) :
    RvRenderer<EmptySnippetData, EmptyRenderer.ViewHolder>(EmptySnippetData::class.java) {

    private val gap = EmptyRenderer()

    override fun createViewHolder(parent: ViewGroup): EmptyRenderer.ViewHolder = gap.createViewHolder(parent)

    override fun bindView(item: EmptySnippetData, holder: EmptyRenderer.ViewHolder?) = gap.bindView(item, holder)
}
