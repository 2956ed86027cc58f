/*
 * Holds review text state: the text config, the current text (which ReviewTextWatcher keeps
 * updated) and a rating that starts at 5.
 */
package review.write.viewmodel

import com.zomato.library.mediakit.reviews.writereview.data.ReviewTextData
import com.zomato.ui.atomiclib.utils.rv.ViewModel
import app.review.write.tags.EditTextInteraction

class ReviewTextViewModel(internal val viewInteraction: EditTextInteraction) : ViewModel() {
    companion object

    //region fields
    var textData: ReviewTextData? = null
    var text: String? = null
    //endregion

    //region properties
    var rating: Int = 5
    //endregion
}
