package app.ui.hygiene

import androidx.databinding.BaseObservable
import com.zomato.ui.android.nitro.tablecell.ZListItemData

/**
 * State of the hygiene-rating row (item_hygiene_rating): the list item whose title, description
 * and image the row shows.
 */
class HygieneRatingViewModel : BaseObservable() {
    @JvmField
    var listItemData: ZListItemData? = null
}
