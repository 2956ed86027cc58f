package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView.ImageTextSnippetListener

/**
 * Image-text snippet type 24: an image beside its title and two subtitles, with a close button when the data asks for it. A tap reports the bound data to the listener.
 */
class ZImageTextSnippetType24 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: ImageTextSnippetListener? = null
) : ImageTextSnippetView<ImageTextSnippetDataType24>(context, attrs, defStyleAttr, listener, true) {

    private val dismissView: ImageView = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        contentDescription = "dismiss"
        visibility = GONE
        setOnClickListener { this@ZImageTextSnippetType24.listener?.onSnippetDismissed(currentData) }
    }

    init {
        addView(dismissView)
    }

    override fun bind(data: ImageTextSnippetDataType24) {
        bindContent(data.imageData, data.titleData, data.subtitleData, data.subtitleData2, null, data.bgColor)
        dismissView.visibility = if (data.shouldShowDismiss == true) VISIBLE else GONE
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24) {
        listener?.onSnippetClicked(data)
    }
}
