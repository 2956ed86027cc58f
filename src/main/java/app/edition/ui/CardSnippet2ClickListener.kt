/*
 * On a click, passes the button from the loader view's errorModel, read at click time, to the
 * view's interaction. Without an interaction the click does nothing.
 */
package app.edition.ui

import android.view.View
import com.zomato.library.edition.dashboard.viewholders.EditionDashboardCardInfoBoxLoader as EditionCardSnippet2LoaderView

class CardSnippet2ClickListener(private val view: EditionCardSnippet2LoaderView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.interaction?.onButtonClick(view.errorModel?.button)
    }
}
