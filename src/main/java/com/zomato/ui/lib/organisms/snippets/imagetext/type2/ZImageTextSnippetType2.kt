package com.zomato.ui.lib.organisms.snippets.imagetext.type2

import android.content.Context
import android.util.AttributeSet
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView.ImageTextSnippetListener

/**
 * Image-text snippet type 2: an image above its title and tag, on the item's own background colour when it has one. A tap reports the bound data to the listener.
 */
class ZImageTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: ImageTextSnippetListener? = null
) : ImageTextSnippetView<ImageTextSnippetDataType2>(context, attrs, defStyleAttr, listener, false) {

    override fun bind(data: ImageTextSnippetDataType2) {
        bindContent(data.imageData, data.titleData, null, null, data.tagData, data.itemBgColor ?: data.bgColor)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType2) {
        listener?.onImageTextType2Click(data)
    }
}
