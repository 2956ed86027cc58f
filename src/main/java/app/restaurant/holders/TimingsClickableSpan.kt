/*
 * Clickable span for the restaurant timings text. A tap reports the holder's timingsText and the
 * header extra data to the holder's interaction, and is skipped while that interaction is null.
 * Drawing takes its colour from the given ColorData.
 */
package app.restaurant.holders

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.ui.utils.AppUiHelpers
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderExtraData
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getDefaultColor

class TimingsClickableSpan(
    val colorData: ColorData?,
    val holder: RestaurantBasicInfoViewHolder,
    val headerExtraData: RestaurantHeaderExtraData,
    stringBuilder: SpannableStringBuilder?
) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        holder.interaction?.onTimingDetailsTapped(holder.timingsText, headerExtraData)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Resolves the colour against the item view and falls back to the context's default
        // colour. With null ColorData, the paint keeps its current colour.
        colorData?.let { colorData ->
            ds.color = AppUiHelpers.getColorFromView(holder.itemView, colorData) ?: holder.itemView.context.getDefaultColor()
        }
        // The underline is always removed, unlike a plain ClickableSpan.
        ds.isUnderlineText = false
    }
}
