/*
 * Orders OfferUnlockPopupData by ascending priority; every element compared must be an
 * OfferUnlockPopupData.
 */
package app.menucart.offers.snackbar

import com.library.zomato.ordering.menucart.viewmodels.OfferUnlockPopupData

class PriorityComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as OfferUnlockPopupData).priority, (b as OfferUnlockPopupData).priority)
}
