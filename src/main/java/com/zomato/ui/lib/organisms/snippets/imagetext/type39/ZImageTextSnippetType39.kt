package com.zomato.ui.lib.organisms.snippets.imagetext.type39

import android.content.Context
import android.util.AttributeSet
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView.ImageTextSnippetListener

/**
 * Image-text snippet type 39: a restaurant card: image above title, two subtitles and the top-left tag. A tap reports the bound data to the listener.
 */
class ZImageTextSnippetType39 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: ImageTextSnippetListener? = null
) : ImageTextSnippetView<ImageTextSnippetDataType39>(context, attrs, defStyleAttr, listener, false) {

    override fun bind(data: ImageTextSnippetDataType39) {
        bindContent(data.imageData, data.title, data.subtitle, data.subtitle2, data.topLeftTagData, data.bgColor)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType39) {
        listener?.onType39ItemClicked(data)
    }
}
