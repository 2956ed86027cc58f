package app.auth.social

import app.bridge.TrackingHandler
import app.core.ui.atoms.tracking.TrackingProvider

/** The element at [index], or null when the list is null or the index is outside it. */
fun <T> List<T>?.getSafely(index: Int): T? = this?.getOrNull(index)

/** A tap on [data]: tracked when it carries tracking data, ignored otherwise. */
fun TrackingHandler.trackPayload(data: Any?) {
    (data as? TrackingProvider)?.let { trackPayload(it, null, null, null) }
}

/** Sizes the whole text as the kit's text type [type] (the size part of the type code). */
fun android.text.SpannableStringBuilder.applyTextType(context: android.content.Context, type: Int?) {
    val code = type ?: return
    val px = context.resources.getDimensionPixelSize(
        com.zomato.ui.atomiclib.atom.ZTextView.getTextSizeDimenRes(code)
    )
    setSpan(android.text.style.AbsoluteSizeSpan(px), 0, length, android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE)
}

/** Colours the whole text. */
fun android.text.SpannableStringBuilder.applyTextColor(context: android.content.Context, color: Int) {
    setSpan(android.text.style.ForegroundColorSpan(color), 0, length, android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE)
}

/** The element at [index], or null when the list is null or the index is outside it. */
fun <T> List<T>?.getItemOrNull(index: Int): T? = this?.getOrNull(index)

/** Whether this is a rating that can be shown: above 0 and at most 5 stars. */
fun Double.isValidRating(): Boolean = this > 0.0 && this <= 5.0
