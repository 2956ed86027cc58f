package com.zomato.ui.lib.organisms.snippets.imagetext.type9

import android.content.Context
import android.util.AttributeSet
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView.ImageTextSnippetListener

/**
 * Image-text snippet type 9: an image above its title, the title kept to the data's minimum line count. A tap reports the bound data to the listener.
 */
class ZImageTextSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: ImageTextSnippetListener? = null
) : ImageTextSnippetView<ImageTextSnippetDataType9>(context, attrs, defStyleAttr, listener, false) {

    override fun bind(data: ImageTextSnippetDataType9) {
        bindContent(data.imageData, data.titleData, null, null, null, data.bgColor)
        titleView.minLines = data.minLinesCount
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType9) {
        listener?.onImageTextType9Click(data)
    }
}
