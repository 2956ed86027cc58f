package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import android.content.Context
import android.util.AttributeSet
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView.ImageTextSnippetListener

/**
 * Image-text snippet type 29: an image above its title, two subtitles and top tag. A tap reports the bound data to the listener.
 */
class ZImageTextSnippetType29 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: ImageTextSnippetListener? = null
) : ImageTextSnippetView<ImageTextSnippetDataType29>(context, attrs, defStyleAttr, listener, false) {

    override fun bind(data: ImageTextSnippetDataType29) {
        bindContent(data.imageData, data.titleData, data.subtitleData, data.subtitle2Data, data.topTag, data.bgColor)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType29) {
        listener?.onType29ItemClicked(data)
    }
}
