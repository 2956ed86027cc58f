package com.zomato.ui.lib.organisms.snippets.imagetext.type23

import android.content.Context
import android.util.AttributeSet
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView.ImageTextSnippetListener

/**
 * Image-text snippet type 23: an image beside its title and two subtitles. A tap reports the bound data to the listener.
 */
class ZImageTextSnippetType23 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: ImageTextSnippetListener? = null
) : ImageTextSnippetView<ImageTextSnippetDataType23>(context, attrs, defStyleAttr, listener, true) {

    override fun bind(data: ImageTextSnippetDataType23) {
        bindContent(data.imageData, data.titleData, data.subtitleData, data.subtitle2Data, null, data.bgColor)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType23) {
        listener?.onImageTextType23Click(data)
    }
}
