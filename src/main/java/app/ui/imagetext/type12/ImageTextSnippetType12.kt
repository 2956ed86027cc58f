/*
 * Shows an image, title and subtitle with a background color from type-12 data, using the shared
 * image-title-subtitle layout. It keeps the bound data and the listener in two fields, and the
 * single click handler reads both only when a tap happens.
 */
package app.ui.imagetext.type12

import android.content.Context
import android.util.AttributeSet
import app.ui.rv.DataSettable
import app.ui.snippets.common.ImageTitleSubtitleLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import uilib.snippets.imagetext.type12.ImageTextSnippetListener

/** Image, title and subtitle; a tap on a bound snippet goes to the listener set with [setInteraction]. */
class ImageTextSnippetType12 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleLayout(context, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType12?> {

    private var listener: ImageTextSnippetListener? = null
    private var currentData: ImageTextSnippetDataType12? = null

    init {
        // Both fields are read at tap time, so setInteraction may come before or after setData.
        // Without data or a listener, a tap does nothing.
        setOnClickListener { currentData?.let { listener?.onSnippetClicked(it) } }
    }

    fun setInteraction(listener: ImageTextSnippetListener?) {
        this.listener = listener
    }

    override fun setData(data: ImageTextSnippetDataType12?) {
        currentData = data
        // Null data still clears currentData, so taps stop. The content from the previous bind
        // stays on screen, though, because drawing is skipped.
        data ?: return
        bindContent(data.imageData, data.titleData, data.subtitleData)
        bindBackground(data.bgColor)
    }
}
