package com.zomato.ui.lib.organisms.snippets.imagetext.type6

import android.content.Context
import android.util.AttributeSet
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView.ImageTextSnippetListener

/**
 * Image-text snippet type 6: an image above its title and two subtitles. A tap reports the bound data to the listener.
 */
class ZImageTextSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: ImageTextSnippetListener? = null
) : ImageTextSnippetView<ImageTextSnippetDataType6>(context, attrs, defStyleAttr, listener, false) {

    override fun bind(data: ImageTextSnippetDataType6) {
        bindContent(data.imageData, data.titleData, data.subtitleData, data.subtitle2Data, null, data.bgColor)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType6) {
        listener?.onImageTextType6Click(data)
    }
}
