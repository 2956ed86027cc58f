/*
 * Lays out a title TextView above a subtitle TextView in a vertical column, and fills them from a
 * ZV2ImageTextSnippetDataType25 in setData. The click listener is set once in init and reads
 * currentData at tap time. Each tap therefore reports whatever setData bound last, which is null
 * before the first bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type25

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.rv.DataSettable

/**
 * View of the v2 image-text type-25 snippet: title above subtitle. A tap is reported to the
 * [V2ImageTextListener] with the bound data.
 */
class ZV2ImageTextSnippetType25 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: V2ImageTextListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<ZV2ImageTextSnippetDataType25> {

    interface V2ImageTextListener {
        fun onV2ImageTextType25Clicked(data: ZV2ImageTextSnippetDataType25?)
    }

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)
    private var currentData: ZV2ImageTextSnippetDataType25? = null

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        setOnClickListener { interaction?.onV2ImageTextType25Clicked(currentData) }
    }

    override fun setData(data: ZV2ImageTextSnippetDataType25?) {
        currentData = data
        titleView.text = data?.titleData?.text
        subtitleView.text = data?.subtitleData?.text
        // A missing or empty subtitle collapses its row; a later bind with text shows it again.
        subtitleView.visibility = if (data?.subtitleData?.text.isNullOrEmpty()) GONE else VISIBLE
    }
}
