package com.zomato.ui.lib.organisms.snippets.imagetext.type4

import android.content.Context
import android.util.AttributeSet
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView.ImageTextSnippetListener

/**
 * Image-text snippet type 4: an image above its title and subtitle. A tap reports the bound data to the listener.
 */
class ZImageTextSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: ImageTextSnippetListener? = null
) : ImageTextSnippetView<ImageTextSnippetDataType4>(context, attrs, defStyleAttr, listener, false) {

    override fun bind(data: ImageTextSnippetDataType4) {
        bindContent(data.imageData, data.titleData, data.subtitleData, null, null, data.bgColor)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType4) {
        listener?.onImageTextType4Click(data)
    }
}
