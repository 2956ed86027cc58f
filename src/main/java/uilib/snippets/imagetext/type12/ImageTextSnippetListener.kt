package uilib.snippets.imagetext.type12

import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12

/** Told when an image-text type-12 snippet is tapped. */
interface ImageTextSnippetListener {
    fun onSnippetClicked(snippetData: ImageTextSnippetDataType12)
}
