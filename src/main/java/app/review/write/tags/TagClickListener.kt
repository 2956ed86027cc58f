/*
 * Forwards a click to the tags layout's current tag listener with the tag item given at
 * construction; nothing happens when no listener is set.
 */
package app.review.write.tags

import android.view.View
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.view.ClickableTagsLayout

class TagClickListener(private val tagsLayout: ClickableTagsLayout, private val tagItem: ReviewTagItemData) : View.OnClickListener {
    override fun onClick(v: View?) {
        tagsLayout.getTagListener()?.onTagClick(tagItem)
    }
}
