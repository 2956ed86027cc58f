package core.ui.helpers.extensions

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.text.FontSpan
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.zimageloader.ZImageLoader
import common.base.helpers.utils.iconFontFor

/** Bounds of [text] drawn at [textSize] px in [typeface] (the default face when null). */
fun getTextBounds(text: String, textSize: Float, typeface: Typeface? = null): Rect {
    val paint = Paint()
    paint.textSize = textSize
    if (typeface != null) paint.typeface = typeface
    val bounds = Rect()
    paint.getTextBounds(text, 0, text.length, bounds)
    return bounds
}

/**
 * [text] with the icon-font glyph of [iconCode] before it ([prefixIcon]) or after it, the glyph
 * drawn in the icon font at [iconSize] px and [color]; [addSpace] puts a space between the two.
 */
fun Context.getTextWithIcon(
    prefixIcon: Boolean,
    iconCode: String,
    text: String,
    iconSize: Float,
    color: Int,
    addSpace: Boolean
): CharSequence {
    val glyph = iconCode.iconFontFor()
    val iconFont = try {
        ResourcesCompat.getFont(this, R.font.wasabi)
    } catch (e: Exception) {
        null
    }
    val space = if (addSpace) " " else ""
    val builder = SpannableStringBuilder()
    if (prefixIcon) {
        builder.append(glyph)
        builder.setSpan(FontSpan(iconFont, color, iconSize), 0, glyph.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(space).append(text)
    } else {
        builder.append(text).append(space)
        val start = builder.length
        builder.append(glyph)
        builder.setSpan(FontSpan(iconFont, color, iconSize), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}

/** The display form of a server text: null becomes empty, line breaks become spaces. */
fun parseText(text: String?): String = text.orEmpty().replace('\n', ' ').trim()

/**
 * Adds one row per vertical subtitle to [layout]: each horizontal subtitle shows its prefix image
 * or icon, then its text in [textType] and its colour ([defaultColorRes] when it has none); items
 * are [spacingRes] apart.
 */
fun addVerticalSubtitlesInLayout(
    context: Context,
    subtitles: List<VerticalSubtitleListingData>,
    layout: LinearLayout?,
    textType: Int,
    defaultColorRes: Int,
    spacingRes: Int
) {
    if (layout == null) return
    val spacing = getPixelOffset(context, spacingRes)
    val defaultColor = ContextCompat.getColor(context, defaultColorRes)
    subtitles.forEach { subtitle ->
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        subtitle.horizontalSubtitles.orEmpty().forEach { textData ->
            addSubtitleItem(context, row, textData, textType, defaultColor, spacing)
        }
        layout.addView(row)
    }
}

private fun addSubtitleItem(
    context: Context,
    row: LinearLayout,
    textData: TextData,
    textType: Int,
    defaultColor: Int,
    spacing: Int
) {
    val textColor = context.getColorFromData(textData.color) ?: defaultColor
    val prefixImage = textData.prefixImage
    val prefixIcon = textData.prefixIcon
    if (prefixImage != null) {
        val size = getPixelOffset(context, R.dimen.sushi_spacing_base)
        val image = ImageView(context)
        row.addView(image, LinearLayout.LayoutParams(size, size).apply { marginEnd = spacing / 2 })
        ZImageLoader.loadImage(image, prefixImage.url)
    } else if (prefixIcon?.code != null) {
        val icon = ZIconFontTextView(context)
        icon.text = prefixIcon.code?.iconFontFor()
        icon.setTextColor(context.getColorFromData(prefixIcon.color) ?: textColor)
        row.addView(icon, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { marginEnd = spacing / 2 })
    }
    val text = ZTextView(context)
    text.setTextViewType(textType)
    text.setTextColor(textColor)
    text.text = parseText(textData.text)
    text.visibility = if (textData.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    row.addView(text, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { marginEnd = spacing })
}
