package com.zomato.ui.lib.organisms.snippets.imagetext.type1

import android.content.Context
import android.util.AttributeSet
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView.ImageTextSnippetListener

/**
 * Image-text snippet type 1: an image above its title, with an optional tag. A tap reports the bound data to the listener.
 */
class ZImageTextSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: ImageTextSnippetListener? = null
) : ImageTextSnippetView<ImageTextSnippetDataType1>(context, attrs, defStyleAttr, listener, false) {

    override fun bind(data: ImageTextSnippetDataType1) {
        bindContent(data.imageData, data.titleData, null, null, data.tagData, data.bgColor)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType1) {
        listener?.onImageTextType1Click(data)
    }
}
