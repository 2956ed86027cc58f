package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.utils.getColorFromData
import java.util.Locale

/**
 * Compact dish rating: a star followed by the rating value (one decimal), e.g. "★ 4.2".
 * setRatingData shows the data's tag text when it has one, else its value, drawn in the
 * data's tag colour; null data hides the view.
 */
open class ZMenuRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setRating(rating: Double) {
        text = STAR + String.format(Locale.US, "%.1f", rating)
    }

    fun setRatingData(data: RatingData?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val label = data.tagText?.text
        if (label.isNullOrEmpty()) setRating(data.value ?: 0.0) else text = STAR + label
        context.getColorFromData(data.tagColorData)?.let { setTextColor(it) }
    }

    companion object {
        private const val STAR = "\u2605 "
    }
}
