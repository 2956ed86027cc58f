package app.ui.appearance

import com.zomato.ui.lib.utils.rv.data.ZMultiButtonSnippetType1Data

/**
 * A button of a multi-button snippet tapped.
 */
interface EditionAppearanceListener {
    fun onMultiButtonSnippetClicked(data: ZMultiButtonSnippetType1Data, position: Int)
}
