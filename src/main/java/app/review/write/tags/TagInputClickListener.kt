/*
 * Reports a click to the tag input layout's input listener as removal of the bound tag item;
 * without a listener the click is ignored.
 */
package app.review.write.tags

import android.view.View
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout

class TagInputClickListener(private val tagInputLayout: TagInputLayout, private val tagItem: ReviewTagItemData) : View.OnClickListener {
    override fun onClick(v: View?) {
        tagInputLayout.getInputListener()?.onTagRemoved(tagItem)
    }
}
