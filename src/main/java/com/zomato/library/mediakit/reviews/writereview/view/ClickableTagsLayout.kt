package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/**
 * The row of suggested tags under a tag question; a tap on a tag is reported to the listener.
 */
open class ClickableTagsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnTagClickListener {
        fun onTagClick(tagItem: ReviewTagItemData)
    }

    private var tagClickListener: OnTagClickListener? = null

    fun setTagListener(listener: OnTagClickListener?) {
        tagClickListener = listener
    }

    fun getTagListener(): OnTagClickListener? = tagClickListener
}
