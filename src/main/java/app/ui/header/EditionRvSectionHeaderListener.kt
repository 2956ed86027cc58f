package app.ui.header

import android.view.View
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

/**
 * A section header text tapped.
 */
interface EditionRvSectionHeaderListener {
    fun onTextViewClicked(view: View, data: ZTextViewItemRendererData?)
}
