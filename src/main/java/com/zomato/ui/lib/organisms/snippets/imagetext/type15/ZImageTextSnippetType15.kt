/*
 * Shows one ImageTextSnippetDataType15 through the inherited image, title and subtitle layout, and
 * forwards taps. The click listener set in init reads currentData at tap time, so it reports
 * whatever setData stored last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type15

import android.content.Context
import android.util.AttributeSet
import app.ui.rv.DataSettable
import app.ui.snippets.common.ImageTitleSubtitleLayout

/** Image, title and subtitle; a tap reports the bound data to [interaction]. */
class ZImageTextSnippetType15 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleLayout(context, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType15?> {

    interface Interaction {
        fun onSnippetClicked(data: ImageTextSnippetDataType15?)
    }

    var interaction: Interaction? = null
    private var currentData: ImageTextSnippetDataType15? = null

    init {
        setOnClickListener { interaction?.onSnippetClicked(currentData) }
    }

    override fun setData(data: ImageTextSnippetDataType15?) {
        currentData = data
        // Null still replaces currentData, so a later tap reports null, while the views keep their
        // earlier content.
        data ?: return
        bindContent(data.imageData, data.titleData, data.subtitleData)
        bindBackground(data.bgColor)
    }
}
