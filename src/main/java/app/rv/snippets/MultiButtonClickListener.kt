/*
 * Forwards a click on one button to the owning view's interaction listener, which is read at click
 * time, with the snippet data and that button's index.
 */
package app.rv.snippets

import android.view.View
import com.zomato.ui.lib.utils.rv.data.ZMultiButtonSnippetType1Data

class MultiButtonClickListener(
    private val multiButtonView: MultiButtonView,
    private val data: ZMultiButtonSnippetType1Data,
    private val index: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        multiButtonView.interaction?.onButtonClicked( data, index )
    }

}
