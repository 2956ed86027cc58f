/*
 * Forwards each emitted list to the fragment's adapter through submitList, which diffs it against
 * the current rows. A null list clears the rows, and nothing happens while the adapter is null.
 */
package app.tokenisation

import androidx.lifecycle.Observer
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment

class TokenisationListObserver(private val fragment: CardTokenisationFragment) :
    Observer<List<TokenisationListItem>?> {

    override fun onChanged(items: List<TokenisationListItem>?) {
        fragment.adapter?.submitList(items)
    }
}
