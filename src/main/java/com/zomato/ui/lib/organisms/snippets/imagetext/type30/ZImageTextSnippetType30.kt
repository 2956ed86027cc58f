package com.zomato.ui.lib.organisms.snippets.imagetext.type30

import android.content.Context
import android.util.AttributeSet
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView.ImageTextSnippetListener

/**
 * Image-text snippet type 30: an image beside its title and subtitle. A tap reports the bound data to the listener.
 */
class ZImageTextSnippetType30 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: ImageTextSnippetListener? = null
) : ImageTextSnippetView<ImageTextSnippetDataType30>(context, attrs, defStyleAttr, listener, true) {

    override fun bind(data: ImageTextSnippetDataType30) {
        bindContent(data.imageData, data.titleData, data.subtitleData, null, null, data.bgColor)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType30) {
        listener?.onImageTextType30Click(data)
    }
}
