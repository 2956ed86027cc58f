package app.ui.styling.spans

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getTextViewType

/** Sizes the whole text as the font data says; nothing without font data. */
fun SpannableStringBuilder.applyFont(context: Context, font: TextSizeData?) {
    font ?: return
    val px = context.resources.getDimensionPixelSize(ZTextView.getTextSizeDimenRes(getTextViewType(font)))
    setSpan(AbsoluteSizeSpan(px), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
}

/** Colours the whole text as the colour data says; nothing when it doesn't resolve. */
fun SpannableStringBuilder.applyColor(context: Context, color: ColorData?) {
    val value = context.getColorFromData(color) ?: return
    setSpan(ForegroundColorSpan(value), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
}
