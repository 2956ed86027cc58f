package app.ui.snippets.imagetext

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28

/** A tap on a type-28 image-text snippet, with the snippet's data. */
interface ItemClickListener {
    fun onItemClicked(item: V2ImageTextSnippetDataType28?)
}
