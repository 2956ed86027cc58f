/*
 * Fills a page header's title and subtitle; a null root or a missing child view is simply skipped,
 * since each lookup is null-safe and repeated on every bind.
 */
package app.payments.header

import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.library.payments.wallets.model.PageHeaderData

/** A page header: its title and (when given) subtitle views. */
class PaymentPageHeaderViewHolder(private val view: View?) {
    fun bind(data: PageHeaderData) {
        view?.findViewById<TextView>(R.id.page_header_title)?.text = data.title
        view?.findViewById<TextView>(R.id.page_header_subtitle)?.let {
            it.text = data.subtitle
            it.visibility = if (data.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
