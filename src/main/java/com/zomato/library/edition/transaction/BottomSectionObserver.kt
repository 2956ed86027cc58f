/*
 * Binds the footer text of the transaction detail page's bottom section to the fragment's footer
 * view.
 */
package com.zomato.library.edition.transaction

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.library.edition.transactiondetail.EditionTransactionDetailFragment
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import edition.ui.model.EditionGenericBottomSectionModel

/** Shows the page's footer text under the list; without one the footer is hidden. */
class BottomSectionObserver(private val fragment: EditionTransactionDetailFragment) : Observer<EditionGenericBottomSectionModel?> {
    override fun onChanged(value: EditionGenericBottomSectionModel?) {
        // A null model, footer model or title each give null, which hides the view; the text is
        // set either way.
        val footer = value?.footerTextData?.title
        fragment.footerText?.visibility = if (footer == null) View.GONE else View.VISIBLE
        fragment.footerText?.setTextData(ZTextData.create(13, footer))
    }
}
