package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import android.content.Context
import android.util.AttributeSet
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView.ImageTextSnippetListener

/**
 * Image-text snippet type 17: an image beside its title, two subtitles and tag. A tap reports the bound data to the listener.
 */
class ZImageTextSnippetType17 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: ImageTextSnippetListener? = null
) : ImageTextSnippetView<ImageTextSnippetDataType17>(context, attrs, defStyleAttr, listener, true) {

    override fun bind(data: ImageTextSnippetDataType17) {
        bindContent(data.imageData, data.titleData, data.subtitleData, data.subtitle2Data, data.tagData, data.bgColor)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType17) {
        listener?.onImageTextType17Click(data)
    }
}
