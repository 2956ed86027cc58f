package com.zomato.ui.lib.organisms.snippets.imagetext.type11

import android.content.Context
import android.util.AttributeSet
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView.ImageTextSnippetListener

/**
 * Image-text snippet type 11: a restaurant card: image above title, two subtitles and the tag button. A tap reports the bound data to the listener.
 */
class ZImageTextSnippetType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: ImageTextSnippetListener? = null
) : ImageTextSnippetView<ImageTextSnippetDataType11>(context, attrs, defStyleAttr, listener, false) {

    override fun bind(data: ImageTextSnippetDataType11) {
        bindContent(data.imageData, data.title, data.subtitle, data.subtitle2, data.tagButton, data.bgColor)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType11) {
        listener?.onImageTextSnippetType11Click(data)
    }
}
