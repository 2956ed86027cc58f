package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.util.AttributeSet
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView.ImageTextSnippetListener

/**
 * Image-text snippet type 19: an image above its title, two subtitles and tag. A tap reports the
 * bound data to the listener.
 */
class ZImageTextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: ImageTextSnippetListener? = null
) : ImageTextSnippetView<ImageTextSnippetDataType19>(context, attrs, defStyleAttr, listener, false) {

    override fun bind(data: ImageTextSnippetDataType19) {
        bindContent(data.imageData, data.titleData, data.subtitleData, data.subtitle2Data, data.tagData, data.bgColor)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType19) {
        listener?.onImageTextType19Click(data)
    }
}
